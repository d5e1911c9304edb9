package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMSDKListener: connection and session events given to
 * initSDK. The in-memory replacement is always connected and never expires a session, so these are
 * not called by it.
 */
public abstract class V2TIMSDKListener {

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
