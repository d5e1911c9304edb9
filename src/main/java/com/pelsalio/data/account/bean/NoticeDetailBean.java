/*
 * Lombok-backed notice detail adding a call id, caller and callee nicknames, and string accept and
 * hang-up times.
 */
package com.pelsalio.data.account.bean;

import lombok.Data;

@Data
public class NoticeDetailBean {
    String acceptTime;
    long callId;
    String calleeNickName;
    String callerNickName;
    String content;
    String hangupTime;
    String title;
    int type;
    String createTime;
    String desc;
}
