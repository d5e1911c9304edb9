/*
 * Binds a gender selection screen with an invite code field. Its RelativeLayout root holds six
 * TextViews, an EditText, two ImageViews and a LinearLayout. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up all ten children in a fixed order and stops at
 * the first null. It then either returns a binding exposing every view or throws a
 * NullPointerException naming the ID it failed on.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

/**
 * A view binding for select_gender_layout.xml
 */
public final class SelectGenderLayoutBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind casts it to RelativeLayout only after every child is
   * found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText editInviteCode;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView inviteCodeDesc;

  @NonNull
  public final TextView inviteCodeTitle;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final ImageView selectMan;

  @NonNull
  public final ImageView selectWoman;

  @NonNull
  public final TextView selectedHint;

  @NonNull
  public final TextView title;

  private SelectGenderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmButton, @NonNull EditText editInviteCode, @NonNull TextView hint,
      @NonNull TextView inviteCodeDesc, @NonNull TextView inviteCodeTitle,
      @NonNull LinearLayout selectLayout, @NonNull ImageView selectMan,
      @NonNull ImageView selectWoman, @NonNull TextView selectedHint, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.editInviteCode = editInviteCode;
    this.hint = hint;
    this.inviteCodeDesc = inviteCodeDesc;
    this.inviteCodeTitle = inviteCodeTitle;
    this.selectLayout = selectLayout;
    this.selectMan = selectMan;
    this.selectWoman = selectWoman;
    this.selectedHint = selectedHint;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind needs. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.select_gender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGenderLayoutBinding bind(@NonNull View rootView) {
    // This is the ID of the lookup in progress. It is reassigned before each of the ten
    // findViewById calls, so on failure it names the view that was not found.
    int id;
    missingId: {
      // The lookups run from confirm_button to title. If edit_invite_code and title were both
      // absent, the message would report edit_invite_code, the earlier of the two.
      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edit_invite_code;
      EditText editInviteCode = rootView.findViewById(id);
      if (editInviteCode == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.invite_code_desc;
      TextView inviteCodeDesc = rootView.findViewById(id);
      if (inviteCodeDesc == null) {
        break missingId;
      }

      id = R.id.invite_code_title;
      TextView inviteCodeTitle = rootView.findViewById(id);
      if (inviteCodeTitle == null) {
        break missingId;
      }

      // findViewById is generic, so assigning its result to LinearLayout inserts a cast. A view
      // with this ID of another type throws ClassCastException instead of reaching the null check.
      id = R.id.select_layout;
      LinearLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.select_man;
      ImageView selectMan = rootView.findViewById(id);
      if (selectMan == null) {
        break missingId;
      }

      id = R.id.select_woman;
      ImageView selectWoman = rootView.findViewById(id);
      if (selectWoman == null) {
        break missingId;
      }

      id = R.id.selected_hint;
      TextView selectedHint = rootView.findViewById(id);
      if (selectedHint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups pass. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new SelectGenderLayoutBinding((RelativeLayout) rootView, confirmButton, editInviteCode,
          hint, inviteCodeDesc, inviteCodeTitle, selectLayout, selectMan, selectWoman, selectedHint,
          title);
    }
    // For example, if only selected_hint is absent, id is R.id.selected_hint and the message names
    // it in package:id/selected_hint form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
