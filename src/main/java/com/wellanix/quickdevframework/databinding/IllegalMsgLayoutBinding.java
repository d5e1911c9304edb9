/*
 * Binds the layout that shows a flagged call record: a LinearLayout root holding call_time,
 * callee_nickname, caller_nickname, hang_up_time and illegal_msg texts plus a ToolbarView. inflate
 * produces the tree from illegal_msg_layout and passes it to bind. bind resolves the six children
 * in a fixed order and throws a NullPointerException naming the first absent id, so every public
 * view field is set when a binding is returned.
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
import com.pelsalio.widget.ToolbarView;

public final class IllegalMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final TextView calleeNickname;

  @NonNull
  public final TextView callerNickname;

  @NonNull
  public final TextView hangUpTime;

  @NonNull
  public final TextView illegalMsg;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Only bind calls this, after checking each view for null. Argument order follows the lookup
   * order in bind.
   */
  private IllegalMsgLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView callTime,
      @NonNull TextView calleeNickname, @NonNull TextView callerNickname,
      @NonNull TextView hangUpTime, @NonNull TextView illegalMsg, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.callTime = callTime;
    this.calleeNickname = calleeNickname;
    this.callerNickname = callerNickname;
    this.hangUpTime = hangUpTime;
    this.illegalMsg = illegalMsg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IllegalMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IllegalMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToParent is applied separately so the
    // inflater's return value stays the layout root.
    View root = inflater.inflate(R.layout.illegal_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IllegalMsgLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.call_time;
      TextView callTime = rootView.findViewById(id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.callee_nickname;
      TextView calleeNickname = rootView.findViewById(id);
      if (calleeNickname == null) {
        break missingId;
      }

      id = R.id.caller_nickname;
      TextView callerNickname = rootView.findViewById(id);
      if (callerNickname == null) {
        break missingId;
      }

      id = R.id.hang_up_time;
      TextView hangUpTime = rootView.findViewById(id);
      if (hangUpTime == null) {
        break missingId;
      }

      id = R.id.illegal_msg;
      TextView illegalMsg = rootView.findViewById(id);
      if (illegalMsg == null) {
        break missingId;
      }

      // The toolbar is checked last. A layout missing only the toolbar still runs all five text
      // lookups before failing here.
      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast to LinearLayout: a root of another type throws ClassCastException even though all six
      // children were found.
      return new IllegalMsgLayoutBinding((LinearLayout) rootView, callTime, calleeNickname,
          callerNickname, hangUpTime, illegalMsg, toolbar);
    }
    // Example: if callee_nickname is absent, id holds R.id.callee_nickname here. The message names
    // it, and caller_nickname onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
