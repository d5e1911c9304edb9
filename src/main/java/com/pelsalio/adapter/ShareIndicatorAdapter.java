/*
 * Supplies two tabs, a link page and a picture page, to an IndicatorViewPager. The
 * SelectLinkListener given at construction is handed to whichever fragment gets created. As a
 * result, both pages report selections through the same ShareBottomDialog callback.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelsalio.fragment.ShareLinkFragment;
import com.pelsalio.fragment.SharePicFragment;
import com.pelsalio.widget.dialog.ShareBottomDialog;
import com.brasalia.moyuchat.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class ShareIndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private String[] names = {"链接分享", "图片分享"};
    Context context;
    ShareBottomDialog.SelectLinkListener mLinkListener;

    public ShareIndicatorAdapter(Context ctx, FragmentManager fragmentManager, ShareBottomDialog.SelectLinkListener selectLinkListener) {
        super(fragmentManager);
        this.context = ctx;
        mLinkListener= selectLinkListener;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Reuses the recycled tab view when one is given. tab_top's root must be a TextView for
        // the cast below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(names[position % names.length]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Any position other than 0 yields a SharePicFragment. getCount returning 2 keeps this to
        // a single picture page.
        if (position == 0) {
            ShareLinkFragment fragment = new ShareLinkFragment();
            fragment.setmSelectLinkListener(mLinkListener);
            return fragment;
        } else {
            SharePicFragment fragment = new SharePicFragment();
            fragment.setmSelectLinkListener(mLinkListener);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        // Matches the two labels in names.
        return 2;
    }
}
