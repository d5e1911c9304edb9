/*
 * Binds the widget_bottom_tab tree, rooted at a FrameLayout, to thirteen child views: for each of
 * four name stems (circle, home, mine, msg) an ImageView, a TextView and a FrameLayout, plus
 * msgLayout. bind looks them up by kind, first all images, then msgLayout, then the texts, then
 * the containers, not stem by stem, so a missing view is reported in that order. Either a complete
 * binding is returned or a NullPointerException names the first absent ID.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class WidgetBottomTabBinding implements ViewBinding {
  /**
   * Root FrameLayout; none of the thirteen child fields refers to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgMine;

  @NonNull
  public final ImageView imgMsg;

  /**
   * Must be a LinearLayout, unlike the four view fields, which are FrameLayouts; a type mismatch
   * throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final FrameLayout viewCircle;

  @NonNull
  public final FrameLayout viewHome;

  @NonNull
  public final FrameLayout viewMine;

  @NonNull
  public final FrameLayout viewMsg;

  private WidgetBottomTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCircle,
      @NonNull ImageView imgHome, @NonNull ImageView imgMine, @NonNull ImageView imgMsg,
      @NonNull LinearLayout msgLayout, @NonNull TextView tvCircle, @NonNull TextView tvHome,
      @NonNull TextView tvMine, @NonNull TextView tvMsg, @NonNull FrameLayout viewCircle,
      @NonNull FrameLayout viewHome, @NonNull FrameLayout viewMine, @NonNull FrameLayout viewMsg) {
    this.rootView = rootView;
    this.imgCircle = imgCircle;
    this.imgHome = imgHome;
    this.imgMine = imgMine;
    this.imgMsg = imgMsg;
    this.msgLayout = msgLayout;
    this.tvCircle = tvCircle;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvMsg = tvMsg;
    this.viewCircle = viewCircle;
    this.viewHome = viewHome;
    this.viewMine = viewMine;
    this.viewMsg = viewMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the following lines so the inflater returns the tab root, not the parent;
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBottomTabBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that a break can report which view was missing.
    int id;
    missingId: {
      id = R.id.img_circle;
      ImageView imgCircle = rootView.findViewById(id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = rootView.findViewById(id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_mine;
      ImageView imgMine = rootView.findViewById(id);
      if (imgMine == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      // The fifth lookup, between the images and the texts; a failure here means all four images
      // were found.
      LinearLayout msgLayout = rootView.findViewById(id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = rootView.findViewById(id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.view_circle;
      // The containers are searched last, so a missing container is reported only when every
      // image, text and msg_layout is present.
      FrameLayout viewCircle = rootView.findViewById(id);
      if (viewCircle == null) {
        break missingId;
      }

      id = R.id.view_home;
      FrameLayout viewHome = rootView.findViewById(id);
      if (viewHome == null) {
        break missingId;
      }

      id = R.id.view_mine;
      FrameLayout viewMine = rootView.findViewById(id);
      if (viewMine == null) {
        break missingId;
      }

      id = R.id.view_msg;
      FrameLayout viewMsg = rootView.findViewById(id);
      if (viewMsg == null) {
        break missingId;
      }

      // The root cast runs after all thirteen lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException.
      return new WidgetBottomTabBinding((FrameLayout) rootView, imgCircle, imgHome, imgMine, imgMsg,
          msgLayout, tvCircle, tvHome, tvMine, tvMsg, viewCircle, viewHome, viewMine, viewMsg);
    }
    // For example, if tv_home and view_msg are both absent, the block ends at tv_home, the seventh
    // lookup, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
