/*
 * Binds the gift-list layout: a LinearLayout root holding a WrapContentHeightViewPager under
 * gift_vp and an IndicatorView under ind_gift. Both inflate overloads funnel into bind, which
 * finds the two children in that order. bind throws a NullPointerException naming the first
 * missing id, so the pager and indicator fields are always set on a returned instance.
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
import com.pelsalio.widget.IndicatorView;
import com.pelsalio.widget.WrapContentHeightViewPager;

public final class GiftListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentHeightViewPager giftVp;

  @NonNull
  public final IndicatorView indGift;

  private GiftListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentHeightViewPager giftVp, @NonNull IndicatorView indGift) {
    this.rootView = rootView;
    this.giftVp = giftVp;
    this.indGift = indGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false, then adding manually, keeps the returned view the
    // layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.gift_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.gift_vp;
      // findViewById infers the target type here. A view under gift_vp of another class passes the
      // null check but fails with ClassCastException on this assignment.
      WrapContentHeightViewPager giftVp = rootView.findViewById(id);
      if (giftVp == null) {
        break missingId;
      }

      id = R.id.ind_gift;
      IndicatorView indGift = rootView.findViewById(id);
      if (indGift == null) {
        break missingId;
      }

      return new GiftListLayoutBinding((LinearLayout) rootView, giftVp, indGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
