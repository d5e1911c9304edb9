/*
 * Binds the views of the item_text_send layout: the views of ItemTextReceiveBinding plus a failure
 * image and a progress bar, under a LinearLayout root. Both inflate overloads route the inflated
 * root through bind. bind looks up six ids in order and calls the private constructor only after
 * every one is found. The first missing id is reported in a NullPointerException. llTextSend is
 * the root itself rather than a looked-up child.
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
 * 文本消息的发送方
 */
public final class ItemTextSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView itemTvTime;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout llTextSend;

  /**
   * Private, so an instance only exists after bind has confirmed every view is present.
   */
  private ItemTextSendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatItemContentText, @NonNull ImageView chatItemFail,
      @NonNull ImageView chatItemHeader, @NonNull LinearLayout chatItemLayoutContent,
      @NonNull ProgressBar chatItemProgress, @NonNull TextView itemTvTime,
      @NonNull LinearLayout llTextSend) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemProgress = chatItemProgress;
    this.itemTvTime = itemTvTime;
    this.llTextSend = llTextSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_text_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in the order content text, fail, header, layout content, progress, time. For
    // example, with item_tv_time missing, the first five pass, id becomes R.id.item_tv_time, and
    // that name appears in the exception.
    missingId: {
      id = R.id.chat_item_content_text;
      TextView chatItemContentText = rootView.findViewById(id);
      if (chatItemContentText == null) {
        break missingId;
      }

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

      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = rootView.findViewById(id);
      if (chatItemLayoutContent == null) {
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

      // Not looked up; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llTextSend = (LinearLayout) rootView;

      return new ItemTextSendBinding((LinearLayout) rootView, chatItemContentText, chatItemFail,
          chatItemHeader, chatItemLayoutContent, chatItemProgress, itemTvTime, llTextSend);
    }
    // id still holds the value set before the lookup that returned null, which gives the reported
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
