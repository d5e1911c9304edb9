/*
 * Lombok-backed holder of an Integer activeAward and two BigDecimal sharing values; the Integer
 * can be null, unlike a primitive.
 */
package com.pelsalio.data.account.bean;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class ReferrerRewardInfo {
    private Integer activeAward;
    private BigDecimal rechargeAwardSharing;
    private BigDecimal chatWithdrawAwardSharing;

}
