/*
 * Wraps the edit_invite_code_layout resource: a LinearLayout root with an EditText and two text
 * views. inflate creates the tree and defers to bind, and bind may also be given a tree built
 * elsewhere. bind resolves the three children in order and throws for the first one it cannot
 * find, so a returned instance has all three fields set.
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

public final class EditInviteCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindingReferrer;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editReferrer;

  private EditInviteCodeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindingReferrer, @NonNull TextView cancel, @NonNull EditText editReferrer) {
    this.rootView = rootView;
    this.bindingReferrer = bindingReferrer;
    this.cancel = cancel;
    this.editReferrer = editReferrer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_invite_code_layout, parent, false);
    // Attached here and not by the inflater, so bind receives the layout root instead of parent; a
    // true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInviteCodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.binding_referrer;
      TextView bindingReferrer = rootView.findViewById(id);
      if (bindingReferrer == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_referrer;
      EditText editReferrer = rootView.findViewById(id);
      if (editReferrer == null) {
        break missingId;
      }

      return new EditInviteCodeLayoutBinding((LinearLayout) rootView, bindingReferrer, cancel,
          editReferrer);
    }
    // getResourceName turns the numeric id into a package:id/entry string, so a missing
    // edit_referrer is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
