/*
 * Holds the goods and user ids sent as the createOrder body.
 */
package com.pelsalio.data.pay;

public class ZFBRequest {

    long goodsId;
    long userId;

    public ZFBRequest(long goodsId, long userId) {
        this.goodsId = goodsId;
        this.userId = userId;
    }
}
