/*
 * Binds complain_item_layout, whose RelativeLayout root holds a title TextView. bind reuses the
 * root as complainItem and looks up only the title. As a result, complainItem and getRoot() return
 * the same object, and a missing title is the only failure reported by name.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class ComplainItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, since bind takes both from its argument.
   */
  @NonNull
  public final RelativeLayout complainItem;

  @NonNull
  public final TextView title;

  private ComplainItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout complainItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.complainItem = complainItem;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplainItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplainItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent, when given, only shapes layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.complain_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplainItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before the title is checked.
      RelativeLayout complainItem = (RelativeLayout) rootView;

      // title is the only id checked, so any thrown error names it.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ComplainItemLayoutBinding((RelativeLayout) rootView, complainItem, title);
    }
    // The resource name of the missing title goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
