/*
 * Holds typed references for the fragment_dynamic resource: a FrameLayout root containing a
 * RecyclerView, a FrameLayout with the fragment_dynamic_empty_page ID, and a SmartRefreshLayout.
 * The inflate methods create the root and pass it to bind, which finds these three views by ID in
 * order and builds the binding only if all of them are present.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentCircleRecyclerview;

  @NonNull
  public final FrameLayout fragmentDynamicEmptyPage;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentCircleRecyclerview,
      @NonNull FrameLayout fragmentDynamicEmptyPage, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.fragmentCircleRecyclerview = fragmentCircleRecyclerview;
    this.fragmentDynamicEmptyPage = fragmentDynamicEmptyPage;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result breaks out with id set to the ID just searched. For example, if the recycler
      // view is found but fragment_dynamic_empty_page is not, the exception names that ID and
      // smart_refresh is never searched.
      id = R.id.fragment_circle_recyclerview;
      RecyclerView fragmentCircleRecyclerview = rootView.findViewById(id);
      if (fragmentCircleRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_dynamic_empty_page;
      FrameLayout fragmentDynamicEmptyPage = rootView.findViewById(id);
      if (fragmentDynamicEmptyPage == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here.
      return new FragmentDynamicBinding((FrameLayout) rootView, fragmentCircleRecyclerview,
          fragmentDynamicEmptyPage, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
