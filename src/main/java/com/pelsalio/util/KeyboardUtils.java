/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager. The Activity overloads
 * pick the focused view, or a new View when nothing has focus, and hand it to the View overloads,
 * which do the work. After a show or hide request, the manager reports the outcome to a
 * ResultReceiver whose Handler is created on the calling thread, so callers need a thread with a
 * Looper, normally the main thread. If the keyboard ends in the state opposite to the one asked
 * for, toggleSoftInput flips it.
 */
package com.pelsalio.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * <pre>
 *     desc  : 键盘工具类
 * </pre>
 */
public class KeyboardUtils {

    /**
     * 动态显示软键盘
     *
     * @param activity 活动
     */
    public static void showSoftInput(Activity activity) {
        showSoftInput(activity, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 动态显示软键盘
     *
     * @param activity 活动
     * @param flags
     *      依附于活动窗口的标志。
     *      值是 0 或 [.SHOW_IMPLICIT] 或 [.SHOW_FORCED]。
     *      这些标志的确切行为取决于软件键盘是否可见。
     */
    public static void showSoftInput(Activity activity, final int flags) {
        View view = activity.getCurrentFocus();
        // Without a focused view, a new View built on the activity is passed on, so the View
        // overload still gets a Context to reach the input method service.
        if (view == null) view = new View(activity);
        showSoftInput(view, flags);
    }

    /**
     * 动态显示软键盘
     *
     * @param view  视图
     * @param flags
     *      依附于活动窗口的标志。
     *      值是 0 或 [.SHOW_IMPLICIT] 或 [.SHOW_FORCED]。
     *      这些标志的确切行为取决于软件键盘是否可见。
     */
    public static void showSoftInput(final View view, int flags) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        // requestFocus only succeeds on a focusable view, and the input method serves the view
        // that holds focus, so both flags are set before asking.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, flags, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // Both codes mean the keyboard is hidden after a show request, so a forced toggle
                // is used to bring it up.
                if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN
                        || resultCode == InputMethodManager.RESULT_HIDDEN) {
                    toggleSoftInput(view.getContext().getApplicationContext());
                }
            }
        });
    }

    /**
     * 切换软键盘
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The toggle flips the current state: it shows the keyboard (forced) when hidden and hides
        // it when shown, so callers use it only when the state is known to be wrong.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * 动态隐藏软键盘
     *
     * @param activity 活动
     */
    public static void hideSoftInput(final Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = new View(activity);
        hideSoftInput(view);
    }

    /**
     * 动态隐藏软键盘
     *
     * @param view 视图
     */
    public static void hideSoftInput(final View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // Mirror of the show case: the keyboard is still up after a hide request, so
                // toggling closes it.
                if (resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN
                        || resultCode == InputMethodManager.RESULT_SHOWN) {
                    toggleSoftInput(view.getContext().getApplicationContext());
                }
            }
        });
    }
}
