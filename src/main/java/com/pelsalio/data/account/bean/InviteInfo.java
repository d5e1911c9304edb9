/*
 * Lombok-backed holder for an invited-user count and a BigDecimal invite balance.
 */
package com.pelsalio.data.account.bean;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class InviteInfo {
    private int inviteUserCount;
    private BigDecimal inviteBalance;

}
