/*
 * Binds a screen layout rooted at a LinearLayout that holds a ToolbarView and thirteen TextViews
 * in three groups, with ids prefixed chat, invite and recharge. A caller inflates the layout or
 * passes an existing view to bind. bind resolves all fourteen children by id, in a fixed order,
 * before the constructor runs. The binding's only state is those references plus the root, all
 * final and set once. A missing id stops the process with a NullPointerException that names it.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ToolbarView;

/**
 * Instances come only from bind, so once a binding exists every one of its fourteen child fields
 * is non-null.
 */
public final class WithdrawLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatBalance;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final TextView chatToRecharge;

  @NonNull
  public final TextView chatWithdraw;

  @NonNull
  public final TextView chatWithdrawBalance;

  @NonNull
  public final TextView inviteBalance;

  @NonNull
  public final TextView inviteTitle;

  @NonNull
  public final TextView inviteToRecharge;

  @NonNull
  public final TextView inviteWithdraw;

  @NonNull
  public final TextView inviteWithdrawBalance;

  @NonNull
  public final TextView rechargeBalance;

  @NonNull
  public final TextView rechargeHint;

  @NonNull
  public final TextView rechargeTitle;

  /**
   * Typed as ToolbarView, so the lookup in bind throws ClassCastException if the view with id
   * toolbar has a different class. Every other child is likewise checked against its declared
   * type.
   */
  @NonNull
  public final ToolbarView toolbar;

  private WithdrawLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView chatBalance,
      @NonNull TextView chatTitle, @NonNull TextView chatToRecharge, @NonNull TextView chatWithdraw,
      @NonNull TextView chatWithdrawBalance, @NonNull TextView inviteBalance,
      @NonNull TextView inviteTitle, @NonNull TextView inviteToRecharge,
      @NonNull TextView inviteWithdraw, @NonNull TextView inviteWithdrawBalance,
      @NonNull TextView rechargeBalance, @NonNull TextView rechargeHint,
      @NonNull TextView rechargeTitle, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.chatBalance = chatBalance;
    this.chatTitle = chatTitle;
    this.chatToRecharge = chatToRecharge;
    this.chatWithdraw = chatWithdraw;
    this.chatWithdrawBalance = chatWithdrawBalance;
    this.inviteBalance = inviteBalance;
    this.inviteTitle = inviteTitle;
    this.inviteToRecharge = inviteToRecharge;
    this.inviteWithdraw = inviteWithdraw;
    this.inviteWithdrawBalance = inviteWithdrawBalance;
    this.rechargeBalance = rechargeBalance;
    this.rechargeHint = rechargeHint;
    this.rechargeTitle = rechargeTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not tailored to any container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added manually below, so bind
    // always receives the inflated root itself, not the parent. A true flag with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.withdraw_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, 'id' holds its id for the error message.
    int id;
    // The chat ids are checked first, then invite, then recharge, and the toolbar last. A layout
    // missing several ids reports only the first in that order, so restoring one id can make the
    // next missing one appear on the following run.
    missingId: {
      id = R.id.chat_balance;
      // findViewById searches the root and its descendants, so these ids may sit at any depth
      // under the LinearLayout, not only as its direct children.
      TextView chatBalance = rootView.findViewById(id);
      if (chatBalance == null) {
        break missingId;
      }

      id = R.id.chat_title;
      TextView chatTitle = rootView.findViewById(id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.chat_to_recharge;
      TextView chatToRecharge = rootView.findViewById(id);
      if (chatToRecharge == null) {
        break missingId;
      }

      id = R.id.chat_withdraw;
      TextView chatWithdraw = rootView.findViewById(id);
      if (chatWithdraw == null) {
        break missingId;
      }

      id = R.id.chat_withdraw_balance;
      TextView chatWithdrawBalance = rootView.findViewById(id);
      if (chatWithdrawBalance == null) {
        break missingId;
      }

      id = R.id.invite_balance;
      TextView inviteBalance = rootView.findViewById(id);
      if (inviteBalance == null) {
        break missingId;
      }

      id = R.id.invite_title;
      TextView inviteTitle = rootView.findViewById(id);
      if (inviteTitle == null) {
        break missingId;
      }

      id = R.id.invite_to_recharge;
      TextView inviteToRecharge = rootView.findViewById(id);
      if (inviteToRecharge == null) {
        break missingId;
      }

      id = R.id.invite_withdraw;
      TextView inviteWithdraw = rootView.findViewById(id);
      if (inviteWithdraw == null) {
        break missingId;
      }

      id = R.id.invite_withdraw_balance;
      TextView inviteWithdrawBalance = rootView.findViewById(id);
      if (inviteWithdrawBalance == null) {
        break missingId;
      }

      id = R.id.recharge_balance;
      TextView rechargeBalance = rootView.findViewById(id);
      if (rechargeBalance == null) {
        break missingId;
      }

      id = R.id.recharge_hint;
      TextView rechargeHint = rootView.findViewById(id);
      if (rechargeHint == null) {
        break missingId;
      }

      id = R.id.recharge_title;
      TextView rechargeTitle = rootView.findViewById(id);
      if (rechargeTitle == null) {
        break missingId;
      }

      // Example: if both chat_title and toolbar are missing, the block is left at chat_title, and
      // toolbar is never looked up.
      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout. Otherwise ClassCastException is
      // thrown even though all fourteen lookups succeeded.
      return new WithdrawLayoutBinding((LinearLayout) rootView, chatBalance, chatTitle,
          chatToRecharge, chatWithdraw, chatWithdrawBalance, inviteBalance, inviteTitle,
          inviteToRecharge, inviteWithdraw, inviteWithdrawBalance, rechargeBalance, rechargeHint,
          rechargeTitle, toolbar);
    }
    // id holds whichever resource broke the block, and getResourceName turns it into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
