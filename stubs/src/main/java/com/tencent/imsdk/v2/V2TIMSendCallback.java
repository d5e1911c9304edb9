package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMSendCallback: a send result with upload progress.
 */
public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {

    /** Upload progress of the message's file, 0 to 100. */
    void onProgress(int progress);
}
