package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMOfflinePushInfo: the notification shown to an offline
 * receiver. The replacement pushes nothing, so the callers pass null.
 */
public class V2TIMOfflinePushInfo {
}
