package com.wellanix.framework.log;

import android.util.Log;

/**
 * The app's log calls, written to logcat through {@link Log}. Logging can be switched off as a
 * whole; a null message is written as "null" rather than failing.
 */
public final class Logger {

    /**
     * Volatile, so switching logging on or off from one thread takes effect for log calls on every
     * other thread.
     */
    private static volatile boolean logEnabled = true;

    private Logger() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (logEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /**
     * Writes the throwable's message and stack trace.
     */
    public static void e(String tag, Throwable throwable) {
        // String.valueOf gives the throwable's toString, its class name and message. A null
        // throwable is written as "null".
        if (logEnabled) {
            Log.e(tag, String.valueOf(throwable), throwable);
        }
    }
}
