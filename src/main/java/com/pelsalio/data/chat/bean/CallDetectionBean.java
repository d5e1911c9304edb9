package com.pelsalio.data.chat.bean;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 通话检测
 */
@Data
public class CallDetectionBean {

    /**
     * 用户Id
     */
    private Long userId;

    /**
     * 通话类型
     */
    private Integer callType;

    /**
     * 当前价格
     */
    private BigDecimal currentPrice;

    /**
     * 通话价格
     */
    private BigDecimal unitPrice;

    /**
     * 通话结束时间
     */
    private String callEndTime;
}
