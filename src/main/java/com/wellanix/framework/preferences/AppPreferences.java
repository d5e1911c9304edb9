package com.wellanix.framework.preferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default key-value store: one SharedPreferences file per application. Writes are
 * applied at once in memory and saved to disk in the background.
 */
public final class AppPreferences {

    private static final String FILE_NAME = "app_preferences";

    /**
     * Read and written only under the class lock held by getDefault(Context).
     */
    private static AppPreferences sDefault;

    private final Context appContext;
    private final SharedPreferences preferences;

    private AppPreferences(Context appContext) {
        this.appContext = appContext;
        // MODE_PRIVATE makes the file readable by this app only.
        this.preferences = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The store of the running application, found without a context.
     */
    public static AppPreferences getDefault() {
        // Throws IllegalStateException when the running application cannot be found.
        return getDefault(currentApplication());
    }

    /**
     * The store of the given context's application; a null context falls back to the running
     * application.
     */
    public static synchronized AppPreferences getDefault(Context context) {
        // getApplicationContext can return null; the given context itself is then used.
        Context appContext = context != null ? context.getApplicationContext() : null;
        if (appContext == null) {
            appContext = context != null ? context : currentApplication();
        }
        if (appContext == null) {
            throw new IllegalStateException("AppPreferences: no application context");
        }
        // Kept per application, so a new application instance (a restarted process, or a new
        // test) gets its own store instead of a stale one.
        if (sDefault == null || sDefault.appContext != appContext) {
            // Compared by identity, so only the very same application object reuses the store.
            sDefault = new AppPreferences(appContext);
        }
        return sDefault;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * apply lets readers see the value at once; a failed disk write is not reported.
     */
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
