package com.pelsalio.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * View helpers.
 */
public class ViewHelper {

    /**
     * Unwraps the context (e.g. a view's themed wrapper) down to its activity, or null if there is
     * none.
     */
    public static Activity getActivityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
