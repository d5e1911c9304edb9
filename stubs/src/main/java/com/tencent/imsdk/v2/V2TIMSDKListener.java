package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMSDKListener: connection and session events given to
 * initSDK. The in-memory replacement is always connected; it calls onUserSigExpired when a test
 * expires the session (V2TIMManager.expireUserSig).
 */
public abstract class V2TIMSDKListener {

    /**
     * Only these three events exist here; the IM SDK's listener also has onConnecting and
     * onConnectSuccess.
     */
    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
