/*
 * Lombok data bean linking a call id to its audio file and video snapshot URLs.
 */
package com.pelsalio.data.chat.bean;

import lombok.Data;

@Data
public class CallReportBean {

    /**
     * 通话id
     */
    private Long callId;

    /**
     * 语音文件
     */
    private String audioUrl;

    /**
     * 视频截图
     */
    private String videoSnapshotUrl;
}
