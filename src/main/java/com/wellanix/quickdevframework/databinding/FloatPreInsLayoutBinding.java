/*
 * Maps the float_pre_ins_layout resource to typed fields: a toolbar view and four rows, each made
 * of a RelativeLayout container, a title text view and an arrow image. inflate creates the root
 * and passes it to bind. bind finds the thirteen child views by ID in a fixed order and stops at
 * the first missing one; otherwise it builds the binding through the private constructor. The
 * result holds only final references, so callers read the views but never replace them.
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
import com.pelsalio.widget.ToolbarView;

/**
 * Instances exist only after bind has found every required view, so none of the public fields is
 * null.
 */
public final class FloatPreInsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView huaweiArrow;

  @NonNull
  public final RelativeLayout huaweiLayout;

  @NonNull
  public final TextView huaweiTitle;

  @NonNull
  public final ImageView oppoArrow;

  @NonNull
  public final RelativeLayout oppoLayout;

  @NonNull
  public final TextView oppoTitle;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final ImageView vivoArrow;

  @NonNull
  public final RelativeLayout vivoLayout;

  @NonNull
  public final TextView vivoTitle;

  @NonNull
  public final ImageView xiaomiArrow;

  @NonNull
  public final RelativeLayout xiaomiLayout;

  @NonNull
  public final TextView xiaomiTitle;

  private FloatPreInsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView huaweiArrow,
      @NonNull RelativeLayout huaweiLayout, @NonNull TextView huaweiTitle,
      @NonNull ImageView oppoArrow, @NonNull RelativeLayout oppoLayout,
      @NonNull TextView oppoTitle, @NonNull ToolbarView toolbar, @NonNull ImageView vivoArrow,
      @NonNull RelativeLayout vivoLayout, @NonNull TextView vivoTitle,
      @NonNull ImageView xiaomiArrow, @NonNull RelativeLayout xiaomiLayout,
      @NonNull TextView xiaomiTitle) {
    this.rootView = rootView;
    this.huaweiArrow = huaweiArrow;
    this.huaweiLayout = huaweiLayout;
    this.huaweiTitle = huaweiTitle;
    this.oppoArrow = oppoArrow;
    this.oppoLayout = oppoLayout;
    this.oppoTitle = oppoTitle;
    this.toolbar = toolbar;
    this.vivoArrow = vivoArrow;
    this.vivoLayout = vivoLayout;
    this.vivoTitle = vivoTitle;
    this.xiaomiArrow = xiaomiArrow;
    this.xiaomiLayout = xiaomiLayout;
    this.xiaomiTitle = xiaomiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatPreInsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatPreInsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params that fit
    // parent. Attachment is left to the addView call below, which runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.float_pre_ins_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatPreInsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the next ID into id before the lookup, and a null result breaks out of the
    // block with id still set. For example, if the first three lookups succeed but the fourth, for
    // the second row's arrow, fails, id holds that arrow's ID when the break runs and the
    // remaining nine lookups never run.
    missingId: {
      id = R.id.huawei_arrow;
      ImageView huaweiArrow = rootView.findViewById(id);
      if (huaweiArrow == null) {
        break missingId;
      }

      id = R.id.huawei_layout;
      RelativeLayout huaweiLayout = rootView.findViewById(id);
      if (huaweiLayout == null) {
        break missingId;
      }

      id = R.id.huawei_title;
      TextView huaweiTitle = rootView.findViewById(id);
      if (huaweiTitle == null) {
        break missingId;
      }

      id = R.id.oppo_arrow;
      ImageView oppoArrow = rootView.findViewById(id);
      if (oppoArrow == null) {
        break missingId;
      }

      id = R.id.oppo_layout;
      RelativeLayout oppoLayout = rootView.findViewById(id);
      if (oppoLayout == null) {
        break missingId;
      }

      id = R.id.oppo_title;
      TextView oppoTitle = rootView.findViewById(id);
      if (oppoTitle == null) {
        break missingId;
      }

      // The toolbar is looked up with its own custom type. The result of findViewById is cast on
      // assignment, so a view of another type under this ID fails with ClassCastException rather
      // than taking the break.
      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vivo_arrow;
      ImageView vivoArrow = rootView.findViewById(id);
      if (vivoArrow == null) {
        break missingId;
      }

      id = R.id.vivo_layout;
      RelativeLayout vivoLayout = rootView.findViewById(id);
      if (vivoLayout == null) {
        break missingId;
      }

      id = R.id.vivo_title;
      TextView vivoTitle = rootView.findViewById(id);
      if (vivoTitle == null) {
        break missingId;
      }

      id = R.id.xiaomi_arrow;
      ImageView xiaomiArrow = rootView.findViewById(id);
      if (xiaomiArrow == null) {
        break missingId;
      }

      id = R.id.xiaomi_layout;
      RelativeLayout xiaomiLayout = rootView.findViewById(id);
      if (xiaomiLayout == null) {
        break missingId;
      }

      id = R.id.xiaomi_title;
      TextView xiaomiTitle = rootView.findViewById(id);
      if (xiaomiTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise the cast throws ClassCastException, and only
      // after all thirteen lookups have passed.
      return new FloatPreInsLayoutBinding((LinearLayout) rootView, huaweiArrow, huaweiLayout,
          huaweiTitle, oppoArrow, oppoLayout, oppoTitle, toolbar, vivoArrow, vivoLayout, vivoTitle,
          xiaomiArrow, xiaomiLayout, xiaomiTitle);
    }
    // getResourceName turns the saved ID into its full resource name, so the message identifies
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
