/*
 * Four delivery states a message can carry; their order fixes ordinal values.
 */
package com.pelsalio.data.bean;

public enum MsgSendStatus {
    DEFAULT, SENDING, FAILED, SENT
}
