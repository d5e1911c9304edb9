/*
 * Binds a list screen, whose LinearLayout root holds a RecyclerView inside a SmartRefreshLayout
 * container alongside a ToolbarView. inflate builds the tree and bind fetches the three children
 * by ID. bind returns a binding exposing them, or throws a NullPointerException naming the first
 * ID that findViewById could not resolve.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ToolbarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for see_me_layout.xml
 */
public final class SeeMeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerTask;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarView toolbar;

  private SeeMeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerTask, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.recyclerTask = recyclerTask;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached by addView when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.see_me_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeMeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run recycler_task, then refresh_layout, then toolbar. The first null ends the
      // block, and later views are not checked.
      id = R.id.recycler_task;
      RecyclerView recyclerTask = rootView.findViewById(id);
      if (recyclerTask == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout throws ClassCastException only
      // after all three lookups pass.
      return new SeeMeLayoutBinding((LinearLayout) rootView, recyclerTask, refreshLayout, toolbar);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
