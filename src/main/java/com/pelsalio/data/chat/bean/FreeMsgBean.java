/*
 * Lombok-generated data holder for two user ids, two int counters and a BigDecimal balance.
 */
package com.pelsalio.data.chat.bean;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class FreeMsgBean {
    int currentDayBaseImSize;
    long fromUserId;
    BigDecimal fromUserRechargeBalance;
    int imCheckAlter;
    long toUserId;
}
