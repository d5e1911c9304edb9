/*
 * Binds the four action views of ChatObjectDialog and routes each click to its onViewClicked,
 * passing the clicked view. The constructor and unbind work as a pair: the four view fields hold
 * each view so unbind can remove its click listener. A second unbind throws because target is then
 * null.
 */
package com.pelsalio.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasalia.moyuchat.R;

public class ChatObjectDialog_ViewBinding implements Unbinder {
  private ChatObjectDialog target;

  private View view7f0904e4;

  private View view7f0901e6;

  private View view7f090123;

  private View view7f090118;

  public ChatObjectDialog_ViewBinding(ChatObjectDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; castView then throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.ta_space, "field 'mTaSpace' and method 'onViewClicked'");
    target.mTaSpace = Utils.castView(view, R.id.ta_space, "field 'mTaSpace'", TextView.class);
    view7f0904e4 = view;
    // The debouncing listener ignores a click that follows too quickly after one already handled,
    // then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus_ta, "field 'mFocusTa' and method 'onViewClicked'");
    target.mFocusTa = Utils.castView(view, R.id.focus_ta, "field 'mFocusTa'", TextView.class);
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complain_ta, "field 'mComplainTa' and method 'onViewClicked'");
    target.mComplainTa = Utils.castView(view, R.id.complain_ta, "field 'mComplainTa'", TextView.class);
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", TextView.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatObjectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaSpace = null;
    target.mFocusTa = null;
    target.mComplainTa = null;
    target.mClose = null;

    // Removing the listeners drops their reference to target, so the views no longer call into the
    // dialog after unbind.
    view7f0904e4.setOnClickListener(null);
    view7f0904e4 = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
  }
}
