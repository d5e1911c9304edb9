package com.heytap.msp.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * Stand-in for the OPPO/Heytap push SDK's HeytapPushManager. Push needs the phone's Heytap push
 * service (ColorOS's mcs package); where it is missing, as here, isSupportPush is false and
 * register answers with an error code and no register id.
 */
public class HeytapPushManager {
    /** Response code for a phone without the push service. */
    private static final int CODE_NOT_SUPPORTED = -2;
    private static final String[] SERVICE_PACKAGES = {"com.coloros.mcs", "com.heytap.mcs"};

    private static Context appContext;

    public static void init(Context context, boolean needLog) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isSupportPush() {
        if (appContext == null) {
            return false;
        }
        PackageManager pm = appContext.getPackageManager();
        for (String name : SERVICE_PACKAGES) {
            try {
                pm.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // try the next name
            }
        }
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (appContext == null) {
            init(context, false);
        }
        // Fails even where isSupportPush finds the service, unlike the SDK, which then returns a
        // register id.
        if (callback != null) {
            // without the service no register id can be had
            new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(CODE_NOT_SUPPORTED, null));
        }
    }
}
