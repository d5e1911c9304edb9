/*
 * Holds typed references to the views of phone_login_layout, whose root must be a LinearLayout.
 * inflate builds the layout and hands its root to bind, and bind looks up eleven child views by
 * id, throwing on the first one missing, so a binding exists only with every field set. Callers
 * either inflate a fresh layout or bind a view already inflated, then use the public fields
 * instead of repeated lookups.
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
import com.pelsalio.widget.EditLoginView;

/**
 * A view binding for phone_login_layout.xml
 */
public final class PhoneLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final EditLoginView editLoginCode;

  @NonNull
  public final EditLoginView editLoginPassword;

  @NonNull
  public final EditLoginView editLoginPasswordAgain;

  @NonNull
  public final EditLoginView editLoginPhone;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final View loginDivider;

  @NonNull
  public final LinearLayout loginSelLayout;

  @NonNull
  public final TextView registerAccount;

  @NonNull
  public final TextView switchLogin;

  @NonNull
  public final TextView tvLoginSubmit;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private PhoneLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull EditLoginView editLoginCode, @NonNull EditLoginView editLoginPassword,
      @NonNull EditLoginView editLoginPasswordAgain, @NonNull EditLoginView editLoginPhone,
      @NonNull TextView forgetPassword, @NonNull View loginDivider,
      @NonNull LinearLayout loginSelLayout, @NonNull TextView registerAccount,
      @NonNull TextView switchLogin, @NonNull TextView tvLoginSubmit) {
    this.rootView = rootView;
    this.back = back;
    this.editLoginCode = editLoginCode;
    this.editLoginPassword = editLoginPassword;
    this.editLoginPasswordAgain = editLoginPasswordAgain;
    this.editLoginPhone = editLoginPhone;
    this.forgetPassword = forgetPassword;
    this.loginDivider = loginDivider;
    this.loginSelLayout = loginSelLayout;
    this.registerAccount = registerAccount;
    this.switchLogin = switchLogin;
    this.tvLoginSubmit = tvLoginSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so this returns the new root rather
    // than the parent while the parent still supplies layout params; the root is then added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.phone_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when the block is left early it names the missing view.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return and reaching the throw
    // below; findViewById searches rootView and its descendants.
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_login_code;
      EditLoginView editLoginCode = rootView.findViewById(id);
      if (editLoginCode == null) {
        break missingId;
      }

      id = R.id.edit_login_password;
      EditLoginView editLoginPassword = rootView.findViewById(id);
      if (editLoginPassword == null) {
        break missingId;
      }

      id = R.id.edit_login_password_again;
      EditLoginView editLoginPasswordAgain = rootView.findViewById(id);
      if (editLoginPasswordAgain == null) {
        break missingId;
      }

      id = R.id.edit_login_phone;
      EditLoginView editLoginPhone = rootView.findViewById(id);
      if (editLoginPhone == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.login_divider;
      View loginDivider = rootView.findViewById(id);
      if (loginDivider == null) {
        break missingId;
      }

      id = R.id.login_sel_layout;
      LinearLayout loginSelLayout = rootView.findViewById(id);
      if (loginSelLayout == null) {
        break missingId;
      }

      id = R.id.register_account;
      TextView registerAccount = rootView.findViewById(id);
      if (registerAccount == null) {
        break missingId;
      }

      id = R.id.switch_login;
      TextView switchLogin = rootView.findViewById(id);
      if (switchLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_submit;
      TextView tvLoginSubmit = rootView.findViewById(id);
      if (tvLoginSubmit == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new PhoneLoginLayoutBinding((LinearLayout) rootView, back, editLoginCode,
          editLoginPassword, editLoginPasswordAgain, editLoginPhone, forgetPassword, loginDivider,
          loginSelLayout, registerAccount, switchLogin, tvLoginSubmit);
    }
    // Turns the id into its resource name, in the package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Views are checked in the order above, so only the first missing one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
