/*
 * Binds the video_player_layout tree, a LinearLayout root that holds a video player view, so
 * callers reach the player without lookups. bind does a single child lookup, and the root is
 * exposed both as rootView and as activityPlay.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class VideoPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityPlay;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private VideoPlayerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPlay, @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.activityPlay = activityPlay;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because it is never asked to attach. A true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.video_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root. This cast runs before any lookup, so a root of the wrong
      // type fails with ClassCastException before the player check.
      LinearLayout activityPlay = (LinearLayout) rootView;

      id = R.id.video_player;
      // This is the only lookup, so a missing-view failure always names video_player.
      StandardGSYVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new VideoPlayerLayoutBinding((LinearLayout) rootView, activityPlay, videoPlayer);
    }
    // Reached only when the player is absent, so id is always video_player here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
