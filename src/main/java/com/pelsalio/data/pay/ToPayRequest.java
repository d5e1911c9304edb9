/*
 * Holds the request body sent to queryZFBResult, toPay and toWxPay. Lombok @Data adds accessors,
 * and the explicit constructor means Lombok generates no other constructor.
 */
package com.pelsalio.data.pay;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class ToPayRequest {
    long goodsId; // 商品id
    long orderId; // 订单id
    BigDecimal payPrice;// 支付金额
    int payType; // 支付方式
    long userId; // 用户id

    public ToPayRequest(long goodsId, long orderId, BigDecimal payPrice, int payType, long userId) {
        this.goodsId = goodsId;
        this.orderId = orderId;
        this.payPrice = payPrice;
        this.payType = payType;
        this.userId = userId;
    }
}
