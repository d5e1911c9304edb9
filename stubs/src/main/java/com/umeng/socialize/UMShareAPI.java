package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for UMeng share's UMShareAPI: sign-in through a platform's app (QQ). The share SDK
 * can't be had, so getPlatformInfo answers as UMeng does on a device where the platform's app
 * can't sign the user in: an error ("没有安装应用" when the app is not installed).
 */
public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String error = "授权组件不可用";
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            error = "没有安装应用";
        }
        listener.onError(platform, ACTION_GET_PROFILE, new Throwable(error));
    }
}
