package com.vivo.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the vivo push SDK's PushClient. Push needs the phone's vivo push service; where it
 * is missing, as here, isSupport is false, turnOnPush ends in state 101 ("system not supported")
 * and there is no registration id.
 */
public class PushClient {
    /** State for a phone without the vivo push service. */
    private static final int STATE_NOT_SUPPORTED = 101;
    private static final String SERVICE_PACKAGE = "com.vivo.pushservice";

    private final Context context;

    private PushClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PushClient getInstance(Context context) {
        return new PushClient(context);
    }

    public void initialize() {
        // nothing to set up without the service
    }

    public boolean isSupport() {
        try {
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(STATE_NOT_SUPPORTED));
        }
    }

    public String getRegId() {
        return null;
    }
}
