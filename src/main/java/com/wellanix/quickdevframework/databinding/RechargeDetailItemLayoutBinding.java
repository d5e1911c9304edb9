/*
 * Holds typed references to the content, time and title views of recharge_detail_item_layout,
 * whose root is a RelativeLayout rather than a LinearLayout. bind checks the three views in order
 * and throws on the first missing, so a binding always carries all three.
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

/**
 * A view binding for recharge_detail_item_layout.xml
 */
public final class RechargeDetailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private RechargeDetailItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the new root; if attachToParent is true, the root
    // is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.recharge_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeDetailItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break names the view that was absent.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new RechargeDetailItemLayoutBinding((RelativeLayout) rootView, content, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first id not found; later ids are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
