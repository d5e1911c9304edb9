/*
 * Binds chat_object_dialog_layout, a LinearLayout holding four required TextViews. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds each TextView by id in a
 * fixed order and throws on the first one that is absent. Otherwise it builds the binding through
 * the private constructor.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class ChatObjectDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView complainTa;

  @NonNull
  public final TextView focusTa;

  @NonNull
  public final TextView taSpace;

  /**
   * Reached only from bind, after all four views have been found.
   */
  private ChatObjectDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView complainTa, @NonNull TextView focusTa, @NonNull TextView taSpace) {
    this.rootView = rootView;
    this.close = close;
    this.complainTa = complainTa;
    this.focusTa = focusTa;
    this.taSpace = taSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatObjectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatObjectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added to below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_object_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatObjectDialogLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup so that a break leaves it on the missing view. With
    // close, complain_ta, focus_ta and ta_space checked in that order, a layout lacking both
    // focus_ta and ta_space reports focus_ta.
    missingId: {
      id = R.id.close;
      // A view of another class under this id fails with ClassCastException on assignment rather
      // than with the missing-view error.
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.complain_ta;
      TextView complainTa = rootView.findViewById(id);
      if (complainTa == null) {
        break missingId;
      }

      id = R.id.focus_ta;
      TextView focusTa = rootView.findViewById(id);
      if (focusTa == null) {
        break missingId;
      }

      id = R.id.ta_space;
      TextView taSpace = rootView.findViewById(id);
      if (taSpace == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes after every lookup has passed.
      return new ChatObjectDialogLayoutBinding((LinearLayout) rootView, close, complainTa, focusTa,
          taSpace);
    }
    // The resource name, not the raw number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
