/*
 * Draws a horizontal line below each RecyclerView child except the last. The line uses the theme's
 * list divider, recoloured to one fixed colour, and spans the parent's width inside its padding.
 */
package com.pelsalio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends DividerItemDecoration {
    private static final int[] ATTRS = {android.R.attr.listDivider};
    private Drawable drawable;

    public DividerDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        drawable = typedArray.getDrawable(0);
        if(drawable!=null){
            // SRC mode replaces the drawable's pixels with the filter colour, so the theme divider
            // keeps only its shape and height.
            drawable.setColorFilter(Color.parseColor("#F2F2F2"), PorterDuff.Mode.SRC);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // The loop stops at childCount - 2, so the last attached child gets no line; with 5
        // children, 4 lines are drawn.
        for (int i = 0; i <= childCount - 2; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + drawable.getIntrinsicHeight();
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        }
    }

}
