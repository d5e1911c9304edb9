/*
 * Lombok @Data record of one recharge order, with money as BigDecimal and times kept as unparsed
 * strings.
 */
package com.pelsalio.data.bean;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 充值详情bean
 */
@Data
public class RechargeDetailBean {
    BigDecimal amount;//充值金额
    String buyerLogonId;
    String createTime;//订单生成时间
    BigDecimal goldCoin;
    int goodsId;
    int id;
    String orderId;//订单ID
    int payPlatformType;
    int payStatus;
    /**
     * Kept as text, separate from createTime and updateTime.
     */
    String payTime;
    String subject;
    String tradeNo;//交易号
    String updateTime;
    long userId;


}
