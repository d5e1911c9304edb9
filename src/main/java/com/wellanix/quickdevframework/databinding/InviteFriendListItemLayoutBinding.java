/*
 * Binds one invite_friend_list_item_layout row, whose root is a ConstraintLayout rather than a
 * LinearLayout. It exposes two ImageViews and three TextViews as final fields. inflate builds the
 * row, optionally attaches it to a parent, and passes it to bind. bind finds all five children by
 * id before it calls the private constructor, so every instance refers to five existing child
 * views plus the root. If a child is missing, bind throws a NullPointerException that names that
 * child's id.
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
 * 邀请好友
 */
public final class InviteFriendListItemLayoutBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, which matches the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView certificationTime;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView registerTime;

  /**
   * Called only from bind, after all five lookups have returned non-null views.
   */
  private InviteFriendListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView certificationTime, @NonNull ImageView headImg,
      @NonNull ImageView levelImage, @NonNull TextView nickname, @NonNull TextView registerTime) {
    this.rootView = rootView;
    this.certificationTime = certificationTime;
    this.headImg = headImg;
    this.levelImage = levelImage;
    this.nickname = nickname;
    this.registerTime = registerTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the row's ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static InviteFriendListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the row root. A true
    // attachToParent then adds it to the parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.invite_friend_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from certification_time to register_time. If the first four are found and
    // register_time is missing, id ends as R.id.register_time, and that resource name appears in
    // the error.
    missingId: {
      id = R.id.certification_time;
      TextView certificationTime = rootView.findViewById(id);
      if (certificationTime == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.level_image;
      ImageView levelImage = rootView.findViewById(id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.register_time;
      TextView registerTime = rootView.findViewById(id);
      if (registerTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // even when all children exist.
      return new InviteFriendListItemLayoutBinding((ConstraintLayout) rootView, certificationTime,
          headImg, levelImage, nickname, registerTime);
    }
    // Only a failed lookup reaches this line, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
