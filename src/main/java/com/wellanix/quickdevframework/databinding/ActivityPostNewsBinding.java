/*
 * Binds the activity_post_news layout, a ConstraintLayout with an EditText, a sortable nine-photo
 * picker, a ToolbarView, a TextView and two plain views named line1 and line2. bind checks the six
 * ids in a fixed order and only then builds the binding, and both inflate overloads end in bind.
 * Callers get final, non-null references to each view, with the root exposed through getRoot.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ToolbarView;

public final class ActivityPostNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEditNews;

  /**
   * line1 and line2 are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final BGASortableNinePhotoLayout photoPicker;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvPostContentLength;

  private ActivityPostNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etEditNews, @NonNull View line1, @NonNull View line2,
      @NonNull BGASortableNinePhotoLayout photoPicker, @NonNull ToolbarView toolbar,
      @NonNull TextView tvPostContentLength) {
    this.rootView = rootView;
    this.etEditNews = etEditNews;
    this.line1 = line1;
    this.line2 = line2;
    this.photoPicker = photoPicker;
    this.toolbar = toolbar;
    this.tvPostContentLength = tvPostContentLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, so parent affects layout
    // parameters even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_post_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostNewsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a null result breaks out with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.et_edit_news;
      EditText etEditNews = rootView.findViewById(id);
      if (etEditNews == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.photo_picker;
      // findViewById infers its type from this assignment, so a view under photo_picker of another
      // class throws ClassCastException here rather than breaking out.
      BGASortableNinePhotoLayout photoPicker = rootView.findViewById(id);
      if (photoPicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_post_content_length;
      TextView tvPostContentLength = rootView.findViewById(id);
      if (tvPostContentLength == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, whatever views it contains.
      return new ActivityPostNewsBinding((ConstraintLayout) rootView, etEditNews, line1, line2,
          photoPicker, toolbar, tvPostContentLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
