/*
 * Keeps one lazily created instance that can overlay a circular progress bar on an activity's
 * decor view and remove it again, plus a static dp-to-pixel conversion. showProgressBar stores the
 * bar and the decor view in fields that dismissProgressBar later reads.
 */
package com.pelsalio.widget.materialloadingprogressbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UIUtils {
    private CircleProgressBar progressBar;
    private FrameLayout decorView;

    private UIUtils() {
    }

    /**
     * The holder class is initialized only on the first getInstance call, and JVM class
     * initialization builds INSTANCE exactly once.
     */
    private static class UIUtilsHolder {
        private static UIUtils INSTANCE = new UIUtils();
    }

    public static UIUtils getInstance() {
        return UIUtilsHolder.INSTANCE;
    }

    public void showProgressBar(Activity activity) {
        progressBar = new CircleProgressBar(activity);
        int radius = dp2px(activity, 45);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(radius, radius);
        decorView = (FrameLayout) activity.getWindow().getDecorView();
        // center the progress bar in the decor view
        params.leftMargin = (decorView.getWidth() - radius) / 2;
        // Integer division centers the bar; with a decor height of 1920 and a size of 135 px, the
        // top margin is 1785 / 2 = 892.
        params.topMargin = (decorView.getHeight() - radius) / 2;
        decorView.addView(progressBar, params);
    }

    public void dismissProgressBar() {
        if (decorView != null && progressBar != null) {
            progressBar.setVisibility(View.GONE);
            decorView.removeView(progressBar);
            // Clearing the field makes a second dismiss call do nothing until showProgressBar runs
            // again.
            progressBar = null;
        }
    }

    public static int dp2px(Context context, double dpValue) {
        if (context == null) {
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel; 45 dp at
        // density 1.5 gives 67.5 + 0.5 = 68.
        return (int)(dpValue * scale + 0.5);
    }

}
