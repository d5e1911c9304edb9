/*
 * Puts the wheel view and the two buttons of AgeSelectDialog into its fields, and nulls them again
 * on unbind. Each lookup throws if the id is absent or the view has another type. A second unbind
 * throws because target is already null.
 */
package com.pelsalio.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.widget.BirthdaySelectView;
import com.brasalia.moyuchat.R;

public class AgeSelectDialog_ViewBinding implements Unbinder {
  private AgeSelectDialog target;

  public AgeSelectDialog_ViewBinding(AgeSelectDialog target, View source) {
    this.target = target;

    target.birthdayView = Utils.findRequiredViewAsType(source, R.id.wheel_birthday, "field 'birthdayView'", BirthdaySelectView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
  }

  @Override
  public void unbind() {
    AgeSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthdayView = null;
    target.tvCancel = null;
    target.tvVerify = null;
  }
}
