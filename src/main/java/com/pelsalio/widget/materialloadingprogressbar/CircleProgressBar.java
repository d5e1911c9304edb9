/*
 * Draws one arc that asks for a redraw every animation frame while visible. Both its angle and its
 * length come from the time since the view was attached to a window, on a 1333 ms cycle.
 */
package com.pelsalio.widget.materialloadingprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Material-style loading spinner: an arc that turns and grows and shrinks while the view is
 * shown.
 */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long startTime;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FF4ABE"));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation clock restarts each time the view is attached.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by the stroke width so the round-capped stroke is not clipped at the view's edges.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        long elapsed = System.currentTimeMillis() - startTime;
        // E.g. 2000 ms after attaching, rotation is 667 * 360 / 1333 ≈ 180° and sweep is 30 + 240
        // * |sin(≈1.5π)| ≈ 270°; sweep always stays between 30° and 270°.
        float rotation = (elapsed % 1333) * 360f / 1333;
        float sweep = 30 + 240 * (float) Math.abs(Math.sin(elapsed * Math.PI / 1333));
        canvas.drawArc(oval, rotation, sweep, false, paint);
        // The next frame is scheduled only while visible, so a hidden spinner stops redrawing.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
