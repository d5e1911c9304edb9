/*
 * Reports whether the app may draw overlay windows above other apps.
 */
package com.pelsalio.util;

import android.content.Context;
import android.provider.Settings;

public class NotificationUtils {


    public static boolean checkNotification(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
