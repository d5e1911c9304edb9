/*
 * Binds one row layout of a withdrawal flow list, rooted at a ConstraintLayout with seven
 * TextViews for title, time, money, status and further text. inflate creates the row, optionally
 * adds it to a parent, then hands it to bind. bind looks up each TextView by id and throws if any
 * is missing. detailsItem is never looked up: it is the root view itself, so detailsItem and
 * getRoot() return the same object.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class WithdrawFlowItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, so changes made through detailsItem apply to the row's root.
   */
  @NonNull
  public final ConstraintLayout detailsItem;

  @NonNull
  public final TextView extraReward;

  @NonNull
  public final TextView fankuanHint;

  @NonNull
  public final TextView shopLeaveMsg;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private WithdrawFlowItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailsItem, @NonNull TextView extraReward,
      @NonNull TextView fankuanHint, @NonNull TextView shopLeaveMsg, @NonNull TextView tvMoney,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.detailsItem = detailsItem;
    this.extraReward = extraReward;
    this.fankuanHint = fankuanHint;
    this.shopLeaveMsg = shopLeaveMsg;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawFlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToParent false, so the row has no container
    // layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawFlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the row layout params sized for that container
    // without adding it. With attachToParent true the row is added below, and a null parent then
    // fails on addView.
    View root = inflater.inflate(R.layout.withdraw_flow_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawFlowItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, 'id' holds its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException at
      // once, not the missing-view NullPointerException. It sits inside the block but never breaks
      // out of it.
      ConstraintLayout detailsItem = (ConstraintLayout) rootView;

      id = R.id.extra_reward;
      // Lookups run in alphabetical id order, from extra_reward to tv_title. Each one can only be
      // reached if all earlier ones succeeded.
      TextView extraReward = rootView.findViewById(id);
      if (extraReward == null) {
        break missingId;
      }

      id = R.id.fankuan_hint;
      TextView fankuanHint = rootView.findViewById(id);
      if (fankuanHint == null) {
        break missingId;
      }

      id = R.id.shop_leave_msg;
      TextView shopLeaveMsg = rootView.findViewById(id);
      if (shopLeaveMsg == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here. The same cast already succeeded for detailsItem, so
      // it cannot fail at this point.
      return new WithdrawFlowItemLayoutBinding((ConstraintLayout) rootView, detailsItem,
          extraReward, fankuanHint, shopLeaveMsg, tvMoney, tvStatus, tvTime, tvTitle);
    }
    // Example: if tv_money is missing, extra_reward, fankuan_hint and shop_leave_msg have been
    // found and id equals R.id.tv_money. The exception message then carries tv_money's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
