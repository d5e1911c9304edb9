/*
 * Holds typed references to the iKnow text view and the priceRecycler list in price_list_layout
 * under a LinearLayout root. inflate hands the new root to bind, which throws on the first view it
 * cannot find, so every binding has both fields set.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

/**
 * A view binding for price_list_layout.xml
 */
public final class PriceListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iKnow;

  @NonNull
  public final RecyclerView priceRecycler;

  private PriceListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView iKnow,
      @NonNull RecyclerView priceRecycler) {
    this.rootView = rootView;
    this.iKnow = iKnow;
    this.priceRecycler = priceRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but the root is attached by hand, so a non-null parent is
    // needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.price_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the return; id then holds the id that was not found.
    missingId: {
      id = R.id.i_know;
      TextView iKnow = rootView.findViewById(id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.price_recycler;
      RecyclerView priceRecycler = rootView.findViewById(id);
      if (priceRecycler == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a LinearLayout makes the cast
      // throw.
      return new PriceListLayoutBinding((LinearLayout) rootView, iKnow, priceRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failed id's resource name makes the message point at the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
