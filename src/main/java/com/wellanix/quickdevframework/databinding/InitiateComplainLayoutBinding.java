/*
 * Binds the initiate_complain_layout view tree, whose root is a LinearLayout, and holds its
 * EditText, TextView, GridLayout and ToolbarView children. Each inflate overload delegates to
 * bind. bind looks up the four children by id and throws with the resource name of the first one
 * it cannot find. Since only bind reaches the private constructor, every field of an instance
 * refers to a view that was found.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ToolbarView;

public final class InitiateComplainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final GridLayout shouyeGridLayout;

  @NonNull
  public final ToolbarView toolbar;

  private InitiateComplainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editContent, @NonNull TextView limitText,
      @NonNull GridLayout shouyeGridLayout, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.limitText = limitText;
    this.shouyeGridLayout = shouyeGridLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the root passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static InitiateComplainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitiateComplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root without attaching it. Attaching
    // happens only in the addView below, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.initiate_complain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitiateComplainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters only for error reporting. If edit_content, limit_text and shouye_gridLayout
    // are all found but toolbar is missing, control breaks with id equal to R.id.toolbar, and that
    // resource name is reported.
    missingId: {
      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.limit_text;
      TextView limitText = rootView.findViewById(id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.shouye_gridLayout;
      GridLayout shouyeGridLayout = rootView.findViewById(id);
      if (shouyeGridLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new InitiateComplainLayoutBinding((LinearLayout) rootView, editContent, limitText,
          shouyeGridLayout, toolbar);
    }
    // The id is still set from the failed lookup, so getResourceName yields the full name of the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
