/*
 * Binds the conversation_fragment layout, whose LinearLayout root holds a ConversationLayout
 * child. Both inflate overloads inflate the resource and hand its root to bind. bind needs only
 * one lookup, because the root itself is also exposed as conversationFragmentLayout. The only
 * missing view it can therefore report is conversation_layout.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public final class ConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view object as rootView, so both names reach one LinearLayout.
   */
  @NonNull
  public final LinearLayout conversationFragmentLayout;

  @NonNull
  public final ConversationLayout conversationLayout;

  private ConversationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conversationFragmentLayout,
      @NonNull ConversationLayout conversationLayout) {
    this.rootView = rootView;
    this.conversationFragmentLayout = conversationFragmentLayout;
    this.conversationLayout = conversationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // The root is cast directly, with no lookup and no id assigned. A root that is not a
      // LinearLayout throws ClassCastException here, and id is set only by the next step, which is
      // why the throw below can only name conversation_layout.
      LinearLayout conversationFragmentLayout = (LinearLayout) rootView;

      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = (ConversationLayout) rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      return new ConversationFragmentBinding((LinearLayout) rootView, conversationFragmentLayout,
          conversationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
