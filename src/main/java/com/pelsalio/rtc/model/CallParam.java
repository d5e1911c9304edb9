/*
 * Holds one call's caller and callee details, room number, call type, start, connect and hangup
 * times, and recording locations as a serializable bean whose accessors come from Lombok.
 */
package com.pelsalio.rtc.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field below.
 */
@Data
public class CallParam implements Serializable {
    // 主叫
    private Long callerId;
    /**
     * Caller display data travels with the call, so no separate profile lookup is needed.
     */
    private String callerImageUrl;
    private String callerNickName;
    // 被叫
    private Long calleeId;
    private String calleeImageUrl;
    private String calleeNickName;
    // 呼叫ID
    private Long callId;
    // TRTC房间号
    private Integer roomId;
    // 通话类型
    private Integer type;
    // 呼叫时间
    private Date startTime;
    // 接通时间
    private Date connectedTime;
    // 挂断时间
    private Date hangupTime;
    // 呼出中
    private Boolean isOutboundCalling;
    // 录音地址
    private String audioRecordPath;
    // 录音OBS地址
    private String audioObsPath;
    // 通话ID:TRTC
    private String trtcCallId;

}
