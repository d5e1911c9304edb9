package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager: registers the device's vendor push
 * token for the logged-in user. The replacement keeps it (see getOfflinePushConfig) but pushes
 * nothing.
 */
public class V2TIMOfflinePushManager {
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private final V2TIMManager manager;
    private V2TIMOfflinePushConfig config;

    V2TIMOfflinePushManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        if (manager.getLoginUser() == null) {
            code = ERR_SDK_NOT_LOGGED_IN;
            desc = "not logged in";
        } else if (config == null || config.getToken() == null || config.getToken().isEmpty()) {
            code = ERR_INVALID_PARAMETERS;
            desc = "push token is empty";
        } else {
            this.config = config;
        }
        int finalCode = code;
        String finalDesc = desc;
        manager.post(() -> {
            if (callback == null) {
                return;
            }
            if (finalCode == 0) {
                callback.onSuccess();
            } else {
                callback.onError(finalCode, finalDesc);
            }
        });
    }

    /** The last token registered, or null. */
    public V2TIMOfflinePushConfig getOfflinePushConfig() {
        return config;
    }
}
