/*
 * Binds the home container layout: a FrameLayout root with a BottomTabView under bottom_tab_view
 * and a RelativeLayout under frame_container. inflate creates the tree from home_layout and hands
 * it to bind. bind checks the two ids in that order and throws a NullPointerException naming the
 * first one missing, so both fields are non-null on any instance.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.BottomTabView;

public final class HomeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomTabView bottomTabView;

  @NonNull
  public final RelativeLayout frameContainer;

  private HomeLayoutBinding(@NonNull FrameLayout rootView, @NonNull BottomTabView bottomTabView,
      @NonNull RelativeLayout frameContainer) {
    this.rootView = rootView;
    this.bottomTabView = bottomTabView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, so bind receives the FrameLayout it
    // expects rather than the parent.
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.bottom_tab_view;
      // Checked first, so when both children are missing the error names bottom_tab_view.
      BottomTabView bottomTabView = rootView.findViewById(id);
      if (bottomTabView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      RelativeLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      // Both children were found. The cast additionally requires the given root view itself to be
      // a FrameLayout.
      return new HomeLayoutBinding((FrameLayout) rootView, bottomTabView, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
