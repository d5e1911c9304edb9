/*
 * Binds the views of the item_image_send layout: the same views as ItemImageReceiveBinding plus a
 * failure image and a progress bar, with a LinearLayout root. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up six ids in a fixed order and builds the binding
 * only after all succeed. The first absent id is reported in a NullPointerException. llTextSend is
 * the root itself rather than a child.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.BubbleImageView;

/**
 * 图片消息的发送方
 */
public final class ItemImageSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleImageView bivPic;

  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ImageView chatItemHeader;

  @NonNull
  public final RelativeLayout chatItemLayoutContent;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView itemTvTime;

  /**
   * The same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final LinearLayout llTextSend;

  /**
   * Private, so instances come only from bind, once every view is known to be non-null.
   */
  private ItemImageSendBinding(@NonNull LinearLayout rootView, @NonNull BubbleImageView bivPic,
      @NonNull ImageView chatItemFail, @NonNull ImageView chatItemHeader,
      @NonNull RelativeLayout chatItemLayoutContent, @NonNull ProgressBar chatItemProgress,
      @NonNull TextView itemTvTime, @NonNull LinearLayout llTextSend) {
    this.rootView = rootView;
    this.bivPic = bivPic;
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
  public static ItemImageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never left to the inflater; the root is added to parent below only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if bivPic is found but chat_item_fail is not, id is R.id.chat_item_fail at the
    // break and the later four ids go unchecked.
    missingId: {
      id = R.id.bivPic;
      BubbleImageView bivPic = rootView.findViewById(id);
      if (bivPic == null) {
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
      // A view with this id that is not a RelativeLayout throws ClassCastException on assignment
      // rather than being reported as missing.
      RelativeLayout chatItemLayoutContent = rootView.findViewById(id);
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llTextSend = (LinearLayout) rootView;

      return new ItemImageSendBinding((LinearLayout) rootView, bivPic, chatItemFail, chatItemHeader,
          chatItemLayoutContent, chatItemProgress, itemTvTime, llTextSend);
    }
    // id holds the value from the failed lookup, which gives the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
