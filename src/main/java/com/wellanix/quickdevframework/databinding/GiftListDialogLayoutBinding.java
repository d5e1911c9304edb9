/*
 * Binds the gift-list dialog layout: a RelativeLayout root with the close and title texts and a
 * view3 element. inflate builds the tree from gift_list_dialog_layout and defers to bind. bind
 * checks close, then title, then view3. On the first missing id it throws a NullPointerException
 * whose message carries that id's resource name.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class GiftListDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view3;

  private GiftListDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
      @NonNull TextView title, @NonNull View view3) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_list_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftListDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view3;
      // view3 is looked up as a plain View, so any widget carrying that id satisfies the check.
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new GiftListDialogLayoutBinding((RelativeLayout) rootView, close, title, view3);
    }
    // getResourceName yields the full package:type/entry form of the id. An id absent from the
    // resources makes this call throw a resource-not-found exception instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
