/*
 * Holds one party's call result: profile, duration in seconds, and BigDecimal total cost.
 */
package com.pelsalio.data.chat;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class ResultInfo {

    String avatar;
    long callId;
    int sex;
    int durationSeconds;
    String nick;
    BigDecimal totalCost;
    long userId;
}
