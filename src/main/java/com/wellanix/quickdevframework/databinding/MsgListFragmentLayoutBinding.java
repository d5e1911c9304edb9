/*
 * Binds a layout whose root is a SmartRefreshLayout containing a RecyclerView. inflate builds the
 * tree and hands its root to bind, which finds the RecyclerView by id and wraps both views in a
 * holder with final fields, or throws naming the missing id.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MsgListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView msgRecycler;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself rather than by id.
   */
  @NonNull
  public final SmartRefreshLayout msgSmartRefreshLayout;

  private MsgListFragmentLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView msgRecycler, @NonNull SmartRefreshLayout msgSmartRefreshLayout) {
    this.rootView = rootView;
    this.msgRecycler = msgRecycler;
    this.msgSmartRefreshLayout = msgSmartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind casts; attaching to parent, which
    // must then be non-null, happens next.
    View root = inflater.inflate(R.layout.msg_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgListFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Only one lookup can fail here, so the throw below always names msg_recycler.
    missingId: {
      id = R.id.msg_recycler;
      RecyclerView msgRecycler = rootView.findViewById(id);
      if (msgRecycler == null) {
        break missingId;
      }

      // No id lookup: the root is itself the refresh layout, so a root of any other type fails
      // this cast with ClassCastException.
      SmartRefreshLayout msgSmartRefreshLayout = (SmartRefreshLayout) rootView;

      return new MsgListFragmentLayoutBinding((SmartRefreshLayout) rootView, msgRecycler,
          msgSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
