/*
 * Gives typed, non-null access to eight views of a layout whose root is a LinearLayout, including
 * a RecyclerView, a SmartRefreshLayout, a ToolbarView and several TextViews. inflate builds the
 * tree and passes its root to bind. bind searches the tree for each id in a fixed order. It either
 * builds the holder through the private constructor or throws, so every instance has all eight
 * views present.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ToolbarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MyGiftListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteIncome;

  @NonNull
  public final RecyclerView recyclerTask;

  /**
   * Unlike MsgListFragmentLayoutBinding, where the refresh layout is the root, here it is found by
   * id beneath the LinearLayout root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvAuthValue;

  @NonNull
  public final TextView tvInviteFriend;

  @NonNull
  public final TextView tvInviteValue;

  /**
   * Typed as plain View, so bind checks only that a view with this id exists.
   */
  @NonNull
  public final View viewGuide;

  private MyGiftListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteIncome, @NonNull RecyclerView recyclerTask,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ToolbarView toolbar,
      @NonNull TextView tvAuthValue, @NonNull TextView tvInviteFriend,
      @NonNull TextView tvInviteValue, @NonNull View viewGuide) {
    this.rootView = rootView;
    this.inviteIncome = inviteIncome;
    this.recyclerTask = recyclerTask;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvAuthValue = tvAuthValue;
    this.tvInviteFriend = tvInviteFriend;
    this.tvInviteValue = tvInviteValue;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGiftListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with no parent and no attaching, so the root receives no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGiftListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.my_gift_list_layout, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGiftListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break carries control past the return to the throw, with id naming the failed lookup. For
    // example, a missing toolbar after three successful lookups reports R.id.toolbar, and the
    // later ids are never looked up.
    missingId: {
      id = R.id.invite_income;
      TextView inviteIncome = rootView.findViewById(id);
      if (inviteIncome == null) {
        break missingId;
      }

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

      id = R.id.tv_auth_value;
      TextView tvAuthValue = rootView.findViewById(id);
      if (tvAuthValue == null) {
        break missingId;
      }

      id = R.id.tv_invite_friend;
      TextView tvInviteFriend = rootView.findViewById(id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tv_invite_value;
      TextView tvInviteValue = rootView.findViewById(id);
      if (tvInviteValue == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = rootView.findViewById(id);
      if (viewGuide == null) {
        break missingId;
      }

      return new MyGiftListLayoutBinding((LinearLayout) rootView, inviteIncome, recyclerTask,
          refreshLayout, toolbar, tvAuthValue, tvInviteFriend, tvInviteValue, viewGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
