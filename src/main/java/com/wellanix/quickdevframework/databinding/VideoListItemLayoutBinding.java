/*
 * Binds the video_list_item_layout tree, rooted at a ConstraintLayout, to six child views and to
 * the root itself. inflate builds the tree and delegates to bind. bind looks up each child by ID
 * in a fixed order and throws at the first one that is absent. rootView and videoItemLayout hold
 * the same ConstraintLayout object.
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

import com.wellanix.framework.widget.CustomRatingBar;
import com.wellanix.quickdevframework.R;

public final class VideoListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final CustomRatingBar evaluateStar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView signature;

  /**
   * The same object as rootView, exposed publicly under this name; getRoot returns it as well.
   */
  @NonNull
  public final ConstraintLayout videoItemLayout;

  private VideoListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatButton, @NonNull TextView cityText,
      @NonNull CustomRatingBar evaluateStar, @NonNull ImageView image, @NonNull TextView price,
      @NonNull TextView signature, @NonNull ConstraintLayout videoItemLayout) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.cityText = cityText;
    this.evaluateStar = evaluateStar;
    this.image = image;
    this.price = price;
    this.signature = signature;
    this.videoItemLayout = videoItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the flag false the inflater returns the item root, not the parent. Attaching follows
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.video_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_button;
      ImageView chatButton = rootView.findViewById(id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.evaluate_star;
      // The view under evaluate_star must be a CustomRatingBar or a subclass of it; any other type
      // throws ClassCastException on assignment.
      CustomRatingBar evaluateStar = rootView.findViewById(id);
      if (evaluateStar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      // The root needs no lookup because it is the item layout itself. id is left unchanged here,
      // and a root that is not a ConstraintLayout throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout videoItemLayout = (ConstraintLayout) rootView;

      return new VideoListItemLayoutBinding((ConstraintLayout) rootView, chatButton, cityText,
          evaluateStar, image, price, signature, videoItemLayout);
    }
    // id holds the ID of the first view not found. For example, if chat_button through price are
    // found but signature is not, the message names signature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
