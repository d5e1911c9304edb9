/*
 * Wraps the root of the call_parent_layout resource, a LinearLayout with no child views bound.
 * inflate creates that root and passes it to bind, which checks it and wraps it.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class CallParentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CallParentLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent set to true requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.call_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallParentLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView, and casting null succeeds.
    // Without this check, the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CallParentLayoutBinding((LinearLayout) rootView);
  }
}
