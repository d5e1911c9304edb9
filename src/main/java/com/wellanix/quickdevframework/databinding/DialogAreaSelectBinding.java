/*
 * Binds the dialog_area_select resource: a FrameLayout root, a CitySelectView and two TextViews.
 * inflate creates the view tree and passes its root to bind. bind searches the ids in a fixed
 * order and builds the binding only if all three are found; otherwise it throws with the name of
 * the first missing one.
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
import com.pelsalio.widget.CitySelectView;

public final class DialogAreaSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CitySelectView cityView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVerify;

  private DialogAreaSelectBinding(@NonNull FrameLayout rootView, @NonNull CitySelectView cityView,
      @NonNull TextView tvCancel, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.cityView = cityView;
    this.tvCancel = tvCancel;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root params that fit the
    // parent. Attachment then happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_area_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaSelectBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.city_view;
      CitySelectView cityView = (CitySelectView) rootView.findViewById(id);
      // city_view is searched first, so if it and tv_cancel are both absent, the exception names
      // city_view. The break leaves id on the id just tried, and the lines after the block turn
      // that id into the message.
      if (cityView == null) {
        break missingId;
      }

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

      return new DialogAreaSelectBinding((FrameLayout) rootView, cityView, tvCancel, tvVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
