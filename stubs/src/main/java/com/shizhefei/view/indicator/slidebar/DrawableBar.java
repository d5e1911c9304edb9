package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for ViewPagerIndicator's DrawableBar: a scroll bar showing a drawable, by default at
 * the drawable's own size (or the tab's, when the drawable has none).
 */
public class DrawableBar implements ScrollBar {
    private final Gravity gravity;
    private final Drawable drawable;
    private final View slideView;

    public DrawableBar(Context context, int drawableId, Gravity gravity) {
        this.gravity = gravity;
        this.drawable = ContextCompat.getDrawable(context, drawableId);
        this.slideView = new View(context);
        slideView.setBackground(drawable);
    }

    @Override
    public int getHeight(int tabHeight) {
        int height = drawable == null ? 0 : drawable.getIntrinsicHeight();
        return height > 0 ? height : tabHeight;
    }

    @Override
    public int getWidth(int tabWidth) {
        int width = drawable == null ? 0 : drawable.getIntrinsicWidth();
        return width > 0 ? width : tabWidth;
    }

    @Override
    public View getSlideView() {
        return slideView;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }
}
