/*
 * Holds typed references to the views of the call_audio_connected_layout resource, whose root is a
 * LinearLayout. Instances come from inflate, which inflates the layout and passes the result to
 * bind, or from calling bind directly on a view that is already inflated. The constructor is
 * private, so bind is the only place an instance is built. bind resolves every child ID first, so
 * once an instance exists, each public field refers to a view found under the root.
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

public final class CallAudioConnectedLayoutBinding implements ViewBinding {
  /**
   * This is the same object bind received. getRoot returns it, and callAudioConnectedLayout refers
   * to it as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioArrearsPrompt;

  @NonNull
  public final TextView audioCallTime;

  @NonNull
  public final ImageView audioGiveGift;

  @NonNull
  public final ImageView audioHangUp;

  @NonNull
  public final ImageView audioMute;

  @NonNull
  public final ImageView audioRecharge;

  @NonNull
  public final ImageView audioSpeaker;

  @NonNull
  public final ImageView audioUserAvatar;

  @NonNull
  public final ImageView audioUserBackend;

  @NonNull
  public final TextView audioUserName;

  @NonNull
  public final LinearLayout callAudioConnectedLayout;

  @NonNull
  public final TextView title;

  private CallAudioConnectedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioArrearsPrompt, @NonNull TextView audioCallTime,
      @NonNull ImageView audioGiveGift, @NonNull ImageView audioHangUp,
      @NonNull ImageView audioMute, @NonNull ImageView audioRecharge,
      @NonNull ImageView audioSpeaker, @NonNull ImageView audioUserAvatar,
      @NonNull ImageView audioUserBackend, @NonNull TextView audioUserName,
      @NonNull LinearLayout callAudioConnectedLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.audioArrearsPrompt = audioArrearsPrompt;
    this.audioCallTime = audioCallTime;
    this.audioGiveGift = audioGiveGift;
    this.audioHangUp = audioHangUp;
    this.audioMute = audioMute;
    this.audioRecharge = audioRecharge;
    this.audioSpeaker = audioSpeaker;
    this.audioUserAvatar = audioUserAvatar;
    this.audioUserBackend = audioUserBackend;
    this.audioUserName = audioUserName;
    this.callAudioConnectedLayout = callAudioConnectedLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallAudioConnectedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallAudioConnectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but it still receives the parent so the root's layout
    // params are built from it. Attaching is then done by addView below. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.call_audio_connected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the child lookups, so a layout that lacks any of the IDs fails here with the
    // exception built at the end of bind.
    return bind(root);
  }

  @NonNull
  public static CallAudioConnectedLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Each step sets id before calling findViewById, which searches the root and its descendants.
    // The first null result jumps past the return while id still holds that view's ID, so only the
    // first missing ID in this order is reported. For example, if audio_mute were absent, the four
    // views before it would be found and the message would end in id/audio_mute. A view of the
    // wrong type fails at its assignment with ClassCastException.
    missingId: {
      id = R.id.audio_arrears_prompt;
      TextView audioArrearsPrompt = rootView.findViewById(id);
      if (audioArrearsPrompt == null) {
        break missingId;
      }

      id = R.id.audio_call_time;
      TextView audioCallTime = rootView.findViewById(id);
      if (audioCallTime == null) {
        break missingId;
      }

      id = R.id.audio_give_gift;
      ImageView audioGiveGift = rootView.findViewById(id);
      if (audioGiveGift == null) {
        break missingId;
      }

      id = R.id.audio_hang_up;
      ImageView audioHangUp = rootView.findViewById(id);
      if (audioHangUp == null) {
        break missingId;
      }

      id = R.id.audio_mute;
      ImageView audioMute = rootView.findViewById(id);
      if (audioMute == null) {
        break missingId;
      }

      id = R.id.audio_recharge;
      ImageView audioRecharge = rootView.findViewById(id);
      if (audioRecharge == null) {
        break missingId;
      }

      id = R.id.audio_speaker;
      ImageView audioSpeaker = rootView.findViewById(id);
      if (audioSpeaker == null) {
        break missingId;
      }

      id = R.id.audio_user_avatar;
      ImageView audioUserAvatar = rootView.findViewById(id);
      if (audioUserAvatar == null) {
        break missingId;
      }

      id = R.id.audio_user_backend;
      ImageView audioUserBackend = rootView.findViewById(id);
      if (audioUserBackend == null) {
        break missingId;
      }

      id = R.id.audio_user_name;
      TextView audioUserName = rootView.findViewById(id);
      if (audioUserName == null) {
        break missingId;
      }

      // The root itself is the callAudioConnectedLayout view, so it is cast rather than looked up.
      // A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout callAudioConnectedLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new CallAudioConnectedLayoutBinding((LinearLayout) rootView, audioArrearsPrompt,
          audioCallTime, audioGiveGift, audioHangUp, audioMute, audioRecharge, audioSpeaker,
          audioUserAvatar, audioUserBackend, audioUserName, callAudioConnectedLayout, title);
    }
    // getResourceName turns the integer ID into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
