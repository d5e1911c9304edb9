/*
 * Draws five stars in a row, each first in the empty paint and then, clipped to the rated share of
 * its width, in the fill paint. setRating clamps the value and asks for a redraw, onMeasure asks
 * for a size from fixed dp defaults plus padding, and onDraw fits the stars to whatever size the
 * view is given. One star path is shared and rebuilt for each star, so onDraw allocates no new
 * path.
 */
package com.wellanix.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A read-only row of five stars showing a rating from 0 to 5; a fractional rating fills part of
 * a star, from the left.
 */
public class CustomRatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int DEFAULT_STAR_DP = 14;
    private static final int SPACING_DP = 3;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Pixels per dp, read once in the constructor and used to turn the dp constants into pixels.
     */
    private final float density;
    private float rating;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#FFC107"));
    }

    /**
     * Shows the rating, kept within 0 to 5.
     */
    public void setRating(float rating) {
        float clamped = Math.max(0f, Math.min(STAR_COUNT, rating));
        // An equal value is skipped so it causes no needless redraw.
        if (clamped != this.rating) {
            this.rating = clamped;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: a star of 28 px and spacing of 6 px give a width of 5 * 28 + 4 * 6
        // = 164 px plus padding.
        int star = Math.round(DEFAULT_STAR_DP * density);
        int spacing = Math.round(SPACING_DP * density);
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * star + (STAR_COUNT - 1) * spacing;
        int height = getPaddingTop() + getPaddingBottom() + star;
        // resolveSize keeps the wanted size unless the parent's spec is exact or caps it lower,
        // and super.onMeasure is not called, so this call sets the size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float spacing = SPACING_DP * density;
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The side is the smaller of the full height and a fifth of the width left after the four
        // gaps, e.g. 100 px by 28 px at density 2 gives min(28, (100 - 24) / 5) = 15.2.
        float star = Math.min(availableHeight, (availableWidth - (STAR_COUNT - 1) * spacing) / STAR_COUNT);
        // A view too small for the gaps gets a zero or negative side, and nothing is drawn.
        if (star <= 0) {
            return;
        }
        // Centres the row vertically; stars start at the left padding, so spare width stays on the
        // right.
        float top = getPaddingTop() + (availableHeight - star) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (star + spacing);
            buildStar(left, top, star);
            canvas.drawPath(starPath, emptyPaint);
            // Share of this star to fill: a rating of 3.6 gives 1 for stars 0 to 2, 0.6 for star 3
            // and 0 for star 4.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                // save and restore keep this clip from cutting off the stars drawn after it.
                canvas.save();
                canvas.clipRect(left, top, left + star * fill, top + star);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star inside the square at (left, top) with the given side.
     */
    private void buildStar(float left, float top, float size) {
        // The path is reused, so it is cleared first; then ten vertices 36 degrees apart alternate
        // outer and inner radius, starting straight up at -90 degrees because screen y grows
        // downward.
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.382f;
        for (int point = 0; point < 10; point++) {
            double angle = Math.toRadians(-90 + point * 36);
            float radius = point % 2 == 0 ? outer : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
