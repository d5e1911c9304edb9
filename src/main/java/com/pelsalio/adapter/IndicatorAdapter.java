/*
 * Supplies a two-page tab pager. Each tab is a TextView inflated from tab_top and labelled from
 * names. Each page is a ChatListFragment from getInstance, with 1 for the first page and 2 for the
 * second.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelsalio.fragment.ChatListFragment;
import com.brasalia.moyuchat.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class IndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

	Context context;

	private String[] names = {"推荐", "同城"};

	public IndicatorAdapter(Context context, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.context = context;
	}

	@Override
	public View getViewForTab(int position, View convertView, ViewGroup container) {
		// A convertView that is passed in is reused, so the layout is inflated only when none is
		// given.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
		}

		TextView textView = (TextView) convertView;
		// The modulo keeps the index inside names, e.g. position 2 would map back to the first
		// name.
		textView.setText(names[position % names.length]);
		return convertView;
	}

	@Override
	public Fragment getFragmentForPage(int position) {
		if (position == 0) return ChatListFragment.getInstance(1);
		else return ChatListFragment.getInstance(2);
	}

	@Override
	public int getCount() {
		// Fixed at two, matching the two names and the two fragment branches.
		return 2;
	}
}
