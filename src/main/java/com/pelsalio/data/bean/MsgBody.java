package com.pelsalio.data.bean;

/**
 * 消息体: common base of the bodies a chat {@link Message} carries.
 */
public abstract class MsgBody {
}
