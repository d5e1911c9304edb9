/*
 * Binds a price picker, whose LinearLayout root holds two TextViews and a WheelPicker from the
 * aigestudio library. The inflate overloads inflate the layout and hand its root to bind. bind
 * fetches the three children by ID and builds the binding when all of them exist. Otherwise it
 * throws a NullPointerException that names the first absent ID.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.wellanix.quickdevframework.R;

/**
 * A view binding for select_price_layout.xml
 */
public final class SelectPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final WheelPicker wheelPrice;

  private SelectPriceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView leftText,
      @NonNull WheelPicker wheelPrice) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.leftText = leftText;
    this.wheelPrice = wheelPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. The optional addView
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.select_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPriceLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the exception after the labeled block can report
    // which view failed.
    int id;
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      // wheel_price is checked last. It is reported only when both TextViews were found.
      id = R.id.wheel_price;
      WheelPicker wheelPrice = rootView.findViewById(id);
      if (wheelPrice == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all three lookups. A root of another type throws
      // ClassCastException here.
      return new SelectPriceLayoutBinding((LinearLayout) rootView, confirmButton, leftText,
          wheelPrice);
    }
    // For example, if confirm_button and wheel_price were both absent, the block exits at the
    // first check and the message names confirm_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
