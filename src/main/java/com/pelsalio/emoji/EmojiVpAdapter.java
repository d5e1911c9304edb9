/*
 * Pages a fixed list of prebuilt views in a ViewPager. Each page's key object is the view itself,
 * so adding, removing and matching pages all work on the same list entries.
 */
package com.pelsalio.emoji;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class EmojiVpAdapter extends PagerAdapter {
    /**
     * 界面列表
     */
    private List<View> mViewList;

    public EmojiVpAdapter(List<View> mViewList) {
        this.mViewList = mViewList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        // Returning the view as the page key lets isViewFromObject match pages by reference
        // identity.
        return mViewList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing rather than failing.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
