/*
 * Binds a search result row, whose ConstraintLayout root holds three ImageViews and two TextViews.
 * The inflate overloads inflate the row and pass its root to bind. bind looks up the five children
 * in order and then reuses the root as searchResultItem. It either builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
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
 * A view binding for search_item_layout.xml
 */
public final class SearchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headPortrait;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView platformId;

  /**
   * bind sets this to the root itself and never looks it up, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout searchResultItem;

  private SearchItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headPortrait, @NonNull ImageView levelImg,
      @NonNull ImageView memberImage, @NonNull TextView nickname, @NonNull TextView platformId,
      @NonNull ConstraintLayout searchResultItem) {
    this.rootView = rootView;
    this.headPortrait = headPortrait;
    this.levelImg = levelImg;
    this.memberImage = memberImage;
    this.nickname = nickname;
    this.platformId = platformId;
    this.searchResultItem = searchResultItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind expects. A caller
    // asking to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.search_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported. If level_img and nickname were both
    // absent, the message would name level_img, because the block is left at the first null.
    missingId: {
      id = R.id.head_portrait;
      ImageView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = rootView.findViewById(id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.member_image;
      ImageView memberImage = rootView.findViewById(id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.platform_id;
      TextView platformId = rootView.findViewById(id);
      if (platformId == null) {
        break missingId;
      }

      // No lookup happens here. The cast runs only after all five children are found, so a root of
      // another type throws ClassCastException only at this point.
      ConstraintLayout searchResultItem = (ConstraintLayout) rootView;

      return new SearchItemLayoutBinding((ConstraintLayout) rootView, headPortrait, levelImg,
          memberImage, nickname, platformId, searchResultItem);
    }
    // id holds the ID of the lookup that returned null. getResourceName gives its package:id/name
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
