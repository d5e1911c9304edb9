/*
 * Wraps the login screen layout in typed references to a FrameLayout root and nine required
 * children found by id. The inflate overloads load the layout and funnel into bind. bind checks
 * each child in a fixed order and builds the binding through the private constructor only when all
 * are present. Nothing here attaches listeners or changes any view; it only collects references
 * for the code that owns the screen.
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

/**
 * 登录页面的布局，包含QQ、微信和手机号登录的控件
 *
 */
public final class LoginLayoutBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind. A root that is not a FrameLayout makes bind throw a
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView isAgree;

  /**
   * A FrameLayout child found by id, separate from rootView even though both have the same type.
   */
  @NonNull
  public final FrameLayout isAgreeLayout;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final TextView qqLogin;

  @NonNull
  public final LinearLayout qqLoginLayout;

  @NonNull
  public final TextView userHint;

  @NonNull
  public final TextView weixinLogin;

  @NonNull
  public final LinearLayout weixinLoginLayout;

  private LoginLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView isAgree,
      @NonNull FrameLayout isAgreeLayout, @NonNull TextView phoneLogin,
      @NonNull LinearLayout privacyPolicyLayout, @NonNull TextView qqLogin,
      @NonNull LinearLayout qqLoginLayout, @NonNull TextView userHint,
      @NonNull TextView weixinLogin, @NonNull LinearLayout weixinLoginLayout) {
    this.rootView = rootView;
    this.isAgree = isAgree;
    this.isAgreeLayout = isAgreeLayout;
    this.phoneLogin = phoneLogin;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.qqLogin = qqLogin;
    this.qqLoginLayout = qqLoginLayout;
    this.userHint = userHint;
    this.weixinLogin = weixinLogin;
    this.weixinLoginLayout = weixinLoginLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the returned root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the call returns the layout root, which bind
    // requires. Passing a non-null parent still lets the inflater apply the parent's layout
    // params. The addView below is the only attachment and needs parent to be non-null when the
    // flag is true.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a null result can break straight out with id identifying
    // the failing view. findViewById searches the root and its descendants, and each result is
    // cast to the field's declared type. A view with the right id but wrong type throws
    // ClassCastException here.
    missingId: {
      id = R.id.is_agree;
      ImageView isAgree = (ImageView) rootView.findViewById(id);
      if (isAgree == null) {
        break missingId;
      }

      id = R.id.is_agree_layout;
      FrameLayout isAgreeLayout = (FrameLayout) rootView.findViewById(id);
      if (isAgreeLayout == null) {
        break missingId;
      }

      id = R.id.phone_login;
      TextView phoneLogin = (TextView) rootView.findViewById(id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      LinearLayout privacyPolicyLayout = (LinearLayout) rootView.findViewById(id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.qq_login;
      TextView qqLogin = (TextView) rootView.findViewById(id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.qq_login_layout;
      LinearLayout qqLoginLayout = (LinearLayout) rootView.findViewById(id);
      if (qqLoginLayout == null) {
        break missingId;
      }

      id = R.id.user_hint;
      TextView userHint = (TextView) rootView.findViewById(id);
      if (userHint == null) {
        break missingId;
      }

      id = R.id.weixin_login;
      TextView weixinLogin = (TextView) rootView.findViewById(id);
      if (weixinLogin == null) {
        break missingId;
      }

      // Last of the nine lookups. Reaching the constructor call below means every earlier check
      // passed and each field will be non-null.
      id = R.id.weixin_login_layout;
      LinearLayout weixinLoginLayout = (LinearLayout) rootView.findViewById(id);
      if (weixinLoginLayout == null) {
        break missingId;
      }

      return new LoginLayoutBinding((FrameLayout) rootView, isAgree, isAgreeLayout, phoneLogin,
          privacyPolicyLayout, qqLogin, qqLoginLayout, userHint, weixinLogin, weixinLoginLayout);
    }
    // Resolves the recorded id to its resource name so the exception message identifies the
    // missing view by name, not by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
