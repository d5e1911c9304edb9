/*
 * Binds circle_fragment_layout: a RelativeLayout root with a ScrollIndicatorView, a ViewPager and
 * an ImageView, each found by id. The binding only exposes these views. Linking the indicator to
 * the pager, and any adapters or listeners, is left to the code that holds the binding. bind
 * throws with the resource name of the first view it cannot find.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.wellanix.quickdevframework.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class CircleFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollIndicatorView circleTabIndicator;

  @NonNull
  public final ViewPager circleViewpager;

  @NonNull
  public final ImageView ivPostDynamic;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private CircleFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollIndicatorView circleTabIndicator, @NonNull ViewPager circleViewpager,
      @NonNull ImageView ivPostDynamic) {
    this.rootView = rootView;
    this.circleTabIndicator = circleTabIndicator;
    this.circleViewpager = circleViewpager;
    this.ivPostDynamic = ivPostDynamic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater sizes the root's layout params for it without attaching;
    // attaching is done below.
    View root = inflater.inflate(R.layout.circle_fragment_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFragmentLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Lookups run as circle_tab_indicator, circle_viewpager, iv_post_dynamic, with id set before
    // each. If the layout lacks both the pager and the image, the error names circle_viewpager.
    missingId: {
      id = R.id.circle_tab_indicator;
      ScrollIndicatorView circleTabIndicator = rootView.findViewById(id);
      if (circleTabIndicator == null) {
        break missingId;
      }

      id = R.id.circle_viewpager;
      // findViewById searches the whole tree under rootView, so the pager may sit at any depth,
      // not only as a direct child.
      ViewPager circleViewpager = rootView.findViewById(id);
      if (circleViewpager == null) {
        break missingId;
      }

      id = R.id.iv_post_dynamic;
      ImageView ivPostDynamic = rootView.findViewById(id);
      if (ivPostDynamic == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed.
      return new CircleFragmentLayoutBinding((RelativeLayout) rootView, circleTabIndicator,
          circleViewpager, ivPostDynamic);
    }
    // The id is turned into its full resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
