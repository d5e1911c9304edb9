/*
 * Holds typed references to the views of the call_connected_layout resource, whose root is a
 * RelativeLayout. The views include two video surfaces of the imported TXCloudVideoView type as
 * well as buttons, labels and nested RelativeLayout groups. inflate produces the root view and
 * hands it to bind. bind finds all nineteen children by ID and then calls the private constructor,
 * which only copies the references into final fields. Because of this order, any instance has
 * every field set to a view found under the root. A layout missing an ID produces an exception,
 * not a partial binding.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class CallConnectedLayoutBinding implements ViewBinding {
  /**
   * The view bind received. getRoot returns it, and callConnectedLayout holds the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout balanceHint;

  @NonNull
  public final RelativeLayout callConnectedLayout;

  @NonNull
  public final ImageView callingBeautyButton;

  @NonNull
  public final RelativeLayout callingBottomLayout;

  @NonNull
  public final ImageView callingConfigButton;

  @NonNull
  public final TextView callingDuration;

  @NonNull
  public final ImageView callingGiftButton;

  @NonNull
  public final ImageView callingHangupButton;

  @NonNull
  public final ImageView callingRechargeButton;

  @NonNull
  public final RelativeLayout callingTopLayout;

  @NonNull
  public final ImageView id1;

  @NonNull
  public final ImageView id2;

  @NonNull
  public final ImageView id3;

  @NonNull
  public final TextView remoteUserNickname;

  @NonNull
  public final TextView settingCamera;

  @NonNull
  public final RelativeLayout settingDialog;

  @NonNull
  public final TextView settingMicrophone;

  @NonNull
  public final TextView settingSpeaker;

  /**
   * Typed as the video library's view class. bind requires the view under video_local_view to be
   * that class, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final TXCloudVideoView videoLocalView;

  @NonNull
  public final TXCloudVideoView videoRemoteView;

  private CallConnectedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout balanceHint, @NonNull RelativeLayout callConnectedLayout,
      @NonNull ImageView callingBeautyButton, @NonNull RelativeLayout callingBottomLayout,
      @NonNull ImageView callingConfigButton, @NonNull TextView callingDuration,
      @NonNull ImageView callingGiftButton, @NonNull ImageView callingHangupButton,
      @NonNull ImageView callingRechargeButton, @NonNull RelativeLayout callingTopLayout,
      @NonNull ImageView id1, @NonNull ImageView id2, @NonNull ImageView id3,
      @NonNull TextView remoteUserNickname, @NonNull TextView settingCamera,
      @NonNull RelativeLayout settingDialog, @NonNull TextView settingMicrophone,
      @NonNull TextView settingSpeaker, @NonNull TXCloudVideoView videoLocalView,
      @NonNull TXCloudVideoView videoRemoteView) {
    this.rootView = rootView;
    this.balanceHint = balanceHint;
    this.callConnectedLayout = callConnectedLayout;
    this.callingBeautyButton = callingBeautyButton;
    this.callingBottomLayout = callingBottomLayout;
    this.callingConfigButton = callingConfigButton;
    this.callingDuration = callingDuration;
    this.callingGiftButton = callingGiftButton;
    this.callingHangupButton = callingHangupButton;
    this.callingRechargeButton = callingRechargeButton;
    this.callingTopLayout = callingTopLayout;
    this.id1 = id1;
    this.id2 = id2;
    this.id3 = id3;
    this.remoteUserNickname = remoteUserNickname;
    this.settingCamera = settingCamera;
    this.settingDialog = settingDialog;
    this.settingMicrophone = settingMicrophone;
    this.settingSpeaker = settingSpeaker;
    this.videoLocalView = videoLocalView;
    this.videoRemoteView = videoRemoteView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallConnectedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallConnectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflation only uses parent for layout params. The root is
    // added to parent by addView below instead. This means attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.call_connected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child ID makes bind throw, and the freshly inflated root is then discarded. If
    // attachToParent was true, that root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CallConnectedLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in a fixed order, and each one stores its ID in id before searching. The first
    // null breaks out of the labeled block with id still naming that view, and later IDs are never
    // checked. For example, if setting_dialog were missing, the fourteen views before it would be
    // found and the message would end in id/setting_dialog.
    missingId: {
      id = R.id.balance_hint;
      RelativeLayout balanceHint = rootView.findViewById(id);
      if (balanceHint == null) {
        break missingId;
      }

      // The root is the callConnectedLayout view, so it is cast, not searched for. This cast runs
      // after the balance_hint lookup, so a root that is not a RelativeLayout reports a missing
      // balance_hint first if that ID is also absent. Otherwise it fails here with
      // ClassCastException.
      RelativeLayout callConnectedLayout = (RelativeLayout) rootView;

      id = R.id.calling_beauty_button;
      ImageView callingBeautyButton = rootView.findViewById(id);
      if (callingBeautyButton == null) {
        break missingId;
      }

      id = R.id.calling_bottom_layout;
      RelativeLayout callingBottomLayout = rootView.findViewById(id);
      if (callingBottomLayout == null) {
        break missingId;
      }

      id = R.id.calling_config_button;
      ImageView callingConfigButton = rootView.findViewById(id);
      if (callingConfigButton == null) {
        break missingId;
      }

      id = R.id.calling_duration;
      TextView callingDuration = rootView.findViewById(id);
      if (callingDuration == null) {
        break missingId;
      }

      id = R.id.calling_gift_button;
      ImageView callingGiftButton = rootView.findViewById(id);
      if (callingGiftButton == null) {
        break missingId;
      }

      id = R.id.calling_hangup_button;
      ImageView callingHangupButton = rootView.findViewById(id);
      if (callingHangupButton == null) {
        break missingId;
      }

      id = R.id.calling_recharge_button;
      ImageView callingRechargeButton = rootView.findViewById(id);
      if (callingRechargeButton == null) {
        break missingId;
      }

      id = R.id.calling_top_layout;
      RelativeLayout callingTopLayout = rootView.findViewById(id);
      if (callingTopLayout == null) {
        break missingId;
      }

      id = R.id.id_1;
      ImageView id1 = rootView.findViewById(id);
      if (id1 == null) {
        break missingId;
      }

      id = R.id.id_2;
      ImageView id2 = rootView.findViewById(id);
      if (id2 == null) {
        break missingId;
      }

      id = R.id.id_3;
      ImageView id3 = rootView.findViewById(id);
      if (id3 == null) {
        break missingId;
      }

      id = R.id.remote_user_nickname;
      TextView remoteUserNickname = rootView.findViewById(id);
      if (remoteUserNickname == null) {
        break missingId;
      }

      id = R.id.setting_camera;
      TextView settingCamera = rootView.findViewById(id);
      if (settingCamera == null) {
        break missingId;
      }

      id = R.id.setting_dialog;
      RelativeLayout settingDialog = rootView.findViewById(id);
      if (settingDialog == null) {
        break missingId;
      }

      id = R.id.setting_microphone;
      TextView settingMicrophone = rootView.findViewById(id);
      if (settingMicrophone == null) {
        break missingId;
      }

      id = R.id.setting_speaker;
      TextView settingSpeaker = rootView.findViewById(id);
      if (settingSpeaker == null) {
        break missingId;
      }

      id = R.id.video_local_view;
      // findViewById returns a value of the type it is assigned to. A view of another class under
      // this ID fails with ClassCastException, not with the missing-ID exception.
      TXCloudVideoView videoLocalView = rootView.findViewById(id);
      if (videoLocalView == null) {
        break missingId;
      }

      id = R.id.video_remote_view;
      TXCloudVideoView videoRemoteView = rootView.findViewById(id);
      if (videoRemoteView == null) {
        break missingId;
      }

      // Reached only after every lookup found a view. The root is passed twice: once as rootView
      // and once as callConnectedLayout.
      return new CallConnectedLayoutBinding((RelativeLayout) rootView, balanceHint,
          callConnectedLayout, callingBeautyButton, callingBottomLayout, callingConfigButton,
          callingDuration, callingGiftButton, callingHangupButton, callingRechargeButton,
          callingTopLayout, id1, id2, id3, remoteUserNickname, settingCamera, settingDialog,
          settingMicrophone, settingSpeaker, videoLocalView, videoRemoteView);
    }
    // Converts the failing integer ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
