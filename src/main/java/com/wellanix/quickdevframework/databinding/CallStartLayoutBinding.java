/*
 * Holds typed references to the views of the call_start_layout resource, whose root is a
 * RelativeLayout. inflate inflates the root and passes it to bind. bind finds five children by ID,
 * casts the root, and calls the private constructor, which just stores the references. Every field
 * is set only when all lookups succeed, so an instance never holds a missing view.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class CallStartLayoutBinding implements ViewBinding {
  /**
   * The view bind received. getRoot returns it, and callStartLayout holds the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView callStartBgImg;

  @NonNull
  public final RelativeLayout callStartLayout;

  @NonNull
  public final TextView callStateDesc;

  @NonNull
  public final ImageView calleeAvatar;

  @NonNull
  public final TextView calleeNickname;

  @NonNull
  public final ImageView hangupButton;

  private CallStartLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView callStartBgImg, @NonNull RelativeLayout callStartLayout,
      @NonNull TextView callStateDesc, @NonNull ImageView calleeAvatar,
      @NonNull TextView calleeNickname, @NonNull ImageView hangupButton) {
    this.rootView = rootView;
    this.callStartBgImg = callStartBgImg;
    this.callStartLayout = callStartLayout;
    this.callStateDesc = callStateDesc;
    this.calleeAvatar = calleeAvatar;
    this.calleeNickname = calleeNickname;
    this.hangupButton = hangupButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. When attachToParent is true, addView
    // attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.call_start_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallStartLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in a fixed order, and each one records its ID in id first. The first missing
    // view breaks out with id naming it. For example, if callee_nickname were absent, the message
    // would end in id/callee_nickname even if hangup_button were also missing.
    missingId: {
      id = R.id.call_start_bg_img;
      ImageView callStartBgImg = rootView.findViewById(id);
      if (callStartBgImg == null) {
        break missingId;
      }

      // The root is the callStartLayout view, so it is cast rather than found. A root that is not
      // a RelativeLayout throws ClassCastException here, after call_start_bg_img was found.
      RelativeLayout callStartLayout = (RelativeLayout) rootView;

      id = R.id.call_state_desc;
      TextView callStateDesc = rootView.findViewById(id);
      if (callStateDesc == null) {
        break missingId;
      }

      id = R.id.callee_avatar;
      ImageView calleeAvatar = rootView.findViewById(id);
      if (calleeAvatar == null) {
        break missingId;
      }

      id = R.id.callee_nickname;
      TextView calleeNickname = rootView.findViewById(id);
      if (calleeNickname == null) {
        break missingId;
      }

      id = R.id.hangup_button;
      ImageView hangupButton = rootView.findViewById(id);
      if (hangupButton == null) {
        break missingId;
      }

      return new CallStartLayoutBinding((RelativeLayout) rootView, callStartBgImg, callStartLayout,
          callStateDesc, calleeAvatar, calleeNickname, hangupButton);
    }
    // Turns the integer ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
