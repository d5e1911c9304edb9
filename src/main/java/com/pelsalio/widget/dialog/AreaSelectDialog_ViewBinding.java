/*
 * Looks up the city view and the two buttons of AreaSelectDialog in its content view and stores
 * them in its fields; unbind nulls them again. A missing or wrongly typed view makes the
 * constructor throw, and a second unbind throws because target is already null.
 */
package com.pelsalio.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.widget.CitySelectView;
import com.brasalia.moyuchat.R;

public class AreaSelectDialog_ViewBinding implements Unbinder {
  private AreaSelectDialog target;

  public AreaSelectDialog_ViewBinding(AreaSelectDialog target, View source) {
    this.target = target;

    target.cityView = Utils.findRequiredViewAsType(source, R.id.city_view, "field 'cityView'", CitySelectView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancel'", TextView.class);
    target.verify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'verify'", TextView.class);
  }

  @Override
  public void unbind() {
    AreaSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityView = null;
    target.cancel = null;
    target.verify = null;
  }
}
