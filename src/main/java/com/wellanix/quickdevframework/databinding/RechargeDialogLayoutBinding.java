/*
 * Holds typed references to the seven child views of recharge_dialog_layout: two image views, two
 * text views, two more image views and two RelativeLayout rows, under a LinearLayout root. inflate
 * creates the layout and passes its root to bind, which finds each view by id in a fixed order and
 * throws on the first one missing, so every field of a binding is set.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

/**
 * A view binding for recharge_dialog_layout.xml
 */
public final class RechargeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView goBuy;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView selectWx;

  @NonNull
  public final ImageView selectZfb;

  @NonNull
  public final RelativeLayout wxpayLayout;

  @NonNull
  public final RelativeLayout zfbLayout;

  private RechargeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeDialog, @NonNull TextView goBuy, @NonNull TextView price,
      @NonNull ImageView selectWx, @NonNull ImageView selectZfb,
      @NonNull RelativeLayout wxpayLayout, @NonNull RelativeLayout zfbLayout) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.goBuy = goBuy;
    this.price = price;
    this.selectWx = selectWx;
    this.selectZfb = selectZfb;
    this.wxpayLayout = wxpayLayout;
    this.zfbLayout = zfbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the root itself rather than the parent;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.recharge_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break out of this block leaves the failed id for the
    // message below.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.go_buy;
      TextView goBuy = rootView.findViewById(id);
      if (goBuy == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.select_wx;
      ImageView selectWx = rootView.findViewById(id);
      if (selectWx == null) {
        break missingId;
      }

      id = R.id.select_zfb;
      ImageView selectZfb = rootView.findViewById(id);
      if (selectZfb == null) {
        break missingId;
      }

      id = R.id.wxpay_layout;
      RelativeLayout wxpayLayout = rootView.findViewById(id);
      if (wxpayLayout == null) {
        break missingId;
      }

      id = R.id.zfb_layout;
      RelativeLayout zfbLayout = rootView.findViewById(id);
      if (zfbLayout == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RechargeDialogLayoutBinding((LinearLayout) rootView, closeDialog, goBuy, price,
          selectWx, selectZfb, wxpayLayout, zfbLayout);
    }
    // Converts the failed id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so a layout missing several views reports only the
    // earliest in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
