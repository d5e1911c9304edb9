// Stand-in for Tencent TRTC: TRTCCloudListener, the room events TRTCCloud reports back.
package com.tencent.trtc;

import android.os.Bundle;

/**
 * Callbacks of {@link TRTCCloud}, on the main thread; each does nothing unless overridden.
 */
public abstract class TRTCCloudListener {

    /**
     * The room was entered after {@code result} milliseconds, or a negative error code.
     */
    public void onEnterRoom(long result) {
    }

    /**
     * The room was left: 0 by exitRoom, 1 kicked out, 2 the room was dismissed.
     */
    public void onExitRoom(int reason) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }
}
