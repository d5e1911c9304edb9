/*
 * Binds the activity_chat layout, a LinearLayout root holding a RecyclerView inside a
 * SwipeRefreshLayout, an EditText, a RecordButton, several image and text controls, and two
 * included sub-layouts. bind looks up all eighteen child views by id in a fixed order and passes
 * them to the private constructor, so an instance exists only when every one was found. The two
 * included layouts are stored as their own binding types rather than as plain views. Both inflate
 * overloads route through bind, so every way of building this class gets the same checks.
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
import com.pelsalio.widget.RecordButton;

/**
 * rootView is private and reached only through getRoot, while each child reference is public and
 * final, fixed once at construction.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecordButton btnAudio;

  @NonNull
  public final LinearLayout chatEditLayout;

  @NonNull
  public final ImageView chatGift;

  @NonNull
  public final ImageView chatLocation;

  @NonNull
  public final ImageView chatPhoto;

  @NonNull
  public final ImageView chatVideo;

  @NonNull
  public final ImageView chatVoice;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView emoji;

  /**
   * Holds the nested binding built from the view with id gift_list, so views inside that include
   * are reached through this object, not through fields of this class.
   */
  @NonNull
  public final GiftListLayoutBinding giftList;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Same arrangement as giftList: the view with id rlEmotion is wrapped in its nested binding type
   * before it is stored.
   */
  @NonNull
  public final IncludeEmojiLayoutBinding rlEmotion;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final SwipeRefreshLayout swipeChat;

  @NonNull
  public final ImageView voiceMsg;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout audioLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull RecordButton btnAudio,
      @NonNull LinearLayout chatEditLayout, @NonNull ImageView chatGift,
      @NonNull ImageView chatLocation, @NonNull ImageView chatPhoto, @NonNull ImageView chatVideo,
      @NonNull ImageView chatVoice, @NonNull EditText editContent, @NonNull ImageView emoji,
      @NonNull GiftListLayoutBinding giftList, @NonNull LinearLayout llContent,
      @NonNull IncludeEmojiLayoutBinding rlEmotion, @NonNull RecyclerView rvChatList,
      @NonNull TextView sendMsg, @NonNull SwipeRefreshLayout swipeChat,
      @NonNull ImageView voiceMsg) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.bottomLayout = bottomLayout;
    this.btnAudio = btnAudio;
    this.chatEditLayout = chatEditLayout;
    this.chatGift = chatGift;
    this.chatLocation = chatLocation;
    this.chatPhoto = chatPhoto;
    this.chatVideo = chatVideo;
    this.chatVoice = chatVoice;
    this.editContent = editContent;
    this.emoji = emoji;
    this.giftList = giftList;
    this.llContent = llContent;
    this.rlEmotion = rlEmotion;
    this.rvChatList = rvChatList;
    this.sendMsg = sendMsg;
    this.swipeChat = swipeChat;
    this.voiceMsg = voiceMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when asked; parent still shapes its
    // layout parameters, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this labeled block leaves id naming the
    // first view that was missing; reordering the lookups changes which id a broken layout
    // reports.
    missingId: {
      id = R.id.audio_layout;
      LinearLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      RecordButton btnAudio = rootView.findViewById(id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.chat_edit_layout;
      LinearLayout chatEditLayout = rootView.findViewById(id);
      if (chatEditLayout == null) {
        break missingId;
      }

      id = R.id.chat_gift;
      ImageView chatGift = rootView.findViewById(id);
      if (chatGift == null) {
        break missingId;
      }

      id = R.id.chat_location;
      ImageView chatLocation = rootView.findViewById(id);
      if (chatLocation == null) {
        break missingId;
      }

      id = R.id.chat_photo;
      ImageView chatPhoto = rootView.findViewById(id);
      if (chatPhoto == null) {
        break missingId;
      }

      id = R.id.chat_video;
      ImageView chatVideo = rootView.findViewById(id);
      if (chatVideo == null) {
        break missingId;
      }

      id = R.id.chat_voice;
      ImageView chatVoice = rootView.findViewById(id);
      if (chatVoice == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = rootView.findViewById(id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.gift_list;
      // Looked up as a plain View because only a root is needed to hand to the nested binding's
      // bind.
      View giftList = rootView.findViewById(id);
      if (giftList == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so a missing include is reported with this
      // layout's id before the nested bind runs.
      GiftListLayoutBinding binding_giftList = GiftListLayoutBinding.bind(giftList);

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlEmotion;
      View rlEmotion = rootView.findViewById(id);
      if (rlEmotion == null) {
        break missingId;
      }
      IncludeEmojiLayoutBinding binding_rlEmotion = IncludeEmojiLayoutBinding.bind(rlEmotion);

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = rootView.findViewById(id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.send_msg;
      TextView sendMsg = rootView.findViewById(id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.swipe_chat;
      SwipeRefreshLayout swipeChat = rootView.findViewById(id);
      if (swipeChat == null) {
        break missingId;
      }

      id = R.id.voice_msg;
      ImageView voiceMsg = rootView.findViewById(id);
      if (voiceMsg == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view exception.
      return new ActivityChatBinding((LinearLayout) rootView, audioLayout, bottomLayout, btnAudio,
          chatEditLayout, chatGift, chatLocation, chatPhoto, chatVideo, chatVoice, editContent,
          emoji, binding_giftList, llContent, binding_rlEmotion, rvChatList, sendMsg, swipeChat,
          voiceMsg);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
