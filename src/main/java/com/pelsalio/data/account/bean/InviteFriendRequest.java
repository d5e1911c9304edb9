/*
 * Holds page and pageSize; @AllArgsConstructor takes them in that order, e.g. new
 * InviteFriendRequest(1, 20).
 */
package com.pelsalio.data.account.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class InviteFriendRequest {
    int page;
    int pageSize;
}
