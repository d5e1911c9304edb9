/*
 * Binds the edit_input_layout resource, a LinearLayout root with one EditText and one text view,
 * to typed fields. Both inflate paths end in bind, which looks up the two children and, before any
 * object is built, throws naming the first missing one.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class EditInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final EditText editContent;

  private EditInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogSure,
      @NonNull EditText editContent) {
    this.rootView = rootView;
    this.dialogSure = dialogSure;
    this.editContent = editContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout root and not parent;
    // parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.edit_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInputLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id last looked up; if dialog_sure is missing, the edit_content lookup never runs
    // and the error names dialog_sure.
    int id;
    missingId: {
      id = R.id.dialog_sure;
      TextView dialogSure = rootView.findViewById(id);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new EditInputLayoutBinding((LinearLayout) rootView, dialogSure, editContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
