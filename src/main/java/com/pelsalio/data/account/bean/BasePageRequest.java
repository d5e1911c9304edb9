/*
 * Carries page and page size, set only through the constructor.
 */
package com.pelsalio.data.account.bean;

public class BasePageRequest {
    int page;
    int pageSize;

    public BasePageRequest(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

}
