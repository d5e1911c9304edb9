/*
 * Wraps a login edit-field layout whose root is a RelativeLayout, and keeps typed references to
 * its text field, icon, code text view and divider. Both inflate overloads end in bind. bind looks
 * up each child by id and builds the binding only when all four are present. Otherwise it throws
 * before any object is made, so callers never get a half-filled binding.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

/**
 * Only bind calls the private constructor, and every field is final. A binding therefore points at
 * the same four child views, all non-null, for its whole life.
 */
public final class WidgetEditLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView imgEditIcon;

  @NonNull
  public final TextView tvEditCode;

  @NonNull
  public final View viewEditCodeDivide;

  private WidgetEditLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText editContent,
      @NonNull ImageView imgEditIcon, @NonNull TextView tvEditCode,
      @NonNull View viewEditCodeDivide) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.imgEditIcon = imgEditIcon;
    this.tvEditCode = tvEditCode;
    this.viewEditCodeDivide = viewEditCodeDivide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEditLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEditLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though inflation never attaches, so the root's layout params are
    // built for that container. Attaching is done separately below, so attachToParent true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.widget_edit_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEditLoginBinding bind(@NonNull View rootView) {
    // On the first missing child, 'id' holds its id for the error message.
    int id;
    // Labeled block: every failed lookup jumps past the return to the throw below, and only the
    // path where all lookups succeed returns from inside it.
    missingId: {
      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.img_edit_icon;
      ImageView imgEditIcon = rootView.findViewById(id);
      if (imgEditIcon == null) {
        break missingId;
      }

      id = R.id.tv_edit_code;
      TextView tvEditCode = rootView.findViewById(id);
      if (tvEditCode == null) {
        break missingId;
      }

      id = R.id.view_edit_code_divide;
      View viewEditCodeDivide = rootView.findViewById(id);
      if (viewEditCodeDivide == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all four ids were found.
      return new WidgetEditLoginBinding((RelativeLayout) rootView, editContent, imgEditIcon,
          tvEditCode, viewEditCodeDivide);
    }
    // Example: if img_edit_icon is absent, edit_content has already been found and id still holds
    // R.id.img_edit_icon. The message then names img_edit_icon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
