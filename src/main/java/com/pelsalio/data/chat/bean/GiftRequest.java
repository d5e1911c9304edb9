package com.pelsalio.data.chat.bean;

/**
 * Request body of the gift list: the page, its size and the gift type.
 */
public class GiftRequest {
    int page;
    int pageSize;
    int type;

    /**
     * No getters are needed here: Gson serialises the package-private fields directly.
     */
    public GiftRequest(int page, int pageSize, int type) {
        this.page = page;
        this.pageSize = pageSize;
        this.type = type;
    }
}
