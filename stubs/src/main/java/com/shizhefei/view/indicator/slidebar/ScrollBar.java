package com.shizhefei.view.indicator.slidebar;

import android.view.View;

/**
 * Stand-in for ViewPagerIndicator's ScrollBar: the marker drawn at the selected tab, its size
 * worked out from the tab's and its place given by the gravity.
 */
public interface ScrollBar {

    /** Where the bar sits on the tab ("CENTENT" spelled as in the library). */
    enum Gravity {
        TOP, TOP_FLOAT, BOTTOM, BOTTOM_FLOAT, CENTENT, CENTENT_BACKGROUND
    }

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    /** The view drawn as the bar, laid out to the bar's size. */
    View getSlideView();

    Gravity getGravity();
}
