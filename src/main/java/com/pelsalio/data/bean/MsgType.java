/*
 * Kinds of message content; reordering them changes each constant's ordinal.
 */
package com.pelsalio.data.bean;

/**
 * 消息类型
 */
public enum MsgType {
    TEXT, AUDIO, VIDEO, IMAGE, FILE, LOCATION, GIFT
}
