package com.pelsalio.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * View helpers.
 */
public class ViewHelper {

    /**
     * Unwraps the context (e.g. a view's themed wrapper) down to its activity, or null if there is
     * none.
     */
    public static Activity getActivityFromContext(Context context) {
        // Activity is itself a ContextWrapper, so it is tested inside the loop. The chain ends at
        // a plain Context, so the application context gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Puts a caption in the cell below the grid's last cell (its add button); the cells are the
     * grid's own one-cell children, placed in order.
     */
    public static void captionBelowLast(GridLayout grid, @StringRes int text) {
        // The grid needs at least one child. Example: 3 columns and 5 children give last 4, so the
        // caption goes to row 2, column 1.
        int last = grid.getChildCount() - 1;
        TextView caption = new TextView(grid.getContext());
        caption.setText(text);
        grid.addView(caption, new GridLayout.LayoutParams(GridLayout.spec(last / grid.getColumnCount() + 1),
                GridLayout.spec(last % grid.getColumnCount())));
    }
}
