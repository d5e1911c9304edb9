/*
 * Wraps the confirm-dialog layout: a root LinearLayout plus the dialog_cancel and dialog_sure text
 * views, the gift_hint text, the gift_img image and the gift_mojing text. Both inflate overloads
 * end in bind. Callers can also call bind on a view tree they already have. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first absent id, so
 * every public field is non-null once an instance exists.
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

public final class GiftConfrimDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView giftHint;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView giftMojing;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private GiftConfrimDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogSure, @NonNull TextView giftHint,
      @NonNull ImageView giftImg, @NonNull TextView giftMojing) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogSure = dialogSure;
    this.giftHint = giftHint;
    this.giftImg = giftImg;
    this.giftMojing = giftMojing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftConfrimDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftConfrimDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false keeps inflate returning the layout's own root rather than the
    // parent, while the parent still supplies layout params. Attaching is done by hand below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.gift_confrim_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftConfrimDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      TextView dialogSure = rootView.findViewById(id);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.gift_hint;
      TextView giftHint = rootView.findViewById(id);
      if (giftHint == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_mojing;
      TextView giftMojing = rootView.findViewById(id);
      if (giftMojing == null) {
        break missingId;
      }

      return new GiftConfrimDialogLayoutBinding((LinearLayout) rootView, dialogCancel, dialogSure,
          giftHint, giftImg, giftMojing);
    }
    // Example: if dialog_cancel is found but dialog_sure is not, id still holds R.id.dialog_sure
    // here. The message names that id, and gift_hint onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
