/*
 * Binds the recharge screen, whose RelativeLayout root holds two TextViews, a RecyclerView of
 * goods and a ToolbarView. The inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the four children in a fixed order. It then either returns a binding holding them
 * or throws a NullPointerException naming the first one it could not find.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ToolbarView;

/**
 * A view binding for recharge_layout.xml
 */
public final class RechargeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView getMojing;

  @NonNull
  public final RecyclerView goodsRecycler;

  @NonNull
  public final TextView rechargeProblem;

  @NonNull
  public final ToolbarView toolbar;

  private RechargeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView getMojing,
      @NonNull RecyclerView goodsRecycler, @NonNull TextView rechargeProblem,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.getMojing = getMojing;
    this.goodsRecycler = goodsRecycler;
    this.rechargeProblem = rechargeProblem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts to
    // RelativeLayout. Attaching, when asked for, happens through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.recharge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If get_mojing and toolbar were both
      // absent, only get_mojing would be reported.
      id = R.id.get_mojing;
      TextView getMojing = rootView.findViewById(id);
      if (getMojing == null) {
        break missingId;
      }

      id = R.id.goods_recycler;
      RecyclerView goodsRecycler = rootView.findViewById(id);
      if (goodsRecycler == null) {
        break missingId;
      }

      id = R.id.recharge_problem;
      TextView rechargeProblem = rootView.findViewById(id);
      if (rechargeProblem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A root of the wrong type therefore
      // shows up as a ClassCastException here, not as the NullPointerException below.
      return new RechargeLayoutBinding((RelativeLayout) rootView, getMojing, goodsRecycler,
          rechargeProblem, toolbar);
    }
    // id still holds the ID of the failed lookup. For example, it is R.id.recharge_problem when
    // only that TextView is absent, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
