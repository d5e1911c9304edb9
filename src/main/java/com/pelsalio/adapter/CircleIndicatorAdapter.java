/*
 * Supplies the indicator view pager with three tabs. Each tab label is inflated from the tab_top
 * layout and takes its text from names. Each page is a DynamicFragment created for the type at the
 * same index in types.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelsalio.fragment.DynamicFragment;
import com.brasalia.moyuchat.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * The three circle tabs: nearby, recommended and latest posts, each a DynamicFragment of that
 * type.
 */
public class CircleIndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    /**
     * names and types are parallel arrays: index i gives tab i both its label and its fragment
     * type. getCount uses the length of names, so both arrays must stay the same length.
     */
    private final String[] names = {"附近", "推荐", "最新"};
    private final int[] types = {DynamicFragment.DynamicType.NEARBY, DynamicFragment.DynamicType.RECOMMEND,
            DynamicFragment.DynamicType.LATEST};
    private final Context context;

    public CircleIndicatorAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused when one is passed in. The cast below assumes the root of
        // tab_top is a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
        }
        ((TextView) convertView).setText(names[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return DynamicFragment.create(types[position]);
    }

    @Override
    public int getCount() {
        return names.length;
    }
}
