/*
 * Holds the order that createOrder returns, with accessors generated by Lombok @Data.
 */
package com.pelsalio.data.pay;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class ZFBResponse {

    private Long orderId;
    private BigDecimal amount;
    private String createTime;
    private String subject;
    private Integer payStatus;
    private BigDecimal goldCoin;



}
