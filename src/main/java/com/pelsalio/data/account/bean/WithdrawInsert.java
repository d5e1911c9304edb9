/*
 * Lombok @Data holder for a withdrawal's cash amount and type codes.
 */
package com.pelsalio.data.account.bean;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class WithdrawInsert {
    BigDecimal cashAmountRmb;
    int payPlatformType;
    int tradeType;
}
