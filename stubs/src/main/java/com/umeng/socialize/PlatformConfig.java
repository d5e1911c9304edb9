package com.umeng.socialize;

/**
 * Stand-in for UMeng share's PlatformConfig: the app ids and file-provider authorities of the
 * share targets, kept for ShareAction.
 */
public class PlatformConfig {
    private static String qqAppId;
    private static String qqAppKey;
    private static String qqFileProvider;
    private static String weixinAppId;
    private static String weixinAppSecret;
    private static String wxFileProvider;

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    /** Whether the platform of {@code media} has been given an app id. */
    static boolean isConfigured(com.umeng.socialize.bean.SHARE_MEDIA media) {
        switch (media) {
            case QQ:
            case QZONE:
                return qqAppId != null && !qqAppId.isEmpty();
            default:
                return weixinAppId != null && !weixinAppId.isEmpty();
        }
    }
}
