/*
 * Holds typed references to the views of the item_file_send layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, and a caller can also call bind directly on a root it
 * already has. bind looks up each required child by id and calls the private constructor only
 * after all of them are found. If a lookup fails, no binding is built and a NullPointerException
 * names the first missing id in lookup order. The llTextSend field and getRoot() refer to the same
 * root object.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

/**
 * 文件消息的发送方
 */
public final class ItemFileSendBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot(); bind stores this same object again as llTextSend.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ImageView chatItemHeader;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView itemTvTime;

  /**
   * Not found by id: bind fills this with the root view itself, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout llTextSend;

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
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private ItemFileSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatItemFail,
      @NonNull ImageView chatItemHeader, @NonNull ProgressBar chatItemProgress,
      @NonNull TextView itemTvTime, @NonNull LinearLayout llTextSend,
      @NonNull TextView msgTvFileName, @NonNull TextView msgTvFileSize,
      @NonNull LinearLayout rcMessage, @NonNull TextView rcMsgCanceled,
      @NonNull ImageView rcMsgIvFileTypeImage) {
    this.rootView = rootView;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemProgress = chatItemProgress;
    this.itemTvTime = itemTvTime;
    this.llTextSend = llTextSend;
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
  public static ItemFileSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params built for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach still lets the root's layout params
    // be built for that parent. Attaching, when asked, is done separately below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree that was just inflated goes through the same required-view checks as a root passed
    // in by a caller.
    return bind(root);
  }

  @NonNull
  public static ItemFileSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup that succeeds falls through to the next, and the first null breaks out of this
    // labeled block with id still set, skipping the return. For example, if chat_item_header is
    // absent, chat_item_fail passes, id becomes R.id.chat_item_header, and the exception below
    // names it; later ids are never checked.
    missingId: {
      id = R.id.chat_item_fail;
      ImageView chatItemFail = rootView.findViewById(id);
      if (chatItemFail == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      ImageView chatItemHeader = rootView.findViewById(id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_progress;
      ProgressBar chatItemProgress = rootView.findViewById(id);
      if (chatItemProgress == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind needs a LinearLayout; any other root type
      // makes this cast throw ClassCastException before the constructor runs.
      LinearLayout llTextSend = (LinearLayout) rootView;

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

      return new ItemFileSendBinding((LinearLayout) rootView, chatItemFail, chatItemHeader,
          chatItemProgress, itemTvTime, llTextSend, msgTvFileName, msgTvFileSize, rcMessage,
          rcMsgCanceled, rcMsgIvFileTypeImage);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; it is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
