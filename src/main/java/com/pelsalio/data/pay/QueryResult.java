/*
 * Holds the order details that queryZFBResult returns. Lombok @Data generates the accessors, and
 * the boxed fields stay null when absent.
 */
package com.pelsalio.data.pay;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class QueryResult {

    private Long orderId;
    private BigDecimal amount;
    private String createTime;
    private String payTime;
    private BigDecimal goldCoin;
    private String subject;
    private Integer payStatus;
    private String tradeNo;
    private String buyerLogonId;



}
