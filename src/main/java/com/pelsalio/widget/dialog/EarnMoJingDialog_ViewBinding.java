/*
 * Connects EarnMoJingDialog's four text fields to the views in a given layout and later clears
 * them. The constructor looks up each id and fails if a view is missing or is not a TextView.
 * unbind nulls the fields and may be called only once.
 */
package com.pelsalio.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasalia.moyuchat.R;

public class EarnMoJingDialog_ViewBinding implements Unbinder {
  private EarnMoJingDialog target;

  public EarnMoJingDialog_ViewBinding(EarnMoJingDialog target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    target.inviteIns_1 = Utils.findRequiredViewAsType(source, R.id.invite_ins_1, "field 'inviteIns_1'", TextView.class);
    target.inviteIns_2 = Utils.findRequiredViewAsType(source, R.id.invite_ins_2, "field 'inviteIns_2'", TextView.class);
    target.inviteIns_3 = Utils.findRequiredViewAsType(source, R.id.invite_ins_3, "field 'inviteIns_3'", TextView.class);
  }

  @Override
  public void unbind() {
    EarnMoJingDialog target = this.target;
    // Because the target is cleared right after this check, any second call to unbind throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.inviteIns_1 = null;
    target.inviteIns_2 = null;
    target.inviteIns_3 = null;
  }
}
