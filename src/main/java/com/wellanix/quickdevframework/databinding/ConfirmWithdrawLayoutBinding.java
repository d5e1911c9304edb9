/*
 * Looks up and holds the eighteen child views of the confirm_withdraw_layout resource under a
 * LinearLayout root. There are TextViews, RelativeLayout containers, ImageViews, one EditText and
 * one custom ToolbarView. Both inflate overloads inflate the resource and pass its root to bind.
 * bind searches the ids one by one in a fixed order and stops at the first that finds nothing,
 * reporting that id by name. Callers reach the views only through the public final fields, which
 * are all set once in the private constructor.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ToolbarView;

public final class ConfirmWithdrawLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addWxHint;

  @NonNull
  public final TextView addZfbAccount;

  @NonNull
  public final TextView appealWithdraw;

  @NonNull
  public final RelativeLayout cashLayout;

  @NonNull
  public final TextView cashType;

  @NonNull
  public final TextView exWithdrawMoney;

  @NonNull
  public final TextView exWithdrawTime;

  @NonNull
  public final EditText takeOutCashNum;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView weixinAccount;

  @NonNull
  public final ImageView weixinIcon;

  @NonNull
  public final RelativeLayout weixinLayout;

  @NonNull
  public final ImageView weixinSelect;

  @NonNull
  public final TextView withdrawHint;

  @NonNull
  public final TextView zfbAccount;

  @NonNull
  public final ImageView zfbIcon;

  @NonNull
  public final RelativeLayout zfbLayout;

  @NonNull
  public final ImageView zfbSelect;

  /**
   * Takes the root and the eighteen children in the order bind finds them. It is private, so the
   * only way to get an instance is through bind after all lookups have returned non-null.
   */
  private ConfirmWithdrawLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addWxHint, @NonNull TextView addZfbAccount,
      @NonNull TextView appealWithdraw, @NonNull RelativeLayout cashLayout,
      @NonNull TextView cashType, @NonNull TextView exWithdrawMoney,
      @NonNull TextView exWithdrawTime, @NonNull EditText takeOutCashNum,
      @NonNull ToolbarView toolbar, @NonNull TextView weixinAccount, @NonNull ImageView weixinIcon,
      @NonNull RelativeLayout weixinLayout, @NonNull ImageView weixinSelect,
      @NonNull TextView withdrawHint, @NonNull TextView zfbAccount, @NonNull ImageView zfbIcon,
      @NonNull RelativeLayout zfbLayout, @NonNull ImageView zfbSelect) {
    this.rootView = rootView;
    this.addWxHint = addWxHint;
    this.addZfbAccount = addZfbAccount;
    this.appealWithdraw = appealWithdraw;
    this.cashLayout = cashLayout;
    this.cashType = cashType;
    this.exWithdrawMoney = exWithdrawMoney;
    this.exWithdrawTime = exWithdrawTime;
    this.takeOutCashNum = takeOutCashNum;
    this.toolbar = toolbar;
    this.weixinAccount = weixinAccount;
    this.weixinIcon = weixinIcon;
    this.weixinLayout = weixinLayout;
    this.weixinSelect = weixinSelect;
    this.withdrawHint = withdrawHint;
    this.zfbAccount = zfbAccount;
    this.zfbIcon = zfbIcon;
    this.zfbLayout = zfbLayout;
    this.zfbSelect = zfbSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params. The returned root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false gives the root params suited to that
    // parent without adding it. The if below then attaches it only on request, and it calls
    // addView on parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.confirm_withdraw_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmWithdrawLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Every lookup first stores its id in id, so when a break leaves this block, id names the view
    // that was missing. The lookup order therefore decides which id is reported when several are
    // absent. If both cash_type and zfb_icon are missing, only cash_type appears in the message,
    // because its lookup comes first.
    missingId: {
      id = R.id.add_wx_hint;
      TextView addWxHint = (TextView) rootView.findViewById(id);
      if (addWxHint == null) {
        break missingId;
      }

      id = R.id.add_zfb_account;
      TextView addZfbAccount = (TextView) rootView.findViewById(id);
      if (addZfbAccount == null) {
        break missingId;
      }

      id = R.id.appeal_withdraw;
      TextView appealWithdraw = (TextView) rootView.findViewById(id);
      if (appealWithdraw == null) {
        break missingId;
      }

      id = R.id.cash_layout;
      RelativeLayout cashLayout = (RelativeLayout) rootView.findViewById(id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.cash_type;
      TextView cashType = (TextView) rootView.findViewById(id);
      if (cashType == null) {
        break missingId;
      }

      id = R.id.ex_withdraw_money;
      TextView exWithdrawMoney = (TextView) rootView.findViewById(id);
      if (exWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.ex_withdraw_time;
      TextView exWithdrawTime = (TextView) rootView.findViewById(id);
      if (exWithdrawTime == null) {
        break missingId;
      }

      // The cast requires the view under take_out_cash_num to be an EditText or a subclass. A view
      // of another class throws ClassCastException here rather than the missing-view error below.
      id = R.id.take_out_cash_num;
      EditText takeOutCashNum = (EditText) rootView.findViewById(id);
      if (takeOutCashNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The same cast rule holds for this custom view class. A different view under the toolbar id
      // fails at this line, before the null check runs.
      ToolbarView toolbar = (ToolbarView) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weixin_account;
      TextView weixinAccount = (TextView) rootView.findViewById(id);
      if (weixinAccount == null) {
        break missingId;
      }

      id = R.id.weixin_icon;
      ImageView weixinIcon = (ImageView) rootView.findViewById(id);
      if (weixinIcon == null) {
        break missingId;
      }

      id = R.id.weixin_layout;
      RelativeLayout weixinLayout = (RelativeLayout) rootView.findViewById(id);
      if (weixinLayout == null) {
        break missingId;
      }

      id = R.id.weixin_select;
      ImageView weixinSelect = (ImageView) rootView.findViewById(id);
      if (weixinSelect == null) {
        break missingId;
      }

      id = R.id.withdraw_hint;
      TextView withdrawHint = (TextView) rootView.findViewById(id);
      if (withdrawHint == null) {
        break missingId;
      }

      id = R.id.zfb_account;
      TextView zfbAccount = (TextView) rootView.findViewById(id);
      if (zfbAccount == null) {
        break missingId;
      }

      id = R.id.zfb_icon;
      ImageView zfbIcon = (ImageView) rootView.findViewById(id);
      if (zfbIcon == null) {
        break missingId;
      }

      id = R.id.zfb_layout;
      RelativeLayout zfbLayout = (RelativeLayout) rootView.findViewById(id);
      if (zfbLayout == null) {
        break missingId;
      }

      id = R.id.zfb_select;
      ImageView zfbSelect = (ImageView) rootView.findViewById(id);
      if (zfbSelect == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root itself is cast without a
      // lookup, so it must be a LinearLayout for the binding to be built.
      return new ConfirmWithdrawLayoutBinding((LinearLayout) rootView, addWxHint, addZfbAccount,
          appealWithdraw, cashLayout, cashType, exWithdrawMoney, exWithdrawTime, takeOutCashNum,
          toolbar, weixinAccount, weixinIcon, weixinLayout, weixinSelect, withdrawHint, zfbAccount,
          zfbIcon, zfbLayout, zfbSelect);
    }
    // getResourceName turns the numeric id into its package:type/entry name. The exception message
    // then shows a readable resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
