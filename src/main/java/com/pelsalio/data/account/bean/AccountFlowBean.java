/*
 * Carries one account flow record; Lombok's @Data generates getters, setters, equals, hashCode and
 * toString.
 */
package com.pelsalio.data.account.bean;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class AccountFlowBean {
    BigDecimal amount;
    BigDecimal balanceAmount;
    long businessId;
    int businessType;
    String  createTime;
    long id;
    String remark;
    int status;
    int tradeType;
    int type;
    long userId;

}
