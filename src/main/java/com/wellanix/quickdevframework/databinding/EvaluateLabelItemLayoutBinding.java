/*
 * Gives typed access to the single text view of the evaluate_label_item_layout resource. Both
 * inflate methods end in bind. bind looks the view up once, checks it and passes it with the root
 * to the private constructor, so a binding never holds a null view.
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

public final class EvaluateLabelItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evaluateText;

  private EvaluateLabelItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evaluateText) {
    this.rootView = rootView;
    this.evaluateText = evaluateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params suited to
    // parent, and the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.evaluate_label_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateLabelItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break leaves id set to the ID that was not found. The lines after
    // the block turn that ID into an exception naming the view.
    missingId: {
      id = R.id.evaluate_text;
      TextView evaluateText = rootView.findViewById(id);
      if (evaluateText == null) {
        break missingId;
      }

      return new EvaluateLabelItemLayoutBinding((LinearLayout) rootView, evaluateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
