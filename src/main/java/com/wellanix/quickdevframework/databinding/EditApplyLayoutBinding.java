/*
 * Binds the edit_apply_layout resource, whose root is a LinearLayout, to six typed child fields,
 * one of them a ToolbarView from an outside widget library. The inflate methods create the tree
 * and hand it to bind. bind resolves the children in declaration order and stops at the first one
 * that is absent, reporting it by resource name. A finished instance therefore has every field
 * set.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ToolbarView;

public final class EditApplyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editHint;

  @NonNull
  public final LinearLayout editUserInfo;

  @NonNull
  public final LinearLayout editVideo;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView userinfoCheck;

  @NonNull
  public final TextView videoCheck;

  private EditApplyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView editHint,
      @NonNull LinearLayout editUserInfo, @NonNull LinearLayout editVideo,
      @NonNull ToolbarView toolbar, @NonNull TextView userinfoCheck, @NonNull TextView videoCheck) {
    this.rootView = rootView;
    this.editHint = editHint;
    this.editUserInfo = editUserInfo;
    this.editVideo = editVideo;
    this.toolbar = toolbar;
    this.userinfoCheck = userinfoCheck;
    this.videoCheck = videoCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is not attached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_apply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditApplyLayoutBinding bind(@NonNull View rootView) {
    // Only the last assigned id matters on failure; because lookups run top to bottom, a tree
    // lacking both edit_hint and toolbar reports edit_hint.
    int id;
    missingId: {
      id = R.id.edit_hint;
      TextView editHint = rootView.findViewById(id);
      if (editHint == null) {
        break missingId;
      }

      id = R.id.edit_user_info;
      LinearLayout editUserInfo = rootView.findViewById(id);
      if (editUserInfo == null) {
        break missingId;
      }

      id = R.id.edit_video;
      LinearLayout editVideo = rootView.findViewById(id);
      if (editVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById's result is cast at this assignment, so a view with this id that is not a
      // ToolbarView throws ClassCastException instead of reaching the null check.
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userinfo_check;
      TextView userinfoCheck = rootView.findViewById(id);
      if (userinfoCheck == null) {
        break missingId;
      }

      id = R.id.video_check;
      TextView videoCheck = rootView.findViewById(id);
      if (videoCheck == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; calling bind on another
      // view type fails here even when all six children exist.
      return new EditApplyLayoutBinding((LinearLayout) rootView, editHint, editUserInfo, editVideo,
          toolbar, userinfoCheck, videoCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
