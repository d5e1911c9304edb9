/*
 * Pages a user's space into two FragmentPagerAdapter tabs: a basic info fragment and a dynamics
 * list. Fragments are built lazily and cached per position in a map, so later calls return the
 * same instance. setUserSpaceBean must be called before a page is first requested, because both
 * fragments are built from that bean and position 1 calls getId on it.
 */
package com.pelsalio.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellanix.framework.log.Logger;
import com.pelsalio.data.account.bean.UserSpaceBean;
import com.pelsalio.fragment.DynamicFragment;
import com.pelsalio.fragment.UserSpaceInfoFragment;

import java.util.HashMap;

public class UserSpacePageAdapter extends FragmentPagerAdapter {

    /**
     * Caches fragments by page position. Entries are never removed, so a bean set after a page is
     * built does not reach that page.
     */
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();
    private UserSpaceBean userSpaceBean;

    public UserSpacePageAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setUserSpaceBean(UserSpaceBean userSpaceBean) {
        this.userSpaceBean = userSpaceBean;
    }


    @Override
    public Fragment getItem(int i) {
        return createFragment(i);
    }

    private Fragment createFragment(int position) {
        Logger.i("createFragment", position + "");
        Fragment fragment = mFragmentHashMap.get(position);
        // Only a cache miss builds a fragment. Any position other than 0 or 1 stores and returns
        // null.
        if (fragment == null) {
            if (position == 0) {
                Logger.i("createFragment", "UserSpaceInfoFragment");
                fragment = UserSpaceInfoFragment.getFragment(userSpaceBean);
            } else if (position == 1) {
                Logger.i("createFragment", "DynamicFragment");
                // Passes 0 and the user's id as text, so id 305 becomes "305".
                fragment = DynamicFragment.create(
                        0, String.valueOf(userSpaceBean.getId()));
            }
            mFragmentHashMap.put(position, fragment);

        }
        return fragment;
    }


    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by position. Any position outside 0 and 1 gets an empty title.
        String[] tabname = new String[]{"基本资料", "个人动态"};
        switch (position) {
            case 0:
                return tabname[0];
            case 1:
                return tabname[1];
        }
        return "";
    }
}
