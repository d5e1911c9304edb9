package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for TUIKit's PopWindowUtil: shows a view as a focusable pop-up at a point of the
 * window of {@code parent}, kept on screen.
 */
public class PopWindowUtil {

    public static PopupWindow popupWindow(View windowView, View parent, int x, int y) {
        PopupWindow popup = new PopupWindow(windowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        windowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int screenHeight = parent.getResources().getDisplayMetrics().heightPixels;
        int top = y + windowView.getMeasuredHeight() > screenHeight ? y - windowView.getMeasuredHeight() : y;
        popup.showAtLocation(parent, Gravity.NO_GRAVITY, x, Math.max(top, 0));
        return popup;
    }
}
