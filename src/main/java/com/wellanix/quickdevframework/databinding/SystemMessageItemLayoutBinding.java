/*
 * Binds the system_message_item_layout resource, whose root is a ConstraintLayout, to five
 * TextViews and to the root itself under a second name. inflate builds the tree detached and
 * passes it to bind. bind checks each TextView id in order and throws with the first missing id's
 * name; otherwise it builds an instance through the private constructor.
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

public final class SystemMessageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkDetail;

  @NonNull
  public final TextView content;

  /**
   * Same object as rootView; bind takes it from the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout messageItem;

  @NonNull
  public final TextView msgTag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private SystemMessageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkDetail, @NonNull TextView content,
      @NonNull ConstraintLayout messageItem, @NonNull TextView msgTag, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkDetail = checkDetail;
    this.content = content;
    this.messageItem = messageItem;
    this.msgTag = msgTag;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root, which bind treats as messageItem; with true
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.system_message_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessageItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check_detail;
      TextView checkDetail = rootView.findViewById(id);
      if (checkDetail == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // No findViewById and no null check here, so this step cannot break; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout messageItem = (ConstraintLayout) rootView;

      // Lookups resume after the root step; if msg_tag is missing, id is R.id.msg_tag and time and
      // title are not searched.
      id = R.id.msg_tag;
      TextView msgTag = rootView.findViewById(id);
      if (msgTag == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SystemMessageItemLayoutBinding((ConstraintLayout) rootView, checkDetail, content,
          messageItem, msgTag, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
