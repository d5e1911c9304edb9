/*
 * Binds the widget_area tree, a LinearLayout holding two wheel pickers, to typed fields. bind
 * finds wheel_city and then wheel_province and throws, naming the first one that is absent, so a
 * returned binding always has both pickers.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.wellanix.quickdevframework.R;

public final class WidgetAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker wheelCity;

  @NonNull
  public final WheelPicker wheelProvince;

  private WidgetAreaBinding(@NonNull LinearLayout rootView, @NonNull WheelPicker wheelCity,
      @NonNull WheelPicker wheelProvince) {
    this.rootView = rootView;
    this.wheelCity = wheelCity;
    this.wheelProvince = wheelProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because it is not attached during inflation, the layout root is returned. A non-null parent
    // is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wheel_city;
      // A view under this ID that is not a WheelPicker throws ClassCastException rather than the
      // missing-view error.
      WheelPicker wheelCity = rootView.findViewById(id);
      if (wheelCity == null) {
        break missingId;
      }

      id = R.id.wheel_province;
      WheelPicker wheelProvince = rootView.findViewById(id);
      if (wheelProvince == null) {
        break missingId;
      }

      // The root is cast only after both pickers are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new WidgetAreaBinding((LinearLayout) rootView, wheelCity, wheelProvince);
    }
    // If wheel_city is absent, wheel_province is never searched and only wheel_city is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
