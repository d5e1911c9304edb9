/*
 * Binds the auth_video_layout layout, a LinearLayout holding a ToolbarView, a GridLayout and three
 * TextViews. bind checks the five ids in order and builds the binding only when all are found, and
 * both inflate overloads go through bind.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ToolbarView;

public final class AuthVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView submitVideo;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView videoHint;

  /**
   * videoImg is a GridLayout container, not an ImageView, so callers work with its children rather
   * than setting an image on it.
   */
  @NonNull
  public final GridLayout videoImg;

  @NonNull
  public final TextView videoIns;

  private AuthVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView submitVideo, @NonNull ToolbarView toolbar, @NonNull TextView videoHint,
      @NonNull GridLayout videoImg, @NonNull TextView videoIns) {
    this.rootView = rootView;
    this.submitVideo = submitVideo;
    this.toolbar = toolbar;
    this.videoHint = videoHint;
    this.videoImg = videoImg;
    this.videoIns = videoIns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.auth_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so leaving the block by break keeps the id of the missing
    // view for the error.
    missingId: {
      id = R.id.submit_video;
      TextView submitVideo = rootView.findViewById(id);
      if (submitVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_hint;
      TextView videoHint = rootView.findViewById(id);
      if (videoHint == null) {
        break missingId;
      }

      id = R.id.video_img;
      GridLayout videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.video_ins;
      TextView videoIns = rootView.findViewById(id);
      if (videoIns == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException instead of
      // the missing-view exception.
      return new AuthVideoLayoutBinding((LinearLayout) rootView, submitVideo, toolbar, videoHint,
          videoImg, videoIns);
    }
    // getResourceName maps the saved numeric id to its resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
