/*
 * Binds invite_friend_list_layout, whose LinearLayout root holds a RecyclerView, a
 * SmartRefreshLayout and a ToolbarView. Each inflate overload delegates to bind. bind resolves the
 * three children by id in a fixed order and reports the first one missing through a
 * NullPointerException. The private constructor runs only after every lookup has succeeded, so the
 * three fields are never null.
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

public final class InviteFriendListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerTask;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarView toolbarTitle;

  private InviteFriendListLayoutBinding(@NonNull LinearLayout rootView,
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
    // Returns the LinearLayout given to bind.
    return rootView;
  }

  @NonNull
  public static InviteFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params during inflation. The addView below does
    // the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.invite_friend_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is recycler_task, refresh_layout, toolbar_title. If recycler_task is found but
    // refresh_layout is missing, the break leaves id at R.id.refresh_layout, and toolbar_title is
    // never searched.
    missingId: {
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

      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new InviteFriendListLayoutBinding((LinearLayout) rootView, recyclerTask, refreshLayout,
          toolbarTitle);
    }
    // id names the lookup that returned null, and getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
