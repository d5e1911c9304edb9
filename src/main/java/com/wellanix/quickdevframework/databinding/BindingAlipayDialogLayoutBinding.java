/*
 * Binds a dialog layout: a LinearLayout with a title TextView, two EditTexts for account and name,
 * and two TextViews named bindingAccount and cancel. bind checks the five ids in a fixed order and
 * constructs the binding only when every view is present; both inflate overloads end in bind, so
 * each instance carries non-null references.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

/**
 * Fields are final and set only by the private constructor, which bind alone calls after all
 * lookups succeed.
 */
public final class BindingAlipayDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindingAccount;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editName;

  @NonNull
  public final TextView title;

  private BindingAlipayDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindingAccount, @NonNull TextView cancel, @NonNull EditText editAccount,
      @NonNull EditText editName, @NonNull TextView title) {
    this.rootView = rootView;
    this.bindingAccount = bindingAccount;
    this.cancel = cancel;
    this.editAccount = editAccount;
    this.editName = editName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindingAlipayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindingAlipayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at inflation; attaching happens afterwards and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.binding_alipay_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingAlipayDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.binding_account;
      TextView bindingAccount = rootView.findViewById(id);
      if (bindingAccount == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_account;
      EditText editAccount = rootView.findViewById(id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      // The title is looked up last, so it is reported only when every earlier id was found.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException here.
      return new BindingAlipayDialogLayoutBinding((LinearLayout) rootView, bindingAccount, cancel,
          editAccount, editName, title);
    }
    // Reached only by break; getResourceName turns the saved id into a name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
