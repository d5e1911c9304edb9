/*
 * Holds typed references to the four TextViews of the item_dynamic_comment layout under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks up the four ids in
 * order, throws on the first one missing, and otherwise builds the binding through the private
 * constructor.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

/**
 * A view binding for {@code R.layout.item_dynamic_comment}.
 */
public final class ItemDynamicCommentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCommentContent;

  @NonNull
  public final TextView itemCommentReply;

  @NonNull
  public final TextView itemCommentReplyName;

  @NonNull
  public final TextView itemCommentTvName;

  /**
   * All four children are TextViews, so the compiler cannot catch a reordering of these parameters
   * that is not repeated in bind; the views would simply land in the wrong fields.
   */
  private ItemDynamicCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCommentContent, @NonNull TextView itemCommentReply,
      @NonNull TextView itemCommentReplyName, @NonNull TextView itemCommentTvName) {
    this.rootView = rootView;
    this.itemCommentContent = itemCommentContent;
    this.itemCommentReply = itemCommentReply;
    this.itemCommentReplyName = itemCommentReplyName;
    this.itemCommentTvName = itemCommentTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. With attachToParent true, the addView below runs and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a missing item_comment_reply_name, for example,
      // leaves id at R.id.item_comment_reply_name for the message below.
      id = R.id.item_comment_content;
      TextView itemCommentContent = rootView.findViewById(id);
      if (itemCommentContent == null) {
        break missingId;
      }

      id = R.id.item_comment_reply;
      TextView itemCommentReply = rootView.findViewById(id);
      if (itemCommentReply == null) {
        break missingId;
      }

      id = R.id.item_comment_reply_name;
      TextView itemCommentReplyName = rootView.findViewById(id);
      if (itemCommentReplyName == null) {
        break missingId;
      }

      id = R.id.item_comment_tv_name;
      TextView itemCommentTvName = rootView.findViewById(id);
      if (itemCommentTvName == null) {
        break missingId;
      }

      return new ItemDynamicCommentBinding((LinearLayout) rootView, itemCommentContent,
          itemCommentReply, itemCommentReplyName, itemCommentTvName);
    }
    // Converts the failing id to its resource name and raises a NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
