/*
 * Binds four views under a FrameLayout root: two TextViews, an ImageView and a Button. inflate
 * builds the tree and passes its root to bind. bind looks up each id in turn. It either builds the
 * holder through the private constructor or throws NullPointerException naming the first missing
 * id.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class NewUserGiftDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content1;

  @NonNull
  public final ImageView dialogTitleImg;

  @NonNull
  public final TextView explainTitle;

  /**
   * Typed as Button, so bind's assignment throws ClassCastException if the view with this id is
   * not a Button.
   */
  @NonNull
  public final Button iKnowWarn;

  private NewUserGiftDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView content1, @NonNull ImageView dialogTitleImg,
      @NonNull TextView explainTitle, @NonNull Button iKnowWarn) {
    this.rootView = rootView;
    this.content1 = content1;
    this.dialogTitleImg = dialogTitleImg;
    this.explainTitle = explainTitle;
    this.iKnowWarn = iKnowWarn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserGiftDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserGiftDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the FrameLayout root rather than the parent; attaching, which
    // needs a non-null parent, follows.
    View root = inflater.inflate(R.layout.new_user_gift_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserGiftDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Worked case: with content_1 present and dialog_title_img absent, the second break fires, id
    // holds R.id.dialog_title_img, and that name goes into the exception message.
    missingId: {
      id = R.id.content_1;
      TextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.dialog_title_img;
      ImageView dialogTitleImg = rootView.findViewById(id);
      if (dialogTitleImg == null) {
        break missingId;
      }

      id = R.id.explain_title;
      TextView explainTitle = rootView.findViewById(id);
      if (explainTitle == null) {
        break missingId;
      }

      id = R.id.i_know_warn;
      Button iKnowWarn = rootView.findViewById(id);
      if (iKnowWarn == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast expects a FrameLayout.
      return new NewUserGiftDialogLayoutBinding((FrameLayout) rootView, content1, dialogTitleImg,
          explainTitle, iKnowWarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
