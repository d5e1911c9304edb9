/*
 * Binds the download_apk_layout resource: a RelativeLayout root holding a ProgressBar and a
 * TextView. Both inflate overloads inflate the resource and give the root to bind. bind looks up
 * the bar first and the text second, and throws with the resource name of the first id that finds
 * nothing.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class DownloadApkLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressDrawable;

  @NonNull
  public final TextView progressText;

  private DownloadApkLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressDrawable, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressDrawable = progressDrawable;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadApkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadApkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to set the root's layout params. Adding to it is done by the branch
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.download_apk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadApkLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.progress_drawable;
      ProgressBar progressDrawable = (ProgressBar) rootView.findViewById(id);
      if (progressDrawable == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = (TextView) rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root is cast without a lookup, so a root of
      // another class throws ClassCastException here instead of the missing-view error.
      return new DownloadApkLayoutBinding((RelativeLayout) rootView, progressDrawable,
          progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
