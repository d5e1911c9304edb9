/*
 * Holds typed references to the five child views of a layout with a ConstraintLayout root: one
 * ImageView and four TextViews. inflate creates the view tree and forwards its root to bind. bind
 * looks up each id and builds the holder through the private constructor. If any id cannot be
 * found, it throws NullPointerException naming the first one it missed.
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

public final class MyGiftListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftInfo;

  @NonNull
  public final ImageView headPortrait;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userEarn;

  /**
   * Called only from bind once all five lookups succeeded, so none of the fields can be null.
   */
  private MyGiftListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftInfo, @NonNull ImageView headPortrait, @NonNull TextView nickname,
      @NonNull TextView time, @NonNull TextView userEarn) {
    this.rootView = rootView;
    this.giftInfo = giftInfo;
    this.headPortrait = headPortrait;
    this.nickname = nickname;
    this.time = time;
    this.userEarn = userEarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGiftListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGiftListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root even when a parent supplies layout
    // params; attaching, which needs a non-null parent, is done by addView below.
    View root = inflater.inflate(R.layout.my_gift_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGiftListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookup order decides which id is reported: if both nickname and time are absent, the break
    // after the nickname lookup fires first and only nickname is named.
    missingId: {
      id = R.id.gift_info;
      TextView giftInfo = rootView.findViewById(id);
      if (giftInfo == null) {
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

      id = R.id.user_earn;
      TextView userEarn = rootView.findViewById(id);
      if (userEarn == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout root; any other view type throws
      // ClassCastException here.
      return new MyGiftListItemLayoutBinding((ConstraintLayout) rootView, giftInfo, headPortrait,
          nickname, time, userEarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
