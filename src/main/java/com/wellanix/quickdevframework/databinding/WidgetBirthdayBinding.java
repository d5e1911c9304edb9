/*
 * Binds the widget_birthday tree, a LinearLayout holding day, month and year wheel pickers, to
 * typed fields. The lookups in bind run day, month, year. The first one that is absent ends the
 * block and is reported by resource name, and the binding is built only when all three exist.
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

public final class WidgetBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker wheelDay;

  @NonNull
  public final WheelPicker wheelMonth;

  @NonNull
  public final WheelPicker wheelYear;

  private WidgetBirthdayBinding(@NonNull LinearLayout rootView, @NonNull WheelPicker wheelDay,
      @NonNull WheelPicker wheelMonth, @NonNull WheelPicker wheelYear) {
    this.rootView = rootView;
    this.wheelDay = wheelDay;
    this.wheelMonth = wheelMonth;
    this.wheelYear = wheelYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root for bind. Attaching on request
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBirthdayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wheel_day;
      // Each found view must be a WheelPicker; another type under the ID throws ClassCastException
      // on assignment.
      WheelPicker wheelDay = rootView.findViewById(id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelPicker wheelMonth = rootView.findViewById(id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_year;
      WheelPicker wheelYear = rootView.findViewById(id);
      if (wheelYear == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout throws ClassCastException
      // only after all three pickers are found.
      return new WidgetBirthdayBinding((LinearLayout) rootView, wheelDay, wheelMonth, wheelYear);
    }
    // For example, with the day and month pickers present and year absent, id is R.id.wheel_year
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
