package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for UMeng share's ShareAction: a share of a link or picture to one platform. The share
 * SDK itself can't be had, so share() goes no further than UMeng does on a device where the
 * platform's app can't take the share: it reports the error ("没有安装应用" when the app is not
 * installed) to the listener, or shows it as a toast when no listener is set.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (activity == null || platform == null) {
            return;
        }
        String error;
        if (media == null) {
            error = "没有分享内容";
        } else if (!isInstalled(platform.getAppPackage())) {
            error = "没有安装应用";
        } else if (!PlatformConfig.isConfigured(platform)) {
            error = "没有配置" + platform.toSnsPlatformName() + "的appid";
        } else {
            error = "分享组件不可用";
        }
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new Throwable(error));
        } else {
            Toast.makeText(activity, platform.toSnsPlatformName() + error, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
