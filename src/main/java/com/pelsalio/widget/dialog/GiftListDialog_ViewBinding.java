/*
 * ButterKnife binder for GiftListDialog. The constructor looks up the three annotated views in the
 * given content view and assigns them to the dialog's fields, and unbind clears them again.
 */
package com.pelsalio.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.widget.IndicatorView;
import com.pelsalio.widget.WrapContentHeightViewPager;
import com.brasalia.moyuchat.R;

public class GiftListDialog_ViewBinding implements Unbinder {
  private GiftListDialog target;

  public GiftListDialog_ViewBinding(GiftListDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    target.mGiftVp = Utils.findRequiredViewAsType(source, R.id.gift_vp, "field 'mGiftVp'", WrapContentHeightViewPager.class);
    target.mIndicatorGift = Utils.findRequiredViewAsType(source, R.id.ind_gift, "field 'mIndicatorGift'", IndicatorView.class);
  }

  @Override
  public void unbind() {
    GiftListDialog target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.mGiftVp = null;
    target.mIndicatorGift = null;
  }
}
