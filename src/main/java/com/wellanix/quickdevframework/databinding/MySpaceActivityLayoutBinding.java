/*
 * Gives typed, non-null access to thirteen views under a LinearLayout root, among them a
 * TabLayout, a ViewPagerForScrollView, a CustomRatingBar, a ToolbarView, a nested ConstraintLayout
 * and four LinearLayouts. Both inflate overloads create the tree and forward its root to bind.
 * bind resolves each id in a fixed order and passes the results to the private constructor. A
 * missing view stops binding with a NullPointerException naming its id, so an instance never holds
 * a partial set of views.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.wellanix.framework.widget.CustomRatingBar;
import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ToolbarView;
import com.pelsalio.widget.ViewPagerForScrollView;

public final class MySpaceActivityLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final LinearLayout chatCallLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final CustomRatingBar evaluateStar;

  @NonNull
  public final ImageView followTa;

  @NonNull
  public final ImageView homePage;

  /**
   * Nested container found by id, separate from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final TextView online;

  @NonNull
  public final TabLayout spaceTab;

  @NonNull
  public final ViewPagerForScrollView tabViewpager;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final LinearLayout videoCallLayout;

  @NonNull
  public final LinearLayout voiceCallLayout;

  /**
   * Private, so instances come only from bind, which passes views already checked for null.
   */
  private MySpaceActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callLayout, @NonNull LinearLayout chatCallLayout,
      @NonNull TextView cityText, @NonNull CustomRatingBar evaluateStar,
      @NonNull ImageView followTa, @NonNull ImageView homePage,
      @NonNull ConstraintLayout imageLayout, @NonNull TextView online,
      @NonNull TabLayout spaceTab, @NonNull ViewPagerForScrollView tabViewpager,
      @NonNull ToolbarView toolbar, @NonNull LinearLayout videoCallLayout,
      @NonNull LinearLayout voiceCallLayout) {
    this.rootView = rootView;
    this.callLayout = callLayout;
    this.chatCallLayout = chatCallLayout;
    this.cityText = cityText;
    this.evaluateStar = evaluateStar;
    this.followTa = followTa;
    this.homePage = homePage;
    this.imageLayout = imageLayout;
    this.online = online;
    this.spaceTab = spaceTab;
    this.tabViewpager = tabViewpager;
    this.toolbar = toolbar;
    this.videoCallLayout = videoCallLayout;
    this.voiceCallLayout = voiceCallLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySpaceActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySpaceActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root itself instead of the parent,
    // which bind requires; a non-null parent only contributes layout params here.
    View root = inflater.inflate(R.layout.my_space_activity_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, as long as its root is a LinearLayout and it contains all
   * thirteen ids; findViewById searches the root and its descendants, so views may sit at any
   * depth.
   */
  @NonNull
  public static MySpaceActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block lets any failed lookup break straight to the throw with id still set to
    // that lookup, skipping the return.
    missingId: {
      id = R.id.call_layout;
      LinearLayout callLayout = rootView.findViewById(id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.chat_call_layout;
      LinearLayout chatCallLayout = rootView.findViewById(id);
      if (chatCallLayout == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.evaluate_star;
      CustomRatingBar evaluateStar = rootView.findViewById(id);
      if (evaluateStar == null) {
        break missingId;
      }

      id = R.id.follow_ta;
      ImageView followTa = rootView.findViewById(id);
      if (followTa == null) {
        break missingId;
      }

      id = R.id.home_page;
      ImageView homePage = rootView.findViewById(id);
      if (homePage == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.space_tab;
      TabLayout spaceTab = rootView.findViewById(id);
      if (spaceTab == null) {
        break missingId;
      }

      id = R.id.tab_viewpager;
      ViewPagerForScrollView tabViewpager = rootView.findViewById(id);
      if (tabViewpager == null) {
        break missingId;
      }

      // Worked case: if every view up to tab_viewpager is found but toolbar is not, the eleventh
      // lookup breaks out with id equal to R.id.toolbar, and the two call-layout lookups after it
      // never run.
      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_call_layout;
      LinearLayout videoCallLayout = rootView.findViewById(id);
      if (videoCallLayout == null) {
        break missingId;
      }

      id = R.id.voice_call_layout;
      LinearLayout voiceCallLayout = rootView.findViewById(id);
      if (voiceCallLayout == null) {
        break missingId;
      }

      return new MySpaceActivityLayoutBinding((LinearLayout) rootView, callLayout, chatCallLayout,
          cityText, evaluateStar, followTa, homePage, imageLayout, online, spaceTab, tabViewpager,
          toolbar, videoCallLayout, voiceCallLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
