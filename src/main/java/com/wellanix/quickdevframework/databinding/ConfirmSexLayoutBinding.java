/*
 * Gives typed access to the views of the confirm_sex_layout resource: a LinearLayout root and four
 * TextViews. Both inflate overloads end in bind, which looks up each child by id in a fixed order.
 * It then either builds the binding or throws an exception naming the first id it could not find.
 * The constructor is private, so a binding exists only after every lookup has succeeded.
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

public final class ConfirmSexLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView title;

  private ConfirmSexLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView content1,
      @NonNull TextView dialogCancel, @NonNull TextView dialogSure, @NonNull TextView title) {
    this.rootView = rootView;
    this.content1 = content1;
    this.dialogCancel = dialogCancel;
    this.dialogSure = dialogSure;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmSexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmSexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that fit that
    // container, and attaching is left to the next step so that attachToParent alone decides it.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.confirm_sex_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmSexLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.content_1;
      TextView content1 = (TextView) rootView.findViewById(id);
      // A missing view breaks out of the labelled block, skipping the return, with id still
      // holding the id just searched. For example, if content_1 is found but dialog_cancel is
      // absent, the message names dialog_cancel.
      if (content1 == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = (TextView) rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      TextView dialogSure = (TextView) rootView.findViewById(id);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ConfirmSexLayoutBinding((LinearLayout) rootView, content1, dialogCancel,
          dialogSure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
