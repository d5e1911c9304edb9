// Stand-in for Tencent TRTC: TXBeautyManager, the beauty filter on the local camera (native image
// processing). Here it keeps the level the app sets; no image is processed.
package com.tencent.liteav.beauty;

/**
 * The beauty filter of a {@link com.tencent.trtc.TRTCCloud}: level 0 (off) to 9.
 */
public class TXBeautyManager {
    private float beautyLevel;

    public void setBeautyLevel(float beautyLevel) {
        this.beautyLevel = beautyLevel;
    }
}
