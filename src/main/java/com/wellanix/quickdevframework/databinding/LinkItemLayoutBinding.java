/*
 * Wraps the web-link item layout in typed references to a RelativeLayout root and three required
 * children. inflate loads the layout and passes the root to bind. bind finds each child by id and
 * passes them to the private constructor. A missing child ends bind with an exception naming that
 * id, so a returned binding always holds non-null views.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

/**
 * 网页链接的item layout
 *
 */
public final class LinkItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageview;

  /**
   * Holds the root itself, the same object as rootView, not a view found by id.
   */
  @NonNull
  public final RelativeLayout linkItemLayout;

  @NonNull
  public final TextView title;

  private LinkItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView imageview, @NonNull RelativeLayout linkItemLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.imageview = imageview;
    this.linkItemLayout = linkItemLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false keeps the root detached so it can be returned
    // and bound. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.link_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = (ImageView) rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      // Assigned from the root between two lookups without touching id. If title is the missing
      // view, id has already been moved on from R.id.imageview to R.id.title, so the message is
      // still correct.
      RelativeLayout linkItemLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LinkItemLayoutBinding((RelativeLayout) rootView, content, imageview,
          linkItemLayout, title);
    }
    // Runs only after a break, when id holds the first child id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
