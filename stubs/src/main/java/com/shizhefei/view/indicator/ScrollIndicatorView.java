package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * Stand-in for ViewPagerIndicator's ScrollIndicatorView: a horizontally scrolling row of tabs
 * (made by the IndicatorViewPager's adapter) with a scroll bar at the selected tab that follows
 * the pager. A tap on a tab selects it and tells the item-selected listener.
 */
public class ScrollIndicatorView extends HorizontalScrollView {

    public interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    private final TabStrip tabStrip;
    private ScrollBar scrollBar;
    private OnTransitionTextListener transitionListener;
    private OnItemSelectedListener itemSelectedListener;
    private boolean splitAuto;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        tabStrip.invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        this.transitionListener = listener;
        updateTabStyles();
    }

    /** Whether the tabs share the whole width equally. */
    public void setSplitAuto(boolean splitAuto) {
        this.splitAuto = splitAuto;
        setFillViewport(splitAuto);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects a tab (without telling the item-selected listener). */
    public void setCurrentItem(int item, boolean anim) {
        int count = tabStrip.getChildCount();
        if (count == 0) {
            currentItem = Math.max(item, 0);
            return;
        }
        currentItem = Math.min(Math.max(item, 0), count - 1);
        scrollPosition = currentItem;
        scrollOffset = 0;
        updateTabStyles();
        tabStrip.invalidate();
        View tab = tabStrip.getChildAt(currentItem);
        int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
        if (anim) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }

    /** Tab views of the adapter's pages, one per page. */
    void setTabs(IndicatorViewPager.IndicatorPagerAdapter adapter) {
        tabStrip.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getViewForTab(i, null, tabStrip);
            int position = i;
            tab.setOnClickListener(v -> {
                int previous = currentItem;
                setCurrentItem(position, true);
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(v, position, previous);
                }
            });
            tabStrip.addView(tab, tabParams());
        }
        setCurrentItem(currentItem, false);
    }

    /** Moves the bar and blends the tab styles while the pager slides. */
    void onPageScrolled(int position, float positionOffset) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (transitionListener != null) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                float percent = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
                transitionListener.onTransition(tabStrip.getChildAt(i), i, percent);
            }
        }
        tabStrip.invalidate();
    }

    private LinearLayout.LayoutParams tabParams() {
        return splitAuto
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void updateTabStyles() {
        if (transitionListener == null) {
            return;
        }
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            transitionListener.onTransition(tabStrip.getChildAt(i), i, i == currentItem ? 1 : 0);
        }
    }

    /** The row of tabs; draws the scroll bar behind or over them. */
    private final class TabStrip extends LinearLayout {

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            boolean behind = scrollBar != null && scrollBar.getGravity() == ScrollBar.Gravity.CENTENT_BACKGROUND;
            if (behind) {
                drawBar(canvas);
            }
            super.dispatchDraw(canvas);
            if (!behind) {
                drawBar(canvas);
            }
        }

        private void drawBar(Canvas canvas) {
            if (scrollBar == null || getChildCount() == 0) {
                return;
            }
            int index = Math.min(scrollPosition, getChildCount() - 1);
            View tab = getChildAt(index);
            float centre = tab.getLeft() + tab.getWidth() / 2f;
            int tabWidth = tab.getWidth();
            if (scrollOffset > 0 && index + 1 < getChildCount()) {
                View next = getChildAt(index + 1);
                centre += (next.getLeft() + next.getWidth() / 2f - centre) * scrollOffset;
                tabWidth += (int) ((next.getWidth() - tabWidth) * scrollOffset);
            }
            int width = scrollBar.getWidth(tabWidth);
            int height = scrollBar.getHeight(tab.getHeight());
            if (width <= 0 || height <= 0) {
                return;
            }
            int top;
            switch (scrollBar.getGravity()) {
                case TOP:
                case TOP_FLOAT:
                    top = 0;
                    break;
                case BOTTOM:
                case BOTTOM_FLOAT:
                    top = getHeight() - height;
                    break;
                default:
                    top = (getHeight() - height) / 2;
                    break;
            }
            View slide = scrollBar.getSlideView();
            slide.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            slide.layout(0, 0, width, height);
            int save = canvas.save();
            canvas.translate(centre - width / 2f, top);
            slide.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
