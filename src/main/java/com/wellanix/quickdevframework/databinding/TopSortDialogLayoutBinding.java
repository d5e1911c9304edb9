/*
 * Binds the top_sort_dialog_layout resource, a LinearLayout root, to five TextViews. inflate
 * creates the tree unattached and optionally adds it to parent, then bind resolves cancel,
 * explain_content, explain_title, residue_degree and sure in that order. The first id that
 * findViewById cannot resolve is turned into its resource name and thrown in a
 * NullPointerException. Otherwise the private constructor stores all five, so none of the public
 * fields is ever null.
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

public final class TopSortDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView explainContent;

  @NonNull
  public final TextView explainTitle;

  @NonNull
  public final TextView residueDegree;

  @NonNull
  public final TextView sure;

  private TopSortDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView explainContent, @NonNull TextView explainTitle,
      @NonNull TextView residueDegree, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.explainContent = explainContent;
    this.explainTitle = explainTitle;
    this.residueDegree = residueDegree;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSortDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSortDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the return the layout root itself; with true the inflater returns parent, which
    // is not the view bind should search and cast.
    View root = inflater.inflate(R.layout.top_sort_dialog_layout, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSortDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.explain_content;
      TextView explainContent = rootView.findViewById(id);
      if (explainContent == null) {
        break missingId;
      }

      id = R.id.explain_title;
      TextView explainTitle = rootView.findViewById(id);
      if (explainTitle == null) {
        break missingId;
      }

      // With cancel, explain_content and explain_title present but residue_degree absent, the
      // break leaves id as R.id.residue_degree and sure is never searched.
      id = R.id.residue_degree;
      TextView residueDegree = rootView.findViewById(id);
      if (residueDegree == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      return new TopSortDialogLayoutBinding((LinearLayout) rootView, cancel, explainContent,
          explainTitle, residueDegree, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
