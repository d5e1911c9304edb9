/*
 * Holds typed references to a toolbar layout whose root is a FrameLayout: a back image, title and
 * right-side text views, and a divider typed as TextView. Creation runs from inflate to bind. bind
 * checks four child ids in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class WidgetToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView divider;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private WidgetToolbarBinding(@NonNull FrameLayout rootView, @NonNull TextView divider,
      @NonNull ImageView imgBack, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgBack = imgBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added afterwards,
    // and in that case a null parent fails on addView.
    View root = inflater.inflate(R.layout.widget_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolbarBinding bind(@NonNull View rootView) {
    // On the first missing child, 'id' holds its id for the error message.
    int id;
    // Order matters only for the error message: with both img_back and tv_title missing, the
    // message reports img_back, because the block is left at the first miss.
    missingId: {
      id = R.id.divider;
      // The assignment from the generic findViewById casts to TextView, so a view with this id of
      // another class throws ClassCastException instead of breaking out.
      TextView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws after all four lookups have
      // succeeded.
      return new WidgetToolbarBinding((FrameLayout) rootView, divider, imgBack, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
