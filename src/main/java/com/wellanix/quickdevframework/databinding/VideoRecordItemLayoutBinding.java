/*
 * Binds the video_record_item_layout tree, rooted at a LinearLayout, to seven child views and to
 * the root under the name itemLeft. bind runs the lookups in declaration order and records each ID
 * before searching. It stops at the first absent view with a NullPointerException that names it;
 * otherwise every field is set. inflate builds the tree from the resource and delegates to bind.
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

public final class VideoRecordItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callPhoneImg;

  @NonNull
  public final TextView conversationAtMsg;

  @NonNull
  public final ImageView conversationIcon;

  @NonNull
  public final TextView conversationLastMsg;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final TextView conversationTitle;

  /**
   * The same LinearLayout as rootView, not a nested view.
   */
  @NonNull
  public final LinearLayout itemLeft;

  /**
   * Typed as a plain View, so any widget carrying the view_line ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private VideoRecordItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callPhoneImg, @NonNull TextView conversationAtMsg,
      @NonNull ImageView conversationIcon, @NonNull TextView conversationLastMsg,
      @NonNull TextView conversationTime, @NonNull TextView conversationTitle,
      @NonNull LinearLayout itemLeft, @NonNull View viewLine) {
    this.rootView = rootView;
    this.callPhoneImg = callPhoneImg;
    this.conversationAtMsg = conversationAtMsg;
    this.conversationIcon = conversationIcon;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.itemLeft = itemLeft;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off, so the item root is returned and bound. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.video_record_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRecordItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_phone_img;
      ImageView callPhoneImg = rootView.findViewById(id);
      if (callPhoneImg == null) {
        break missingId;
      }

      id = R.id.conversation_at_msg;
      TextView conversationAtMsg = rootView.findViewById(id);
      if (conversationAtMsg == null) {
        break missingId;
      }

      id = R.id.conversation_icon;
      ImageView conversationIcon = rootView.findViewById(id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView conversationLastMsg = rootView.findViewById(id);
      if (conversationLastMsg == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = rootView.findViewById(id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = rootView.findViewById(id);
      if (conversationTitle == null) {
        break missingId;
      }

      // Taken from the root without a lookup, between the title and view_line steps. id is not
      // changed here and still holds conversation_title's ID until the next step.
      LinearLayout itemLeft = (LinearLayout) rootView;

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The first constructor argument repeats the root cast, so rootView and itemLeft end up as
      // the same object.
      return new VideoRecordItemLayoutBinding((LinearLayout) rootView, callPhoneImg,
          conversationAtMsg, conversationIcon, conversationLastMsg, conversationTime,
          conversationTitle, itemLeft, viewLine);
    }
    // For example, if only view_line is absent, the first six lookups succeed, id becomes
    // R.id.view_line, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
