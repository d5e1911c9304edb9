package com.pelsalio.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager placed inside a ScrollView: a ScrollView leaves its child's height open, which would give
 * a plain pager no height, so this one takes the height of its tallest page.
 */
public class ViewPagerForScrollView extends WrapContentHeightViewPager {

    /**
     * Adds no behaviour of its own; all of the height handling is in WrapContentHeightViewPager.
     */
    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
