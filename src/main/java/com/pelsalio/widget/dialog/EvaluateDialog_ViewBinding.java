/*
 * Attaches EvaluateDialog's eight view fields to the views found by id in a layout and detaches
 * them again. The constructor looks up each required view with its expected type and fails if one
 * is missing or has another type. unbind clears the target reference first and then nulls every
 * field, so a second call throws. EvaluateDialog reads these fields in initView and in its
 * callbacks, so they hold views only between binding and unbind.
 */
package com.pelsalio.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasalia.moyuchat.R;

public class EvaluateDialog_ViewBinding implements Unbinder {
  private EvaluateDialog target;

  public EvaluateDialog_ViewBinding(EvaluateDialog target, View source) {
    this.target = target;

    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'headPortrait'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.talkTime = Utils.findRequiredViewAsType(source, R.id.talk_time, "field 'talkTime'", TextView.class);
    target.getMojing = Utils.findRequiredViewAsType(source, R.id.get_mojing, "field 'getMojing'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_star, "field 'ratingBar'", RatingBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.submitEvaluate = Utils.findRequiredViewAsType(source, R.id.submit_evaluate, "field 'submitEvaluate'", TextView.class);
    target.complainTa = Utils.findRequiredViewAsType(source, R.id.complain_ta, "field 'complainTa'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.headPortrait = null;
    target.nickname = null;
    target.talkTime = null;
    target.getMojing = null;
    target.ratingBar = null;
    target.recyclerView = null;
    target.submitEvaluate = null;
    target.complainTa = null;
  }
}
