package com.pelsalio.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between list or grid items: each item gets half of each gap on either side, so two
 * neighbours end up leftRight apart across and topBottom apart down.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // An odd gap is split without loss: leftRight 5 gives 2 on the left and 3 on the right, so
        // neighbours end up 3 + 2 = 5 apart. The outer edges get half a gap too.
        outRect.set(leftRight / 2, topBottom / 2, leftRight - leftRight / 2, topBottom - topBottom / 2);
    }
}
