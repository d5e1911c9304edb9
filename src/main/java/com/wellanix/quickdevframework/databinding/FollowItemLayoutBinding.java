/*
 * Wraps the follow_item_layout resource, whose ConstraintLayout root holds a head portrait image
 * and four text views. Both inflate overloads end in bind. bind finds each child by ID and stops
 * at the first absent one; otherwise it passes them all to the private constructor.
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

public final class FollowItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView headPortrait;

  @NonNull
  public final TextView nickname;

  private FollowItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView age, @NonNull TextView follow, @NonNull ImageView headPortrait,
      @NonNull TextView nickname) {
    this.rootView = rootView;
    this.address = address;
    this.age = age;
    this.follow = follow;
    this.headPortrait = headPortrait;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to obtain matching layout params. The root is added to parent
    // below when attachToParent asks for it.
    View root = inflater.inflate(R.layout.follow_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id holding
    // the missing ID. For example, if address, age and follow are found but head_portrait is not,
    // the message names head_portrait and nickname is never looked up.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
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

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // at this cast.
      return new FollowItemLayoutBinding((ConstraintLayout) rootView, address, age, follow,
          headPortrait, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
