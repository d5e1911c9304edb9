/*
 * Holds typed references to the five child views of pic_share_layout under a LinearLayout root.
 * inflate creates the layout and passes its root to bind, which finds each view by id and throws
 * on the first one missing, so a binding exists only with every field set.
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

import com.wellanix.quickdevframework.R;

/**
 * A view binding for pic_share_layout.xml
 */
public final class PicShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteNum;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RelativeLayout shareImgLayout;

  @NonNull
  public final TextView shareName;

  @NonNull
  public final TextView shareTime;

  /**
   * Private, so the fields can only come from a successful bind.
   */
  private PicShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView inviteNum,
      @NonNull ImageView qrCode, @NonNull RelativeLayout shareImgLayout,
      @NonNull TextView shareName, @NonNull TextView shareTime) {
    this.rootView = rootView;
    this.inviteNum = inviteNum;
    this.qrCode = qrCode;
    this.shareImgLayout = shareImgLayout;
    this.shareName = shareName;
    this.shareTime = shareTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added by hand afterwards, and
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.pic_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block early with id still holding the failed id, which the
    // throw below reports.
    missingId: {
      id = R.id.invite_num;
      TextView inviteNum = rootView.findViewById(id);
      if (inviteNum == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.share_img_layout;
      RelativeLayout shareImgLayout = rootView.findViewById(id);
      if (shareImgLayout == null) {
        break missingId;
      }

      id = R.id.share_name;
      TextView shareName = rootView.findViewById(id);
      if (shareName == null) {
        break missingId;
      }

      id = R.id.share_time;
      TextView shareTime = rootView.findViewById(id);
      if (shareTime == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PicShareLayoutBinding((LinearLayout) rootView, inviteNum, qrCode, shareImgLayout,
          shareName, shareTime);
    }
    // The resource name of the first missing id makes the failure point at the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
