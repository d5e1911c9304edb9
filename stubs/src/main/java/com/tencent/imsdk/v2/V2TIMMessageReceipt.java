package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMMessageReceipt: a peer's read receipt. Peers of the
 * replacement never read on this device, so none is ever made; it appears only in listener
 * signatures.
 */
public class V2TIMMessageReceipt {
    private String userID;
    private long timestamp;

    public String getUserID() {
        return userID;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
