/*
 * Holds the goods, order and user ids plus the pay price and pay type, all set through the
 * constructor, with no accessors.
 */
package com.pelsalio.data.pay;

import java.math.BigDecimal;

public class QueryRequest {
    long goodsId; // 商品id
    long orderId; // 订单id
    BigDecimal payPrice;// 支付金额
    int payType; // 支付方式
    long userId; // 用户id

    public QueryRequest(long goodsId, long orderId, BigDecimal payPrice, int payType, long userId) {
        this.goodsId = goodsId;
        this.orderId = orderId;
        this.payPrice = payPrice;
        this.payType = payType;
        this.userId = userId;
    }
}
