/*
 * Bundles page, page size and trade type, set by the constructor; no accessors are declared.
 */
package com.pelsalio.data.account.bean;

public class AccountFlowRequest {
    int page;
    int pageSize;
    int tradeType;

    public AccountFlowRequest(int page, int pageSize, int tradeType) {
        this.page = page;
        this.pageSize = pageSize;
        this.tradeType = tradeType;
    }
}
