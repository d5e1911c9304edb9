/*
 * Binds a row of the see-me list, whose ConstraintLayout root holds three TextViews and an
 * ImageView. The inflate overloads inflate the row and delegate to bind. bind looks up the four
 * children in a fixed order. It builds the binding when all of them are present, or otherwise
 * throws a NullPointerException naming the first absent ID.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

/**
 * A view binding for see_me_item_layout.xml
 */
public final class SeeMeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goUserspace;

  @NonNull
  public final ImageView headPortrait;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView time;

  private SeeMeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goUserspace, @NonNull ImageView headPortrait, @NonNull TextView nickname,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.goUserspace = goUserspace;
    this.headPortrait = headPortrait;
    this.nickname = nickname;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeMeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeMeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the row root that bind casts.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.see_me_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeMeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before running. When go_userspace and time are both absent, the
      // exception therefore reports go_userspace.
      id = R.id.go_userspace;
      TextView goUserspace = rootView.findViewById(id);
      if (goUserspace == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      ImageView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all lookups. A root of another type fails with
      // ClassCastException rather than the NullPointerException below.
      return new SeeMeItemLayoutBinding((ConstraintLayout) rootView, goUserspace, headPortrait,
          nickname, time);
    }
    // For example, if only the time TextView is absent, id is R.id.time and the message ends with
    // its package:id/time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
