package com.pelsalio.data.bean;

import lombok.Data;

/**
 * 聊天消息: one row of the chat list. senderId is "right" for this user and "left" for the peer
 * (ChatActivity.mSenderId / mTargetId); msgId carries the avatar URL shown beside the row;
 * sentTime is in milliseconds, 0 meaning no time is shown.
 */
@Data
public class Message {
    String uuid;
    String msgId;
    MsgType msgType;
    MsgBody body;
    MsgSendStatus sentStatus;
    String senderId;
    String targetId;
    /**
     * A long, since millisecond times overflow int after about 24.8 days.
     */
    long sentTime;
}
