/*
 * Pairs the callee's and the caller's charge results for one call.
 */
package com.pelsalio.data.chat;

import lombok.Data;

@Data
public class ChatResult {
    /**
     * 主播扣费情况
     */
    ResultInfo calleeResult;
    /**
     * 玩家扣费情况
     */
    ResultInfo callerResult;
}
