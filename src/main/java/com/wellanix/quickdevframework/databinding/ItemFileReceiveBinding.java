/*
 * Holds typed references to the views of the item_file_receive layout under a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind looks up six children by id, stops at the
 * first absent one and reports it, and otherwise builds the binding. llTextReceive is not looked
 * up: it is the root itself, so it and getRoot return the same object.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

/**
 * A view binding for {@code R.layout.item_file_receive}.
 */
public final class ItemFileReceiveBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatItemHeader;

  @NonNull
  public final TextView itemTvTime;

  /**
   * Always the same object as rootView; changes made through either reference affect the one root
   * view.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final TextView msgTvFileName;

  @NonNull
  public final TextView msgTvFileSize;

  @NonNull
  public final LinearLayout rcMessage;

  @NonNull
  public final TextView rcMsgCanceled;

  @NonNull
  public final ImageView rcMsgIvFileTypeImage;

  /**
   * Both rootView and llTextReceive receive the root from bind. The remaining parameters follow
   * the lookup order and must stay in step with the call in bind.
   */
  private ItemFileReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatItemHeader, @NonNull TextView itemTvTime,
      @NonNull LinearLayout llTextReceive, @NonNull TextView msgTvFileName,
      @NonNull TextView msgTvFileSize, @NonNull LinearLayout rcMessage,
      @NonNull TextView rcMsgCanceled, @NonNull ImageView rcMsgIvFileTypeImage) {
    this.rootView = rootView;
    this.chatItemHeader = chatItemHeader;
    this.itemTvTime = itemTvTime;
    this.llTextReceive = llTextReceive;
    this.msgTvFileName = msgTvFileName;
    this.msgTvFileSize = msgTvFileSize;
    this.rcMessage = rcMessage;
    this.rcMsgCanceled = rcMsgCanceled;
    this.rcMsgIvFileTypeImage = rcMsgIvFileTypeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the addView below does when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_file_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileReceiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_item_header;
      ImageView chatItemHeader = rootView.findViewById(id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      // No findViewById and no id update here: the root is taken as llTextReceive. The cast runs
      // before the later lookups, so a root that is not a LinearLayout throws ClassCastException
      // even if a child id would also be missing.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      id = R.id.msg_tv_file_name;
      TextView msgTvFileName = rootView.findViewById(id);
      if (msgTvFileName == null) {
        break missingId;
      }

      id = R.id.msg_tv_file_size;
      TextView msgTvFileSize = rootView.findViewById(id);
      if (msgTvFileSize == null) {
        break missingId;
      }

      id = R.id.rc_message;
      LinearLayout rcMessage = rootView.findViewById(id);
      if (rcMessage == null) {
        break missingId;
      }

      id = R.id.rc_msg_canceled;
      TextView rcMsgCanceled = rootView.findViewById(id);
      if (rcMsgCanceled == null) {
        break missingId;
      }

      id = R.id.rc_msg_iv_file_type_image;
      ImageView rcMsgIvFileTypeImage = rootView.findViewById(id);
      if (rcMsgIvFileTypeImage == null) {
        break missingId;
      }

      return new ItemFileReceiveBinding((LinearLayout) rootView, chatItemHeader, itemTvTime,
          llTextReceive, msgTvFileName, msgTvFileSize, rcMessage, rcMsgCanceled,
          rcMsgIvFileTypeImage);
    }
    // Only the six child lookups can reach this path; nothing tied to llTextReceive can.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
