/*
 * Binds the share_task_dialog_layout resource, whose root is a RelativeLayout, to thirteen child
 * views: TextViews, an ImageView, several LinearLayouts, a ScrollIndicatorView, a ViewPager and a
 * plain View. inflate creates the tree unattached and hands its root to bind. bind finds each
 * child by id in a fixed order and either builds the binding or throws a NullPointerException
 * carrying the first absent id's resource name. Every public field is final and set once by the
 * private constructor, so a binding, once made, always holds all thirteen views.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.wellanix.quickdevframework.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class ShareTaskDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copyText;

  /**
   * Declared as a plain View, so any view type under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView saveImg;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * bind only checks that this view exists; it does no setup of the indicator and does not link it
   * to shareViewpager.
   */
  @NonNull
  public final ScrollIndicatorView shareTabIndicator;

  @NonNull
  public final ViewPager shareViewpager;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout viewQqFriend;

  @NonNull
  public final LinearLayout viewQqSpace;

  @NonNull
  public final LinearLayout viewSaveImg;

  @NonNull
  public final TextView viewShareCancel;

  @NonNull
  public final LinearLayout viewWeixinCircle;

  @NonNull
  public final LinearLayout viewWeixinFriend;

  private ShareTaskDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView copyText,
      @NonNull View divider, @NonNull ImageView saveImg, @NonNull LinearLayout shareLayout,
      @NonNull ScrollIndicatorView shareTabIndicator, @NonNull ViewPager shareViewpager,
      @NonNull TextView text, @NonNull LinearLayout viewQqFriend, @NonNull LinearLayout viewQqSpace,
      @NonNull LinearLayout viewSaveImg, @NonNull TextView viewShareCancel,
      @NonNull LinearLayout viewWeixinCircle, @NonNull LinearLayout viewWeixinFriend) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.divider = divider;
    this.saveImg = saveImg;
    this.shareLayout = shareLayout;
    this.shareTabIndicator = shareTabIndicator;
    this.shareViewpager = shareViewpager;
    this.text = text;
    this.viewQqFriend = viewQqFriend;
    this.viewQqSpace = viewQqSpace;
    this.viewSaveImg = viewSaveImg;
    this.viewShareCancel = viewShareCancel;
    this.viewWeixinCircle = viewWeixinCircle;
    this.viewWeixinFriend = viewWeixinFriend;
  }

  /**
   * Returns RelativeLayout rather than View, so callers can use it as a RelativeLayout without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root's layout params are not
   * made for a container.
   */
  @NonNull
  public static ShareTaskDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareTaskDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make the root's layout params for
    // that parent while still returning the root itself; true would return parent, which bind
    // would then search and cast instead.
    View root = inflater.inflate(R.layout.share_task_dialog_layout, parent, false);
    // parent must be non-null when this flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareTaskDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching so that, on a miss, id names that view: a
      // layout lacking view_save_img passes the first nine checks and breaks with id set to
      // R.id.view_save_img.
      id = R.id.copy_text;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.save_img;
      ImageView saveImg = rootView.findViewById(id);
      if (saveImg == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_tab_indicator;
      ScrollIndicatorView shareTabIndicator = rootView.findViewById(id);
      if (shareTabIndicator == null) {
        break missingId;
      }

      id = R.id.share_viewpager;
      ViewPager shareViewpager = rootView.findViewById(id);
      if (shareViewpager == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view_qq_friend;
      LinearLayout viewQqFriend = rootView.findViewById(id);
      if (viewQqFriend == null) {
        break missingId;
      }

      id = R.id.view_qq_space;
      LinearLayout viewQqSpace = rootView.findViewById(id);
      if (viewQqSpace == null) {
        break missingId;
      }

      id = R.id.view_save_img;
      LinearLayout viewSaveImg = rootView.findViewById(id);
      if (viewSaveImg == null) {
        break missingId;
      }

      id = R.id.view_share_cancel;
      TextView viewShareCancel = rootView.findViewById(id);
      if (viewShareCancel == null) {
        break missingId;
      }

      id = R.id.view_weixin_circle;
      LinearLayout viewWeixinCircle = rootView.findViewById(id);
      if (viewWeixinCircle == null) {
        break missingId;
      }

      id = R.id.view_weixin_friend;
      LinearLayout viewWeixinFriend = rootView.findViewById(id);
      if (viewWeixinFriend == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast requires the layout root to be
      // a RelativeLayout.
      return new ShareTaskDialogLayoutBinding((RelativeLayout) rootView, copyText, divider, saveImg,
          shareLayout, shareTabIndicator, shareViewpager, text, viewQqFriend, viewQqSpace,
          viewSaveImg, viewShareCancel, viewWeixinCircle, viewWeixinFriend);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
