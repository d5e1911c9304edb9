package com.pelsalio.constant;

/**
 * App-wide settings: the server's base URL, the Tencent IM app id and the OBS bucket.
 */
public class Constants {

    /**
     * Name of the system property that overrides {@link #BASE_URL}.
     */
    public static final String BASE_URL_PROPERTY = "moyuchat.base.url";

    /**
     * Root of the app's REST server, always ending with "/". Taken from the system property
     * "moyuchat.base.url" when set, otherwise the server on this machine; it may be reassigned at
     * run time, and HttpUtils reads it on every build.
     */
    public static String BASE_URL = withSlash(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/"));

    /**
     * Tencent Cloud IM / TRTC app id (fill in the app's own id; 0 until then).
     */
    public static final int SDKAPPID = 0;

    /**
     * Huawei OBS bucket that call audio and video snapshots go to.
     */
    public static String obsBucketPoint = "YOUR_OBS_BUCKET";

    /**
     * Invite link up to an open platformId parameter: callers append the inviter's platform id
     * and "&channel=" plus the channel.
     */
    public static String getInviteUrl() {
        // Built from BASE_URL on every call, so a reassigned base URL reaches new invite links.
        return BASE_URL + "invite?platformId=";
    }

    private static String withSlash(String url) {
        // Adds the trailing slash that Retrofit's baseUrl requires and that relative paths such as
        // "invite" rely on.
        return url.endsWith("/") ? url : url + "/";
    }
}
