/*
 * Binds the user_space_info_layout tree, rooted at a LinearLayout, to sixteen typed child
 * references so callers skip repeated lookups. Either inflate overload builds the tree and hands
 * its root to bind, and bind can also take a tree inflated elsewhere. bind resolves every child by
 * ID and either returns a fully populated binding or throws, so no public field of a returned
 * instance is null.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class UserSpaceInfoLayoutBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ageLayout;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView answerRate;

  @NonNull
  public final TextView connectionRate;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final TextView platformId;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView videoTime;

  /**
   * Private so instances come only from bind, which passes the constructor only views it has
   * found.
   */
  private UserSpaceInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ageLayout, @NonNull TextView ageText, @NonNull TextView answerRate,
      @NonNull TextView connectionRate, @NonNull View divider, @NonNull ImageView levelImage,
      @NonNull ImageView memberImage, @NonNull TextView platformId, @NonNull TextView price,
      @NonNull ImageView sexIcon, @NonNull TextView signature, @NonNull TextView title,
      @NonNull ImageView userIcon, @NonNull TextView userName, @NonNull ImageView videoIcon,
      @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.ageLayout = ageLayout;
    this.ageText = ageText;
    this.answerRate = answerRate;
    this.connectionRate = connectionRate;
    this.divider = divider;
    this.levelImage = levelImage;
    this.memberImage = memberImage;
    this.platformId = platformId;
    this.price = price;
    this.sexIcon = sexIcon;
    this.signature = signature;
    this.title = title;
    this.userIcon = userIcon;
    this.userName = userName;
    this.videoIcon = videoIcon;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSpaceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root of the resource are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSpaceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that inflate returns the layout root itself and bind receives
    // it; the following lines attach it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_space_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSpaceInfoLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the resource ID of
    // the lookup that failed.
    int id;
    // Each step sets id before searching and leaves the block at the first null, which skips the
    // constructor. Steps run in field order, so if both age_layout and price are absent only
    // age_layout is reported.
    missingId: {
      id = R.id.age_layout;
      // findViewById searches rootView and its descendants. The result is assigned to the declared
      // type, so a view of another class under this ID throws ClassCastException instead of
      // reaching the null check.
      LinearLayout ageLayout = rootView.findViewById(id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.answer_rate;
      TextView answerRate = rootView.findViewById(id);
      if (answerRate == null) {
        break missingId;
      }

      id = R.id.connection_rate;
      TextView connectionRate = rootView.findViewById(id);
      if (connectionRate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.level_image;
      ImageView levelImage = rootView.findViewById(id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.member_image;
      ImageView memberImage = rootView.findViewById(id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.platform_id;
      TextView platformId = rootView.findViewById(id);
      if (platformId == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sex_icon;
      ImageView sexIcon = rootView.findViewById(id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = rootView.findViewById(id);
      if (videoTime == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed; a root of another type throws
      // ClassCastException here.
      return new UserSpaceInfoLayoutBinding((LinearLayout) rootView, ageLayout, ageText,
          answerRate, connectionRate, divider, levelImage, memberImage, platformId, price, sexIcon,
          signature, title, userIcon, userName, videoIcon, videoTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that handle this case must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
