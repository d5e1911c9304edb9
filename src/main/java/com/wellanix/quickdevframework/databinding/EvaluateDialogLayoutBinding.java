/*
 * Holds typed references to the eleven child views of the evaluate_dialog_layout resource under
 * its ConstraintLayout root. These include a RatingBar, a RecyclerView, an ImageView and two plain
 * views. Both inflate methods build the tree and pass it to bind, which resolves the children in a
 * fixed order and throws on the first missing one, so no field of a returned instance is null. The
 * binding only stores references: filling the RecyclerView, reading the rating and handling clicks
 * are left to whoever holds it.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class EvaluateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView complainTa;

  @NonNull
  public final TextView getMojing;

  @NonNull
  public final ImageView headPortrait;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RatingBar ratingStar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitEvaluate;

  @NonNull
  public final TextView talkTime;

  @NonNull
  public final TextView title;

  /**
   * view6 and view7 are typed as View, so bind accepts any widget with those ids.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  private EvaluateDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView complainTa, @NonNull TextView getMojing, @NonNull ImageView headPortrait,
      @NonNull TextView nickname, @NonNull RatingBar ratingStar, @NonNull RecyclerView recyclerView,
      @NonNull TextView submitEvaluate, @NonNull TextView talkTime, @NonNull TextView title,
      @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.complainTa = complainTa;
    this.getMojing = getMojing;
    this.headPortrait = headPortrait;
    this.nickname = nickname;
    this.ratingStar = ratingStar;
    this.recyclerView = recyclerView;
    this.submitEvaluate = submitEvaluate;
    this.talkTime = talkTime;
    this.title = title;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root even when parent is given. parent
    // then only supplies layout params, and the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.evaluate_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complain_ta;
      TextView complainTa = rootView.findViewById(id);
      if (complainTa == null) {
        break missingId;
      }

      id = R.id.get_mojing;
      TextView getMojing = rootView.findViewById(id);
      if (getMojing == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      ImageView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rating_star;
      // Each assignment casts to its declared type; a view with this id that is not a RatingBar
      // throws ClassCastException here.
      RatingBar ratingStar = rootView.findViewById(id);
      if (ratingStar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_evaluate;
      TextView submitEvaluate = rootView.findViewById(id);
      if (submitEvaluate == null) {
        break missingId;
      }

      id = R.id.talk_time;
      TextView talkTime = rootView.findViewById(id);
      if (talkTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; bind on a tree with another root type fails
      // here after all eleven lookups pass.
      return new EvaluateDialogLayoutBinding((ConstraintLayout) rootView, complainTa, getMojing,
          headPortrait, nickname, ratingStar, recyclerView, submitEvaluate, talkTime, title, view6,
          view7);
    }
    // Example: if everything through talk_time resolves but title does not, id is R.id.title and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
