/*
 * Binds the dialog_system_alert resource: a LinearLayout root holding three TextViews. inflate
 * produces the view tree and passes its root to bind. bind fills the fields by searching the
 * confirm id first and then the two content ids. It throws on the first id it cannot find, so a
 * binding exists only with all three views present.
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

public final class DialogSystemAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSystemAlertConfirm;

  @NonNull
  public final TextView dialogSystemAlertTvContent1;

  @NonNull
  public final TextView dialogSystemAlertTvContent2;

  /**
   * Private, so bind is the only caller and has already checked every argument for null before
   * this runs.
   */
  private DialogSystemAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSystemAlertConfirm, @NonNull TextView dialogSystemAlertTvContent1,
      @NonNull TextView dialogSystemAlertTvContent2) {
    this.rootView = rootView;
    this.dialogSystemAlertConfirm = dialogSystemAlertConfirm;
    this.dialogSystemAlertTvContent1 = dialogSystemAlertTvContent1;
    this.dialogSystemAlertTvContent2 = dialogSystemAlertTvContent2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching parent without
    // adding it. The branch below attaches it only on request, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_system_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemAlertBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.dialog_system_alert_confirm;
      TextView dialogSystemAlertConfirm = (TextView) rootView.findViewById(id);
      if (dialogSystemAlertConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_system_alert_tv_content1;
      TextView dialogSystemAlertTvContent1 = (TextView) rootView.findViewById(id);
      if (dialogSystemAlertTvContent1 == null) {
        break missingId;
      }

      id = R.id.dialog_system_alert_tv_content2;
      TextView dialogSystemAlertTvContent2 = (TextView) rootView.findViewById(id);
      if (dialogSystemAlertTvContent2 == null) {
        break missingId;
      }

      return new DialogSystemAlertBinding((LinearLayout) rootView, dialogSystemAlertConfirm,
          dialogSystemAlertTvContent1, dialogSystemAlertTvContent2);
    }
    // getResourceName maps the numeric id left by the break to its package:type/entry name, so the
    // message shows which view was missing instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
