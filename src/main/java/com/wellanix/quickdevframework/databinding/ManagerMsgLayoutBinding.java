/*
 * Wraps the chat screen layout in typed references to a LinearLayout root and twelve required
 * children. Among them are a toolbar, the message list in a RecyclerView, a SwipeRefreshLayout,
 * the text input and send controls. Both inflate overloads load the layout and funnel into bind,
 * which finds each child by id in a fixed order. Only when all twelve are found does bind call the
 * private constructor. A missing child ends bind with an exception naming its id, so code using
 * the binding can rely on every field being non-null.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

/**
 * 聊天页面布局，消息list和输入框都在这里
 *
 */
public final class ManagerMsgLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind. Unlike some other rows, no public field here
   * aliases the root, so it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatEditLayout;

  @NonNull
  public final ImageView chatMore;

  @NonNull
  public final RelativeLayout commonToolbar;

  @NonNull
  public final RelativeLayout commonToolbarBack;

  @NonNull
  public final TextView commonToolbarTitle;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Found and cast by bind, but given no adapter or layout manager by this class; the owner of the
   * binding has to set those before the list shows items.
   */
  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final ImageView sendImg;

  @NonNull
  public final TextView sendMsg;

  /**
   * Looked up as a required child like the others. This class sets no refresh listener on it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeChat;

  private ManagerMsgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatEditLayout, @NonNull ImageView chatMore,
      @NonNull RelativeLayout commonToolbar, @NonNull RelativeLayout commonToolbarBack,
      @NonNull TextView commonToolbarTitle, @NonNull LinearLayout contentLayout,
      @NonNull EditText editContent, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvChatList, @NonNull ImageView sendImg, @NonNull TextView sendMsg,
      @NonNull SwipeRefreshLayout swipeChat) {
    this.rootView = rootView;
    this.chatEditLayout = chatEditLayout;
    this.chatMore = chatMore;
    this.commonToolbar = commonToolbar;
    this.commonToolbarBack = commonToolbarBack;
    this.commonToolbarTitle = commonToolbarTitle;
    this.contentLayout = contentLayout;
    this.editContent = editContent;
    this.llContent = llContent;
    this.rvChatList = rvChatList;
    this.sendImg = sendImg;
    this.sendMsg = sendMsg;
    this.swipeChat = swipeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and returns a detached root, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind, while a non-null
    // parent still supplies matching layout params. When attachToParent is true, the next step
    // calls addView on parent, which must then not be null.
    View root = inflater.inflate(R.layout.manager_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every findViewById, so after any break it identifies the first child
    // that came back null. For example, if only send_img is absent, the first nine lookups
    // succeed, id becomes R.id.send_img, and the break skips the remaining two lookups. Each
    // result is cast to its field's type, so a view of the wrong type with a matching id fails
    // with ClassCastException instead.
    missingId: {
      id = R.id.chat_edit_layout;
      LinearLayout chatEditLayout = (LinearLayout) rootView.findViewById(id);
      if (chatEditLayout == null) {
        break missingId;
      }

      id = R.id.chat_more;
      ImageView chatMore = (ImageView) rootView.findViewById(id);
      if (chatMore == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      RelativeLayout commonToolbar = (RelativeLayout) rootView.findViewById(id);
      if (commonToolbar == null) {
        break missingId;
      }

      // Cast to RelativeLayout like commonToolbar above. Both must exist under their own ids, and
      // neither lookup depends on the other.
      id = R.id.common_toolbar_back;
      RelativeLayout commonToolbarBack = (RelativeLayout) rootView.findViewById(id);
      if (commonToolbarBack == null) {
        break missingId;
      }

      id = R.id.common_toolbar_title;
      TextView commonToolbarTitle = (TextView) rootView.findViewById(id);
      if (commonToolbarTitle == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = (EditText) rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = (RecyclerView) rootView.findViewById(id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.send_img;
      ImageView sendImg = (ImageView) rootView.findViewById(id);
      if (sendImg == null) {
        break missingId;
      }

      id = R.id.send_msg;
      TextView sendMsg = (TextView) rootView.findViewById(id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.swipe_chat;
      SwipeRefreshLayout swipeChat = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeChat == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, so every field of the new
      // binding is set.
      return new ManagerMsgLayoutBinding((LinearLayout) rootView, chatEditLayout, chatMore,
          commonToolbar, commonToolbarBack, commonToolbarTitle, contentLayout, editContent,
          llContent, rvChatList, sendImg, sendMsg, swipeChat);
    }
    // getResourceName maps the failing id to its resource name, which becomes part of the
    // NullPointerException message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
