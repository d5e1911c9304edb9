/*
 * Lombok data holder for two Integer wrapper fields, so either may be null when unset.
 */
package com.pelsalio.data.chat.bean;

import lombok.Data;

@Data
public class RemainBean {
    private Integer stickRemainCounts;
    private Integer stickTime;
}
