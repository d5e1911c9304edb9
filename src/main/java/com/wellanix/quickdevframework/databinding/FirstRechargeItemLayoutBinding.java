/*
 * Binds the first_recharge_item_layout resource to three text views found by ID and a goodsItem
 * reference that is the root itself. Inflation and binding follow one path: inflate, then bind,
 * which checks each lookup and only then builds the binding.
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

public final class FirstRechargeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView givingMojing;

  @NonNull
  public final LinearLayout goodsItem;

  @NonNull
  public final TextView mojingNum;

  @NonNull
  public final TextView price;

  private FirstRechargeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView givingMojing, @NonNull LinearLayout goodsItem, @NonNull TextView mojingNum,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.givingMojing = givingMojing;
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
  public static FirstRechargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstRechargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params without attaching, and addView below adds the
    // root only when attachToParent is true.
    View root = inflater.inflate(R.layout.first_recharge_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstRechargeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giving_mojing;
      TextView givingMojing = rootView.findViewById(id);
      if (givingMojing == null) {
        break missingId;
      }

      // The root layout itself is the goods item.
      LinearLayout goodsItem = (LinearLayout) rootView;

      // After a break, id still holds this ID, so if this view is the one absent the exception
      // below names mojing_num.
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

      // The root and goodsItem are the same object, so getRoot() and goodsItem return one and the
      // same view.
      return new FirstRechargeItemLayoutBinding((LinearLayout) rootView, givingMojing, goodsItem,
          mojingNum, price);
    }
    // The exception carries the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
