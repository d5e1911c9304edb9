/*
 * Binds the share_link_layout resource, a LinearLayout root, to its single RecyclerView child.
 * inflate builds the tree unattached, optionally adds it to the parent, then bind looks up
 * share_item_recycler and either wraps both views or throws naming the missing id.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class ShareLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shareItemRecycler;

  private ShareLinkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView shareItemRecycler) {
    this.rootView = rootView;
    this.shareItemRecycler = shareItemRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root rather than parent, which is what bind
    // expects; attaching happens just after.
    View root = inflater.inflate(R.layout.share_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLinkLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.share_item_recycler;
      RecyclerView shareItemRecycler = rootView.findViewById(id);
      if (shareItemRecycler == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ShareLinkLayoutBinding((LinearLayout) rootView, shareItemRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
