/*
 * Holds the views of the dialog_age_select resource: a FrameLayout root, two TextViews and a
 * BirthdaySelectView. The inflate overloads produce the view tree, and bind fills the fields by
 * searching for three ids in order. If any id is absent, bind throws with that id's resource name.
 * Because the constructor is private, every instance has all fields set and non-null.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.BirthdaySelectView;

public final class DialogAgeSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final BirthdaySelectView wheelBirthday;

  private DialogAgeSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvVerify, @NonNull BirthdaySelectView wheelBirthday) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvVerify = tvVerify;
    this.wheelBirthday = wheelBirthday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for its layout params, never attached by the inflater.
    // The branch below adds it when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_age_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgeSelectBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = (TextView) rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.wheel_birthday;
      // The cast needs the view under wheel_birthday to be of the BirthdaySelectView class.
      // Another view class fails with ClassCastException here, while an absent view leads to the
      // missing-id exception instead.
      BirthdaySelectView wheelBirthday = (BirthdaySelectView) rootView.findViewById(id);
      if (wheelBirthday == null) {
        break missingId;
      }

      return new DialogAgeSelectBinding((FrameLayout) rootView, tvCancel, tvVerify, wheelBirthday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
