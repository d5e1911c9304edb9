/*
 * Binds a withdrawal form layout rooted at a RelativeLayout: an EditText take_out_cash_num, a
 * nested RelativeLayout cash_layout, a ToolbarView and four TextViews. inflate creates or attaches
 * the view, then always delegates to bind. bind resolves the seven children by id in a fixed order
 * and builds the binding only when all are found. On the first missing id it throws a
 * NullPointerException that names it.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ToolbarView;

public final class WithdrawToPrincipalLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appealWithdraw;

  /**
   * A separate RelativeLayout found by id beneath the root, not the root itself, unlike the
   * detailsItem pattern where a field aliases the root.
   */
  @NonNull
  public final RelativeLayout cashLayout;

  @NonNull
  public final TextView cashType;

  /**
   * The only editable child. bind needs the view with id take_out_cash_num to be an EditText or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final EditText takeOutCashNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView withdrawHint;

  private WithdrawToPrincipalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appealWithdraw, @NonNull RelativeLayout cashLayout,
      @NonNull TextView cashType, @NonNull EditText takeOutCashNum, @NonNull TextView title,
      @NonNull ToolbarView toolbar, @NonNull TextView withdrawHint) {
    this.rootView = rootView;
    this.appealWithdraw = appealWithdraw;
    this.cashLayout = cashLayout;
    this.cashType = cashType;
    this.takeOutCashNum = takeOutCashNum;
    this.title = title;
    this.toolbar = toolbar;
    this.withdrawHint = withdrawHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawToPrincipalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawToPrincipalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView runs afterwards, so a null
    // parent in that case throws there before bind is reached.
    View root = inflater.inflate(R.layout.withdraw_to_principal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawToPrincipalLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, 'id' holds its id for the error message.
    int id;
    // Any failed lookup leaves the block and reaches the throw below. Only when all seven views
    // exist does the return inside run.
    missingId: {
      id = R.id.appeal_withdraw;
      TextView appealWithdraw = rootView.findViewById(id);
      if (appealWithdraw == null) {
        break missingId;
      }

      id = R.id.cash_layout;
      RelativeLayout cashLayout = rootView.findViewById(id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.cash_type;
      TextView cashType = rootView.findViewById(id);
      if (cashType == null) {
        break missingId;
      }

      id = R.id.take_out_cash_num;
      EditText takeOutCashNum = rootView.findViewById(id);
      if (takeOutCashNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.withdraw_hint;
      TextView withdrawHint = rootView.findViewById(id);
      if (withdrawHint == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new WithdrawToPrincipalLayoutBinding((RelativeLayout) rootView, appealWithdraw,
          cashLayout, cashType, takeOutCashNum, title, toolbar, withdrawHint);
    }
    // Example: with cash_type missing, appeal_withdraw and cash_layout were found, id holds
    // R.id.cash_type, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
