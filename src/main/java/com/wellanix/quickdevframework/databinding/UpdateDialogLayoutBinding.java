/*
 * Binds the update_dialog_layout resource, a LinearLayout root, to four TextViews, a LinearLayout
 * and a Button. Both inflate variants build the tree detached and call bind. bind looks up the six
 * ids in a fixed order and stops at the first miss, throwing a NullPointerException named after
 * that id. Only bind reaches the private constructor, and only with all six views found.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class UpdateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelInstall;

  @NonNull
  public final TextView install;

  @NonNull
  public final LinearLayout selectUpdateLayout;

  /**
   * Typed as Button, so the view under update_now must be a Button or subclass; any other type
   * fails with ClassCastException at the lookup.
   */
  @NonNull
  public final Button updateNow;

  @NonNull
  public final TextView updateSize;

  @NonNull
  public final TextView updateVersionCode;

  private UpdateDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelInstall, @NonNull TextView install,
      @NonNull LinearLayout selectUpdateLayout, @NonNull Button updateNow,
      @NonNull TextView updateSize, @NonNull TextView updateVersionCode) {
    this.rootView = rootView;
    this.cancelInstall = cancelInstall;
    this.install = install;
    this.selectUpdateLayout = selectUpdateLayout;
    this.updateNow = updateNow;
    this.updateSize = updateSize;
    this.updateVersionCode = updateVersionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.update_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_install;
      TextView cancelInstall = rootView.findViewById(id);
      if (cancelInstall == null) {
        break missingId;
      }

      id = R.id.install;
      TextView install = rootView.findViewById(id);
      if (install == null) {
        break missingId;
      }

      id = R.id.select_update_Layout;
      LinearLayout selectUpdateLayout = rootView.findViewById(id);
      if (selectUpdateLayout == null) {
        break missingId;
      }

      // If the three lookups above succeed but update_now is absent, id becomes R.id.update_now,
      // the block is left, and update_size and update_versionCode are never searched.
      id = R.id.update_now;
      Button updateNow = rootView.findViewById(id);
      if (updateNow == null) {
        break missingId;
      }

      id = R.id.update_size;
      TextView updateSize = rootView.findViewById(id);
      if (updateSize == null) {
        break missingId;
      }

      id = R.id.update_versionCode;
      TextView updateVersionCode = rootView.findViewById(id);
      if (updateVersionCode == null) {
        break missingId;
      }

      return new UpdateDialogLayoutBinding((LinearLayout) rootView, cancelInstall, install,
          selectUpdateLayout, updateNow, updateSize, updateVersionCode);
    }
    // The message is built from the resource name, so in the case above it ends in :id/update_now
    // rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
