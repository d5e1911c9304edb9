package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for Xiaomi's MiPushClient. Registration is answered by Xiaomi's push service through the
 * app's push receiver; without the service, as here, no answer and no registration id ever come.
 */
public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        // no push service to register with
    }
}
