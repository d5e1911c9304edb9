/*
 * Receives the results of OPPO push calls: a successful registration stores the register id as the
 * phone's push token in ThirdPushTokenMgr and at once asks it to hand the token to the IM service,
 * while failures and the other results are only logged. createNotificationChannel is not tied to
 * any callback and has to be called by the app itself.
 */
package com.pelsalio.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.wellanix.framework.log.Logger;

/**
 * OPPO (Heytap) push results: a register id, once given, becomes the phone's push token for
 * the IM service.
 */
public class OPPOPushImpl implements ICallBackResultService {

    private static final String TAG = "OPPOPushImpl";

    /**
     * OPPO phones on Android 8 and later only show pushed notifications in a channel the app
     * has created.
     */
    public void createNotificationChannel(Context context) {
        // NotificationChannel exists only from Android 8 (API 26), so older versions skip creating
        // the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel("oppo_push", "消息推送",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    @Override
    public void onRegister(int responseCode, String registerID) {
        // Code 0 means success; setThirdPushToken has to run before setPushTokenToTIM, which reads
        // the stored token and returns early while it is empty.
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        } else {
            Logger.e(TAG, "register failed: " + responseCode);
        }
    }

    @Override
    public void onUnRegister(int responseCode) {
        Logger.i(TAG, "unregister: " + responseCode);
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
        Logger.i(TAG, "set push time: " + responseCode + " " + pushTime);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        Logger.i(TAG, "push status: " + responseCode + " " + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        Logger.i(TAG, "notification status: " + responseCode + " " + status);
    }
}
