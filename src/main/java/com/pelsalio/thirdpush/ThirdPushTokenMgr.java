package com.pelsalio.thirdpush;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.wellanix.framework.log.Logger;
import com.pelsalio.util.BrandUtil;

/**
 * Keeps the vendor push token of this phone and registers it with the IM service, so that
 * messages and calls reach the user while the app is closed.
 */
public class ThirdPushTokenMgr {

    private static final String TAG = "ThirdPushTokenMgr";

    /**
     * Push certificate ids the IM console gives for each vendor (fill in the app's own; 0 until
     * then).
     */
    private static final long XIAOMI_BUSINESS_ID = 0;
    private static final long HUAWEI_BUSINESS_ID = 0;
    private static final long VIVO_BUSINESS_ID = 0;
    private static final long OPPO_BUSINESS_ID = 0;

    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    /**
     * Volatile because the push callback writes the token on one thread and setPushTokenToTIM may
     * read it on another.
     */
    private volatile String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    /**
     * This only stores the token. Nothing is sent until setPushTokenToTIM runs, and null or empty
     * makes that call return early.
     */
    public void setThirdPushToken(String token) {
        this.thirdPushToken = token;
    }

    /**
     * Hands the token to the IM service under the certificate of this phone's push vendor (OPPO
     * for phones of none of the other brands). Without a token yet, or before the IM login, it
     * only logs why; it is called again when either arrives.
     */
    public void setPushTokenToTIM() {
        // Read once into a local so that the check and the send use the same value if a new token
        // arrives in between.
        String token = thirdPushToken;
        if (TextUtils.isEmpty(token)) {
            Logger.i(TAG, "no push token yet");
            return;
        }
        // Xiaomi/Redmi is checked first, then Huawei/Honor, then vivo. Every other brand, unknown
        // ones included, gets the OPPO id.
        long businessId = BrandUtil.isBrandXiaoMi() ? XIAOMI_BUSINESS_ID
                : BrandUtil.isBrandHuawei() ? HUAWEI_BUSINESS_ID
                : BrandUtil.isBrandVivo() ? VIVO_BUSINESS_ID : OPPO_BUSINESS_ID;
        // The result only arrives in the callback. A failure is logged and not retried here.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(new V2TIMOfflinePushConfig(businessId, token),
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.i(TAG, "push token registered");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Logger.e(TAG, "push token not registered: " + code + " " + desc);
                    }
                });
    }
}
