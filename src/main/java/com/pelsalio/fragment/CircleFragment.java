/*
 * Hosts a tab indicator linked to a view pager whose pages come from CircleIndicatorAdapter, plus
 * a button that opens PostNewsActivity. initView styles the indicator, links both views through
 * IndicatorViewPager, then selects the second tab.
 */
package com.pelsalio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellanix.framework.architecture.BaseFragment;
import com.wellanix.quickdevframework.databinding.CircleFragmentLayoutBinding;
import com.pelsalio.activity.PostNewsActivity;
import com.pelsalio.adapter.CircleIndicatorAdapter;
import com.brasalia.moyuchat.R;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class CircleFragment extends BaseFragment {
    private CircleFragmentLayoutBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CircleFragmentLayoutBinding.inflate(LayoutInflater.from(getContext()));
        initView();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initView() {
        // The tab background drawable is drawn square, with both height and width equal to the tab
        // width.
        binding.circleTabIndicator.setScrollBar(new DrawableBar(getContext(), R.mipmap.tab_bg, ScrollBar.Gravity.CENTENT_BACKGROUND) {
            @Override
            public int getHeight(int tabWidth) {
                return tabWidth;
            }

            @Override
            public int getWidth(int tabWidth) {
                return tabWidth;
            }
        });
        // The first colour and size 14f apply to the selected tab, the second colour and 13f to
        // the other tabs.
        binding.circleTabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.phone_button), getResources().getColor(R.color._33)).setSize(14f, 13f));
        binding.circleTabIndicator.setSplitAuto(true);
        // Keeps one page on each side of the current one alive.
        binding.circleViewpager.setOffscreenPageLimit(1);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.circleTabIndicator,
                binding.circleViewpager);
        indicatorViewPager.setAdapter(new CircleIndicatorAdapter(getContext(), getChildFragmentManager()));
        binding.ivPostDynamic.setOnClickListener(view -> {
            //发布动态
            startActivity(new Intent(getActivity(), PostNewsActivity.class));
        });
        // Both views are set to index 1 after the adapter is attached, so the indicator and the
        // pager start on the same second tab; false skips the indicator animation.
        binding.circleTabIndicator.setCurrentItem(1, false);
        binding.circleViewpager.setCurrentItem(1);
    }
}
