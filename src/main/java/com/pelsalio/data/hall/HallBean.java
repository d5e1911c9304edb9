/*
 * Carries the hall search request that HallApi posts. The constructor sets the paging values and
 * the search type; the other filters are set through setters.
 */
package com.pelsalio.data.hall;

public class HallBean {
    String address;
    String platformId;
    /**
     * The price bounds are boxed so that an unset bound stays null, while the getters report null
     * as 0.
     */
    Integer chatPriceBegin;
    Integer chatPriceEnd;
    /**
     * Sex is a primitive, so it is 0 unless setSex is called.
     */
    int sex;
    int page;
    int pageSize;
    int searchType;

    /**
     * Address and platformId start null, and both price bounds start null until their setters are
     * called.
     */
    public HallBean(int page, int pageSize, int searchType) {
        this.page = page;
        this.pageSize = pageSize;
        this.searchType = searchType;
    }

    /**
     * Unboxes the Integer field to the int return type, giving 0 when it is null.
     */
    public int getChatPriceBegin() {
        return chatPriceBegin == null ? 0 : chatPriceBegin;
    }

    public void setChatPriceBegin(Integer chatPriceBegin) {
        this.chatPriceBegin = chatPriceBegin;
    }

    public int getChatPriceEnd() {
        return chatPriceEnd == null ? 0 : chatPriceEnd;
    }

    public void setChatPriceEnd(Integer chatPriceEnd) {
        this.chatPriceEnd = chatPriceEnd;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
