/*
 * Binds ChatActivity's view fields by id from the given source view, and keeps the clickable views
 * so their listeners can be removed later. The constructor fills the activity's fields and sets
 * click listeners on the clickable views. unbind reverses this: it clears every bound field and
 * detaches each stored listener. It can run only once per binding, because it clears target and a
 * second call then fails.
 */
package com.pelsalio.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.widget.RecordButton;
import com.brasalia.moyuchat.R;

/**
 * Butter Knife binder for ChatActivity: binds its views from the window's decor view and routes
 * the seven clickable ones to onViewClicked.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which also marks this binding as
   * cleared.
   */
  private ChatActivity target;

  /**
   * These view fields keep each clickable view as it was found. unbind needs them to remove the
   * listener again, since the activity's own fields are nulled first.
   */
  private View view7f0b0184;

  private View view7f0b0183;

  private View view7f0b0185;

  private View view7f0b0186;

  private View view7f0b01f5;

  private View view7f0b0182;

  private View view7f0b0187;

  /**
   * Each findRequiredView... call looks up the id in source and casts the result. The quoted
   * description names the field, and the method where there is one, in the exception raised when
   * the view is missing or has another type. A layout change that drops or retypes one of these
   * ids therefore fails here, at bind time.
   */
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // This one local is reused for every clickable view. Each view is found, cast into the
    // activity's field, stored for unbind, and then given its listener.
    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.common_toolbar_back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title, "field 'title'", TextView.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.mIvEmo = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'mIvEmo'", ImageView.class);
    target.voiceMsg = Utils.findRequiredViewAsType(source, R.id.voice_msg, "field 'voiceMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chat_video, "field 'chatVideo' and method 'onViewClicked'");
    target.chatVideo = Utils.castView(view, R.id.chat_video, "field 'chatVideo'", ImageView.class);
    view7f0b0184 = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All the clickable views call this same method. onViewClicked must therefore tell them
        // apart by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_photo, "field 'chatPhoto' and method 'onViewClicked'");
    target.chatPhoto = Utils.castView(view, R.id.chat_photo, "field 'chatPhoto'", ImageView.class);
    view7f0b0183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_voice, "field 'chatVoice' and method 'onViewClicked'");
    target.chatVoice = Utils.castView(view, R.id.chat_voice, "field 'chatVoice'", ImageView.class);
    view7f0b0185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_location, "field 'chatLocation' and method 'onViewClicked'");
    target.chatLocation = Utils.castView(view, R.id.chat_location, "field 'chatLocation'", ImageView.class);
    view7f0b0186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_more, "field 'chatMore' and method 'onViewClicked'");
    target.chatMore = Utils.castView(view, R.id.chat_more, "field 'chatMore'", ImageView.class);
    view7f0b01f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field is only bound; no click handler is attached to it.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_msg, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.send_msg, "field 'mBtnSend'", TextView.class);
    view7f0b0182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", LinearLayout.class);
    // The cast fails unless the layout declares btnAudio as a RecordButton or a subclass of it.
    target.mBtnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'mBtnAudio'", RecordButton.class);
    target.giftListLayout = Utils.findRequiredViewAsType(source, R.id.gift_list, "field 'giftListLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_gift, "field 'chatGift' and method 'onViewClicked'");
    target.chatGift = Utils.castView(view, R.id.chat_gift, "field 'chatGift'", ImageView.class);
    view7f0b0187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind ends here with this message, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    target.back = null;
    target.title = null;
    target.mRvChat = null;
    target.mSwipeRefresh = null;
    target.mRlBottomLayout = null;
    target.mIvEmo = null;
    target.voiceMsg = null;
    target.chatVideo = null;
    target.chatPhoto = null;
    target.chatVoice = null;
    target.chatLocation = null;
    target.chatMore = null;
    target.mEtContent = null;
    target.mBtnSend = null;
    target.mLlEmotion = null;
    target.mLlContent = null;
    target.audioLayout = null;
    target.mBtnAudio = null;
    target.giftListLayout = null;
    target.chatGift = null;

    // The listeners are anonymous classes that hold the activity. Setting them to null breaks the
    // view-to-activity reference, and then the stored views are dropped.
    view7f0b0184.setOnClickListener(null);
    view7f0b0184 = null;
    view7f0b0183.setOnClickListener(null);
    view7f0b0183 = null;
    view7f0b0185.setOnClickListener(null);
    view7f0b0185 = null;
    view7f0b0186.setOnClickListener(null);
    view7f0b0186 = null;
    view7f0b01f5.setOnClickListener(null);
    view7f0b01f5 = null;
    view7f0b0182.setOnClickListener(null);
    view7f0b0182 = null;
    view7f0b0187.setOnClickListener(null);
    view7f0b0187 = null;
  }
}
