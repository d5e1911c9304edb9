/*
 * Holds typed references to the views of the call_income_layout resource, whose root is a
 * RelativeLayout. inflate creates the root and calls bind. bind finds six children by ID, casts
 * the root, and passes everything to the private constructor, which only stores the references. No
 * instance is built unless every lookup succeeds, so each field refers to a view under the root. A
 * missing child is reported by its resource name in a NullPointerException.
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

public final class CallIncomeLayoutBinding implements ViewBinding {
  /**
   * The view bind received. getRoot and callIncomeLayout both refer to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView callIncomeBgImg;

  @NonNull
  public final TextView callIncomeDesc;

  @NonNull
  public final RelativeLayout callIncomeLayout;

  @NonNull
  public final ImageView incomeAcceptButton;

  @NonNull
  public final ImageView incomeHangupButton;

  @NonNull
  public final ImageView remoteAvatar;

  @NonNull
  public final TextView remoteNickname;

  private CallIncomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView callIncomeBgImg, @NonNull TextView callIncomeDesc,
      @NonNull RelativeLayout callIncomeLayout, @NonNull ImageView incomeAcceptButton,
      @NonNull ImageView incomeHangupButton, @NonNull ImageView remoteAvatar,
      @NonNull TextView remoteNickname) {
    this.rootView = rootView;
    this.callIncomeBgImg = callIncomeBgImg;
    this.callIncomeDesc = callIncomeDesc;
    this.callIncomeLayout = callIncomeLayout;
    this.incomeAcceptButton = incomeAcceptButton;
    this.incomeHangupButton = incomeHangupButton;
    this.remoteAvatar = remoteAvatar;
    this.remoteNickname = remoteNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallIncomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallIncomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params but is not attached during inflation.
    // The addView below does that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.call_income_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallIncomeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the first view not
    // found. For example, if remote_avatar were missing, the four lookups before it would succeed
    // and the message would end in id/remote_avatar.
    missingId: {
      id = R.id.call_income_bg_img;
      ImageView callIncomeBgImg = rootView.findViewById(id);
      if (callIncomeBgImg == null) {
        break missingId;
      }

      id = R.id.call_income_desc;
      TextView callIncomeDesc = rootView.findViewById(id);
      if (callIncomeDesc == null) {
        break missingId;
      }

      // The root is the callIncomeLayout view itself. This cast runs only after the first two
      // lookups succeed, and it throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout callIncomeLayout = (RelativeLayout) rootView;

      id = R.id.income_accept_button;
      ImageView incomeAcceptButton = rootView.findViewById(id);
      if (incomeAcceptButton == null) {
        break missingId;
      }

      id = R.id.income_hangup_button;
      ImageView incomeHangupButton = rootView.findViewById(id);
      if (incomeHangupButton == null) {
        break missingId;
      }

      id = R.id.remote_avatar;
      ImageView remoteAvatar = rootView.findViewById(id);
      if (remoteAvatar == null) {
        break missingId;
      }

      id = R.id.remote_nickname;
      TextView remoteNickname = rootView.findViewById(id);
      if (remoteNickname == null) {
        break missingId;
      }

      return new CallIncomeLayoutBinding((RelativeLayout) rootView, callIncomeBgImg, callIncomeDesc,
          callIncomeLayout, incomeAcceptButton, incomeHangupButton, remoteAvatar,
          remoteNickname);
    }
    // getResourceName maps the integer ID to its package:type/entry form so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
