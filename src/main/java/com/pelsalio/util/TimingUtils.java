package com.pelsalio.util;

import android.os.Handler;

public class TimingUtils {
    private static TimingUtils timeUtils;
    Handler handler = new Handler();
    long millis;
    static TimeListener timeListener;

    public static TimingUtils getInstance(TimeListener timeListener1) {
        if (timeUtils == null) {
            timeUtils = new TimingUtils();
        }
        // Every getInstance call replaces the listener, so only the latest caller receives ticks.
        timeListener = timeListener1;
        return timeUtils;
    }

    public void timing() {
        // Calling timing again while running posts a second chain and doubles the tick rate;
        // stop resets millis.
        handler.postDelayed(runnable, 1000);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //每隔1s循环执行run方法
            millis++;
            if (timeListener != null) {
                // millis counts seconds, so it is scaled to milliseconds for formatting; for
                // example 65 ticks become 65000.
                timeListener.onTick(DateUtils.getCountTimeString(millis * 1000, true));
            }
            handler.postDelayed(this, 1000);
        }
    };

    public void stop() {
        if (handler != null) {
            // Removes every pending callback, which stops the repeating tick until timing is
            // called again, and the next timing counts from zero.
            handler.removeCallbacksAndMessages(null);
            millis = 0;
        }
    }

    public interface TimeListener {
        void onTick(String time);
    }
}
