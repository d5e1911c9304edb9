package com.pelsalio.util;

import android.content.res.Resources;

/**
 * Converts dp to pixels and reads the screen size, from the display's metrics.
 */
public class DensityUtil {

    /**
     * Rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 28.
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds positive values half up, so 27.5 becomes 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
