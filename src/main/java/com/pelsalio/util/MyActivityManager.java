/*
 * Remembers the activity most recently registered with an eagerly created singleton, holding it
 * only weakly so lookups return null once it has been collected.
 */
package com.pelsalio.util;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class MyActivityManager {
    private static MyActivityManager sInstance = new MyActivityManager();
    /**
     * A weak reference lets a finished activity be garbage collected; after that
     * getCurrentActivity returns null.
     */
    private WeakReference<AppCompatActivity> sCurrentActivityWeakRef;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return sInstance;
    }

    public AppCompatActivity getCurrentActivity() {
        AppCompatActivity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            if (sCurrentActivityWeakRef.get() != null) {
                currentActivity = sCurrentActivityWeakRef.get();
            }
        }
        return currentActivity;
    }

    public void setCurrentActivity(AppCompatActivity activity) {
        // Each call replaces the previous reference; passing null makes later lookups return null.
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }

}
