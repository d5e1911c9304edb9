/*
 * Carries page, page size and a type code, all set once by the constructor.
 */
package com.pelsalio.data.account.bean;

public class FollowListRequest {
    int page;
    int pageSize;
    int type;

    public FollowListRequest(int page, int pageSize, int type) {
        this.page = page;
        this.pageSize = pageSize;
        this.type = type;
    }
}
