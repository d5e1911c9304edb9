/*
 * Binds the views of the item_image_receive layout: a BubbleImageView for the picture, a header
 * image, a RelativeLayout content container and a time view under a LinearLayout root. The inflate
 * overloads inflate that layout and hand the root to bind. bind checks four ids in order and
 * builds the binding only if all are present. Otherwise it throws a NullPointerException naming
 * the first one missing. llTextReceive is the root itself.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.BubbleImageView;

/**
 * 图片消息的接收方
 */
public final class ItemImageReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleImageView bivPic;

  @NonNull
  public final ImageView chatItemHeader;

  /**
   * Unlike the text and gift bindings, this container is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout chatItemLayoutContent;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final LinearLayout llTextReceive;

  private ItemImageReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleImageView bivPic, @NonNull ImageView chatItemHeader,
      @NonNull RelativeLayout chatItemLayoutContent, @NonNull TextView itemTvTime,
      @NonNull LinearLayout llTextReceive) {
    this.rootView = rootView;
    this.bivPic = bivPic;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.itemTvTime = itemTvTime;
    this.llTextReceive = llTextReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_image_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageReceiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order is picture, header, layout content, time. The first that returns null
    // leaves id at its value and breaks out, so the constructor is never reached.
    missingId: {
      id = R.id.bivPic;
      BubbleImageView bivPic = rootView.findViewById(id);
      if (bivPic == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      ImageView chatItemHeader = rootView.findViewById(id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_layout_content;
      // The generic findViewById result is cast to RelativeLayout on assignment, so a view with
      // this id of another type throws ClassCastException here.
      RelativeLayout chatItemLayoutContent = rootView.findViewById(id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      // Cast from the root rather than looked up; the root must be a LinearLayout.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      return new ItemImageReceiveBinding((LinearLayout) rootView, bivPic, chatItemHeader,
          chatItemLayoutContent, itemTvTime, llTextReceive);
    }
    // Only reached through a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
