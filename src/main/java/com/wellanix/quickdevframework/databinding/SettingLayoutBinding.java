/*
 * Holds typed references to the ten child views of the setting_layout resource, whose root must be
 * a LinearLayout. Both inflate methods build the view tree and pass its root to bind. bind looks
 * up each child by id, stops at the first one not found and throws with that id's resource name.
 * Only bind calls the private constructor, and only after every lookup has returned a view, so no
 * field of a finished binding is ever null.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ToolbarView;

public final class SettingLayoutBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messagePush;

  @NonNull
  public final SwitchCompat switchMessage;

  @NonNull
  public final ToolbarView toolBar;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView updateVersion;

  @NonNull
  public final LinearLayout viewCleanCache;

  @NonNull
  public final LinearLayout viewCleanChat;

  @NonNull
  public final TextView viewLoginExit;

  @NonNull
  public final LinearLayout viewUpdateVersion;

  /**
   * Private, so every instance comes from bind; it only stores the views it is given.
   */
  private SettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messagePush, @NonNull SwitchCompat switchMessage,
      @NonNull ToolbarView toolBar, @NonNull TextView tvCacheSize, @NonNull TextView tvUpdate,
      @NonNull TextView updateVersion, @NonNull LinearLayout viewCleanCache,
      @NonNull LinearLayout viewCleanChat, @NonNull TextView viewLoginExit,
      @NonNull LinearLayout viewUpdateVersion) {
    this.rootView = rootView;
    this.messagePush = messagePush;
    this.switchMessage = switchMessage;
    this.toolBar = toolBar;
    this.tvCacheSize = tvCacheSize;
    this.tvUpdate = tvUpdate;
    this.updateVersion = updateVersion;
    this.viewCleanCache = viewCleanCache;
    this.viewCleanChat = viewCleanChat;
    this.viewLoginExit = viewLoginExit;
    this.viewUpdateVersion = viewUpdateVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent instead of the layout's
    // root when attaching, and bind needs the root itself; passing parent still lets the root's
    // layout params be made for it.
    View root = inflater.inflate(R.layout.setting_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given view and its descendants with findViewById; the view must be a LinearLayout
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public static SettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, which fixes the reported id when several are missing: if
      // message_push and switch_message are found but tool_bar is not, id holds R.id.tool_bar when
      // the break runs.
      id = R.id.message_push;
      LinearLayout messagePush = rootView.findViewById(id);
      if (messagePush == null) {
        break missingId;
      }

      id = R.id.switch_message;
      SwitchCompat switchMessage = rootView.findViewById(id);
      if (switchMessage == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ToolbarView toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.update_version;
      TextView updateVersion = rootView.findViewById(id);
      if (updateVersion == null) {
        break missingId;
      }

      id = R.id.view_clean_cache;
      LinearLayout viewCleanCache = rootView.findViewById(id);
      if (viewCleanCache == null) {
        break missingId;
      }

      id = R.id.view_clean_chat;
      LinearLayout viewCleanChat = rootView.findViewById(id);
      if (viewCleanChat == null) {
        break missingId;
      }

      id = R.id.view_login_exit;
      TextView viewLoginExit = rootView.findViewById(id);
      if (viewLoginExit == null) {
        break missingId;
      }

      id = R.id.view_update_version;
      LinearLayout viewUpdateVersion = rootView.findViewById(id);
      if (viewUpdateVersion == null) {
        break missingId;
      }

      return new SettingLayoutBinding((LinearLayout) rootView, messagePush, switchMessage, toolBar,
          tvCacheSize, tvUpdate, updateVersion, viewCleanCache, viewCleanChat, viewLoginExit,
          viewUpdateVersion);
    }
    // getResourceName gives the full package:id/entry form, so the case above ends in a message
    // naming ...:id/tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
