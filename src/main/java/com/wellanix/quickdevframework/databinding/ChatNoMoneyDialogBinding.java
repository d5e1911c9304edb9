/*
 * Binds the chat_no_money_dialog layout: a LinearLayout root with six required children that bind
 * looks up by id. The inflate overloads build the tree and delegate to bind. bind stops at the
 * first missing id and throws with its resource name; otherwise it passes all six views to the
 * private constructor.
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

public final class ChatNoMoneyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as plain View, so bind accepts any widget class under this id, and callers get only the
   * View methods on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView freeMsgTitle;

  @NonNull
  public final TextView inviteFriend;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView recharge;

  /**
   * Private; bind is the only caller and has null-checked every argument before this point.
   */
  private ChatNoMoneyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull View divider, @NonNull TextView freeMsgTitle, @NonNull TextView inviteFriend,
      @NonNull TextView price, @NonNull TextView recharge) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider = divider;
    this.freeMsgTitle = freeMsgTitle;
    this.inviteFriend = inviteFriend;
    this.price = price;
    this.recharge = recharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNoMoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatNoMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params come from the parent when one is given;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.chat_no_money_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNoMoneyDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Lookups run in the order cancel, divider, free_msg_title, invite_friend, price, recharge,
    // and id is updated before each one. If price and recharge are both missing, the error names
    // price.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.free_msg_title;
      TextView freeMsgTitle = rootView.findViewById(id);
      if (freeMsgTitle == null) {
        break missingId;
      }

      id = R.id.invite_friend;
      TextView inviteFriend = rootView.findViewById(id);
      if (inviteFriend == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = rootView.findViewById(id);
      if (recharge == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new ChatNoMoneyDialogBinding((LinearLayout) rootView, cancel, divider, freeMsgTitle,
          inviteFriend, price, recharge);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
