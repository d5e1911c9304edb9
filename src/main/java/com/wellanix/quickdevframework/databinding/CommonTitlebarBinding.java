/*
 * Binds common_titlebar, a LinearLayout root containing a RelativeLayout bar, a RelativeLayout
 * back area, a title TextView and an ImageView. inflate builds the tree and delegates to bind.
 * bind finds the four children by id and throws on the first one that is absent. A caller that
 * includes this bar in another screen can also call bind directly on an existing view, provided
 * that view is the LinearLayout root.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class CommonTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatMore;

  /**
   * Found by id under the root rather than being the root itself, so it is a separate object from
   * getRoot().
   */
  @NonNull
  public final RelativeLayout commonToolbar;

  /**
   * Typed as RelativeLayout, so the back area is a container view and not an ImageView.
   */
  @NonNull
  public final RelativeLayout commonToolbarBack;

  @NonNull
  public final TextView commonToolbarTitle;

  /**
   * Only bind calls this, after checking every argument.
   */
  private CommonTitlebarBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatMore,
      @NonNull RelativeLayout commonToolbar, @NonNull RelativeLayout commonToolbarBack,
      @NonNull TextView commonToolbarTitle) {
    this.rootView = rootView;
    this.chatMore = chatMore;
    this.commonToolbar = commonToolbar;
    this.commonToolbarBack = commonToolbarBack;
    this.commonToolbarTitle = commonToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.common_titlebar, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitlebarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Checks chat_more, common_toolbar, common_toolbar_back and common_toolbar_title in that
    // order, with id set before each. If the title and back area are both missing, the error names
    // common_toolbar_back.
    missingId: {
      id = R.id.chat_more;
      ImageView chatMore = rootView.findViewById(id);
      if (chatMore == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      RelativeLayout commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.common_toolbar_back;
      RelativeLayout commonToolbarBack = rootView.findViewById(id);
      if (commonToolbarBack == null) {
        break missingId;
      }

      id = R.id.common_toolbar_title;
      TextView commonToolbarTitle = rootView.findViewById(id);
      if (commonToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all four lookups, so a missing child is reported
      // first.
      return new CommonTitlebarBinding((LinearLayout) rootView, chatMore, commonToolbar,
          commonToolbarBack, commonToolbarTitle);
    }
    // The message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
