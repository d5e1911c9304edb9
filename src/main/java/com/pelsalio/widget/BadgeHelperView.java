package com.pelsalio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * Red "unread" dot pinned to the top right corner of another view. It is drawn in the overlay of
 * the target's parent, so the layout around the target is left as it is. Built fluently:
 * {@code new BadgeHelperView(ctx).setBadgeType(0).setBadgeTextSize(4).setBadgeOverlap(true)},
 * then {@link #bindToTargetView}; {@link #setBadgeEnable} shows or hides it.
 */
public class BadgeHelperView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeType;
    private int badgeTextSize = 4;
    private boolean overlap;
    private View target;

    public BadgeHelperView(Context context) {
        super(context);
        paint.setColor(Color.RED);
    }

    /**
     * 0 is the dot, the only kind the app shows.
     */
    public BadgeHelperView setBadgeType(int type) {
        this.badgeType = type;
        return this;
    }

    /**
     * Size of the badge: the dot's radius in dp.
     */
    public BadgeHelperView setBadgeTextSize(int size) {
        this.badgeTextSize = size;
        place();
        return this;
    }

    /**
     * True puts the dot over the target's corner, false just outside it.
     */
    public BadgeHelperView setBadgeOverlap(boolean overlap) {
        this.overlap = overlap;
        place();
        return this;
    }

    public BadgeHelperView setBadgeColor(int color) {
        paint.setColor(color);
        invalidate();
        return this;
    }

    public BadgeHelperView setBadgeEnable(boolean enable) {
        setVisibility(enable ? VISIBLE : GONE);
        // Redraws the parent, since the badge is painted through its overlay.
        if (target != null && target.getParent() instanceof View) {
            ((View) target.getParent()).invalidate();
        }
        return this;
    }

    /**
     * Pins the badge to the target, which must already be in a layout; the badge follows the
     * target when it moves or resizes.
     */
    public void bindToTargetView(View target) {
        // A target that is not in a layout yet is ignored, and the badge stays unbound.
        if (!(target.getParent() instanceof ViewGroup)) {
            return;
        }
        this.target = target;
        ((ViewGroup) target.getParent()).getOverlay().add(this);
        target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                place();
            }
        });
        place();
    }

    private void place() {
        if (target == null) {
            return;
        }
        // Diameter in px. Example: radius 4 dp at density 3 gives 24.
        int size = (int) (2 * badgeTextSize * getResources().getDisplayMetrics().density);
        // target's edges are in its parent's coordinates, the same ones the overlay uses. Without
        // overlap, the square sits just right of the target and half its height above the top.
        int right = overlap ? target.getRight() : target.getRight() + size;
        int top = overlap ? target.getTop() : target.getTop() - size / 2;
        layout(right - size, top, right, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
