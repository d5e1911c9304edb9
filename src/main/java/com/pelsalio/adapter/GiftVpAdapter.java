/*
 * Pages over a fixed list of prebuilt views. A view is added to the container when its page is
 * created and removed when the page is destroyed.
 */
package com.pelsalio.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GiftVpAdapter extends PagerAdapter {

	/**
	 * Each page object is the view itself, which is why isViewFromObject compares by identity.
	 */
	private List<View> mViewList;

	public GiftVpAdapter(List<View> listViews) {
		mViewList = listViews;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(mViewList.get(position));
		return mViewList.get(position);
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		if (mViewList != null) {
			return mViewList.size();
		} else {
			return 0;
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(mViewList.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
