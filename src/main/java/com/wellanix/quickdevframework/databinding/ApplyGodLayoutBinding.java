/*
 * Binds the apply_god_layout layout, a LinearLayout holding a ToolbarView, an ImageView and five
 * TextViews for titles, descriptions and a control named toGod. bind finds the seven children by
 * id in a fixed order and builds the binding only if all are present; otherwise it throws with the
 * name of the first absent id. Both inflate overloads hand the inflated root to bind, so every
 * instance passes the same check.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ToolbarView;

/**
 * Holds final references to the root and its children; nothing here changes after construction, so
 * one instance can be kept for the life of its view tree.
 */
public final class ApplyGodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionTitle;

  @NonNull
  public final TextView conditionsDesc;

  @NonNull
  public final ImageView godImg;

  @NonNull
  public final TextView powerDesc;

  @NonNull
  public final TextView powerTitle;

  @NonNull
  public final TextView toGod;

  @NonNull
  public final ToolbarView toolbar;

  private ApplyGodLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionTitle, @NonNull TextView conditionsDesc,
      @NonNull ImageView godImg, @NonNull TextView powerDesc, @NonNull TextView powerTitle,
      @NonNull TextView toGod, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.conditionTitle = conditionTitle;
    this.conditionsDesc = conditionsDesc;
    this.godImg = godImg;
    this.powerDesc = powerDesc;
    this.powerTitle = powerTitle;
    this.toGod = toGod;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyGodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyGodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating rather than by the inflater, and needs
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.apply_god_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyGodLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id pointing at the view that
    // failed and the message names it.
    missingId: {
      id = R.id.condition_title;
      TextView conditionTitle = rootView.findViewById(id);
      if (conditionTitle == null) {
        break missingId;
      }

      id = R.id.conditions_desc;
      TextView conditionsDesc = rootView.findViewById(id);
      if (conditionsDesc == null) {
        break missingId;
      }

      id = R.id.god_img;
      ImageView godImg = rootView.findViewById(id);
      if (godImg == null) {
        break missingId;
      }

      id = R.id.power_desc;
      TextView powerDesc = rootView.findViewById(id);
      if (powerDesc == null) {
        break missingId;
      }

      id = R.id.power_title;
      TextView powerTitle = rootView.findViewById(id);
      if (powerTitle == null) {
        break missingId;
      }

      id = R.id.to_god;
      TextView toGod = rootView.findViewById(id);
      if (toGod == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants, so a toolbar id used in other
      // layouts still resolves within this tree.
      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ApplyGodLayoutBinding((LinearLayout) rootView, conditionTitle, conditionsDesc,
          godImg, powerDesc, powerTitle, toGod, toolbar);
    }
    // Only a failed lookup reaches this line; the saved id becomes a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
