/*
 * Exposes the views of the first_edit_info_layout resource as typed fields. There are four rows
 * (head image, nick, birthday, signature), each with a value view, an arrow image and a
 * RelativeLayout container, plus the skip and submitInfo text views. The inflate methods create
 * the root and pass it to bind, which looks up all fourteen child views in a fixed order and stops
 * at the first one that is absent. The private constructor runs only when every lookup succeeds,
 * so each public field of a finished binding is non-null.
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

public final class FirstEditInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final ImageView birthdayArrow;

  @NonNull
  public final RelativeLayout birthdayLayout;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView headImgArrow;

  @NonNull
  public final RelativeLayout headImgLayout;

  @NonNull
  public final TextView nick;

  @NonNull
  public final ImageView nickArrow;

  @NonNull
  public final RelativeLayout nickLayout;

  @NonNull
  public final TextView signature;

  @NonNull
  public final ImageView signatureArrow;

  @NonNull
  public final RelativeLayout signatureLayout;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView submitInfo;

  /**
   * Takes every view that bind has already found. Being private, it is reached only through bind,
   * which is what guarantees the fields are non-null.
   */
  private FirstEditInfoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView birthday,
      @NonNull ImageView birthdayArrow, @NonNull RelativeLayout birthdayLayout,
      @NonNull ImageView headImg, @NonNull ImageView headImgArrow,
      @NonNull RelativeLayout headImgLayout, @NonNull TextView nick, @NonNull ImageView nickArrow,
      @NonNull RelativeLayout nickLayout, @NonNull TextView signature,
      @NonNull ImageView signatureArrow, @NonNull RelativeLayout signatureLayout,
      @NonNull TextView skip, @NonNull TextView submitInfo) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayArrow = birthdayArrow;
    this.birthdayLayout = birthdayLayout;
    this.headImg = headImg;
    this.headImgArrow = headImgArrow;
    this.headImgLayout = headImgLayout;
    this.nick = nick;
    this.nickArrow = nickArrow;
    this.nickLayout = nickLayout;
    this.signature = signature;
    this.signatureArrow = signatureArrow;
    this.signatureLayout = signatureLayout;
    this.skip = skip;
    this.submitInfo = submitInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstEditInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstEditInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so its layout params are built for that parent, but it
    // is not attached here. attachToParent decides below whether addView adds it, so this method
    // adds the view at most once.
    View root = inflater.inflate(R.layout.first_edit_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstEditInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before calling findViewById, so a break out of this labelled
    // block leaves id naming the missing view. For example, if birthday and birthday_arrow are
    // found but birthday_layout is not, id equals R.id.birthday_layout when the break runs, and
    // every later lookup is skipped.
    missingId: {
      id = R.id.birthday;
      TextView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_arrow;
      ImageView birthdayArrow = rootView.findViewById(id);
      if (birthdayArrow == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      RelativeLayout birthdayLayout = rootView.findViewById(id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_img_arrow;
      ImageView headImgArrow = rootView.findViewById(id);
      if (headImgArrow == null) {
        break missingId;
      }

      id = R.id.head_img_layout;
      RelativeLayout headImgLayout = rootView.findViewById(id);
      if (headImgLayout == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.nick_arrow;
      ImageView nickArrow = rootView.findViewById(id);
      if (nickArrow == null) {
        break missingId;
      }

      id = R.id.nick_layout;
      RelativeLayout nickLayout = rootView.findViewById(id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.signature_arrow;
      ImageView signatureArrow = rootView.findViewById(id);
      if (signatureArrow == null) {
        break missingId;
      }

      id = R.id.signature_layout;
      RelativeLayout signatureLayout = rootView.findViewById(id);
      if (signatureLayout == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.submit_info;
      TextView submitInfo = rootView.findViewById(id);
      if (submitInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all the child lookups have passed.
      return new FirstEditInfoLayoutBinding((RelativeLayout) rootView, birthday, birthdayArrow,
          birthdayLayout, headImg, headImgArrow, headImgLayout, nick, nickArrow, nickLayout,
          signature, signatureArrow, signatureLayout, skip, submitInfo);
    }
    // getResourceName returns the full name of the missing ID, in the form package:id/entry, so
    // the message points to the exact entry absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
