/*
 * Provides typed fields for the free_message_dialog_layout resource: four text views (cancel, free
 * count, price, send) and two divider views. Both inflate methods lead to bind, which finds each
 * child by ID in a fixed order. It fails on the first one missing; otherwise it returns a binding
 * whose fields are all non-null.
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

public final class FreeMessageDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Both dividers are typed as plain View, so any view class under these IDs is accepted and their
   * lookups involve no narrowing cast that could fail.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView freeCount;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView send;

  private FreeMessageDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull View divider, @NonNull View divider2, @NonNull TextView freeCount,
      @NonNull TextView price, @NonNull TextView send) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider = divider;
    this.divider2 = divider2;
    this.freeCount = freeCount;
    this.price = price;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent.
    // The addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.free_message_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeMessageDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first and a null view breaks out of the block. So if cancel and
    // divider are found but divider2 is missing, the exception below names divider2.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.free_count;
      TextView freeCount = rootView.findViewById(id);
      if (freeCount == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new FreeMessageDialogLayoutBinding((LinearLayout) rootView, cancel, divider, divider2,
          freeCount, price, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
