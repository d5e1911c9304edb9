/*
 * Binds the smart_refresh_layout resource, a LinearLayout root, to a RecyclerView, a
 * SmartRefreshLayout and a ToolbarView. The static inflate methods produce the view tree and
 * delegate to bind. bind resolves the three ids in turn and either returns a binding with all
 * three set or throws with the first unresolved id.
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

public final class SmartRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById searches the whole subtree, so these views need not be direct children of the
   * root.
   */
  @NonNull
  public final RecyclerView recyclerTask;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarView toolbarTitle;

  private SmartRefreshLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerTask, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ToolbarView toolbarTitle) {
    this.rootView = rootView;
    this.recyclerTask = recyclerTask;
    this.refreshLayout = refreshLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root, not parent; attachment is
    // done on the next lines.
    View root = inflater.inflate(R.layout.smart_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartRefreshLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If recycler_task is present but refresh_layout is not, id is R.id.refresh_layout when the
      // break runs and toolbar_title is never searched.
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

      id = R.id.toolbar_title;
      ToolbarView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new SmartRefreshLayoutBinding((LinearLayout) rootView, recyclerTask, refreshLayout,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
