/*
 * Holds typed references to the views of the earn_mojing_dialog_layout resource: a
 * ConstraintLayout root and seven children. Both inflate methods end in bind, which can also be
 * called on a tree inflated elsewhere. bind looks up each child once in a fixed order. It either
 * builds the object or throws on the first child it cannot find, so a returned instance never has
 * a null field.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class EarnMojingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView inviteIns1;

  @NonNull
  public final TextView inviteIns2;

  @NonNull
  public final TextView inviteIns3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view3;

  private EarnMojingDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull TextView inviteIns1, @NonNull TextView inviteIns2, @NonNull TextView inviteIns3,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view3) {
    this.rootView = rootView;
    this.close = close;
    this.inviteIns1 = inviteIns1;
    this.inviteIns2 = inviteIns2;
    this.inviteIns3 = inviteIns3;
    this.textView = textView;
    this.textView2 = textView2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarnMojingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarnMojingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params for the root and is never asked to
    // attach, because then it would return the parent instead of the layout root. Attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.earn_mojing_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnMojingDialogLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.invite_ins_1;
      TextView inviteIns1 = rootView.findViewById(id);
      if (inviteIns1 == null) {
        break missingId;
      }

      id = R.id.invite_ins_2;
      TextView inviteIns2 = rootView.findViewById(id);
      if (inviteIns2 == null) {
        break missingId;
      }

      id = R.id.invite_ins_3;
      TextView inviteIns3 = rootView.findViewById(id);
      if (inviteIns3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new EarnMojingDialogLayoutBinding((ConstraintLayout) rootView, close, inviteIns1,
          inviteIns2, inviteIns3, textView, textView2, view3);
    }
    // Example: if close and all three invite_ins views resolve but textView does not, id holds
    // R.id.textView and the message ends with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
