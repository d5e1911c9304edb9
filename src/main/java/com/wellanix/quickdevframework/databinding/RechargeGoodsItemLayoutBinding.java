/*
 * Wraps an inflated recharge goods item, whose root is a LinearLayout holding two TextViews, in an
 * object whose final fields expose those views. Both inflate overloads end in bind. bind casts the
 * root, looks up each child by ID, and then either builds the binding or throws a
 * NullPointerException that names the first ID it could not find.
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
 * A view binding for recharge_goods_item_layout.xml
 */
public final class RechargeGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind never looks this up by ID. It casts the root itself, so goodsItem and rootView are the
   * same LinearLayout object.
   */
  @NonNull
  public final LinearLayout goodsItem;

  @NonNull
  public final TextView mojingNum;

  @NonNull
  public final TextView price;

  private RechargeGoodsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodsItem, @NonNull TextView mojingNum, @NonNull TextView price) {
    this.rootView = rootView;
    this.goodsItem = goodsItem;
    this.mojingNum = mojingNum;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params
    // without attaching the view. Attaching is done by hand below so that bind always receives the
    // item root; inflate would return the parent if it attached. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.recharge_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up when a lookup fails, so the code after the labeled block can
    // name it.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout goodsItem = (LinearLayout) rootView;

      id = R.id.mojing_num;
      TextView mojingNum = rootView.findViewById(id);
      if (mojingNum == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      return new RechargeGoodsItemLayoutBinding((LinearLayout) rootView, goodsItem, mojingNum,
          price);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:id/price when the price TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
