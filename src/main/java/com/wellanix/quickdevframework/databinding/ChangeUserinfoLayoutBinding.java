/*
 * Gives typed access to the views of the change_userinfo_layout resource, so callers never look up
 * its 24 child views by id themselves. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required id under that root, stops at the first one it cannot
 * find and reports it by resource name. If every view is found, bind hands them all to the private
 * constructor. The resulting object only holds references and never changes the views.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ToolbarView;

public final class ChangeUserinfoLayoutBinding implements ViewBinding {
  /**
   * Holds the same view that was given to bind, cast to LinearLayout only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and is set once by the constructor, so a binding always points
   * at the views found when bind ran.
   */
  @NonNull
  public final TextView birthday;

  @NonNull
  public final ImageView birthdayArrow;

  @NonNull
  public final RelativeLayout birthdayLayout;

  @NonNull
  public final TextView checkFailText;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView headImgArrow;

  @NonNull
  public final RelativeLayout headImgLayout;

  @NonNull
  public final TextView hintText1;

  @NonNull
  public final TextView hintText2;

  @NonNull
  public final TextView hintText3;

  @NonNull
  public final TextView hintText4;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final TextView myImg;

  @NonNull
  public final TextView nick;

  @NonNull
  public final ImageView nickArrow;

  @NonNull
  public final RelativeLayout nickLayout;

  /**
   * Only the grid itself is bound; any children added to it at run time have no fields here.
   */
  @NonNull
  public final GridLayout photoGridLayout;

  @NonNull
  public final TextView saveInfo;

  @NonNull
  public final GridLayout shouyeGridLayout;

  @NonNull
  public final TextView shouyeImgText;

  @NonNull
  public final TextView signature;

  @NonNull
  public final ImageView signatureArrow;

  @NonNull
  public final RelativeLayout signatureLayout;

  /**
   * Looked up by R.id.toolbar like any other child, and typed as the library's ToolbarView rather
   * than a platform widget.
   */
  @NonNull
  public final ToolbarView toolbar;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private ChangeUserinfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView birthday,
      @NonNull ImageView birthdayArrow, @NonNull RelativeLayout birthdayLayout,
      @NonNull TextView checkFailText, @NonNull ImageView headImg, @NonNull ImageView headImgArrow,
      @NonNull RelativeLayout headImgLayout, @NonNull TextView hintText1,
      @NonNull TextView hintText2, @NonNull TextView hintText3, @NonNull TextView hintText4,
      @NonNull TextView hintTitle, @NonNull TextView myImg, @NonNull TextView nick,
      @NonNull ImageView nickArrow, @NonNull RelativeLayout nickLayout,
      @NonNull GridLayout photoGridLayout, @NonNull TextView saveInfo,
      @NonNull GridLayout shouyeGridLayout, @NonNull TextView shouyeImgText,
      @NonNull TextView signature, @NonNull ImageView signatureArrow,
      @NonNull RelativeLayout signatureLayout, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayArrow = birthdayArrow;
    this.birthdayLayout = birthdayLayout;
    this.checkFailText = checkFailText;
    this.headImg = headImg;
    this.headImgArrow = headImgArrow;
    this.headImgLayout = headImgLayout;
    this.hintText1 = hintText1;
    this.hintText2 = hintText2;
    this.hintText3 = hintText3;
    this.hintText4 = hintText4;
    this.hintTitle = hintTitle;
    this.myImg = myImg;
    this.nick = nick;
    this.nickArrow = nickArrow;
    this.nickLayout = nickLayout;
    this.photoGridLayout = photoGridLayout;
    this.saveInfo = saveInfo;
    this.shouyeGridLayout = shouyeGridLayout;
    this.shouyeImgText = shouyeImgText;
    this.signature = signature;
    this.signatureArrow = signatureArrow;
    this.signatureLayout = signatureLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeUserinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeUserinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout params that suit
    // that parent without adding the view. Attaching is done separately below, so bind sees the
    // same tree either way.
    View root = inflater.inflate(R.layout.change_userinfo_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeUserinfoLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // The block always ends in a return, so the code after it runs only when a break has left id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.birthday;
      // findViewById searches rootView and its descendants. A view of another class under this id
      // fails with ClassCastException on assignment, not with the missing-view error.
      TextView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_arrow;
      ImageView birthdayArrow = rootView.findViewById(id);
      if (birthdayArrow == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      RelativeLayout birthdayLayout = rootView.findViewById(id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.check_fail_text;
      TextView checkFailText = rootView.findViewById(id);
      if (checkFailText == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_img_arrow;
      ImageView headImgArrow = rootView.findViewById(id);
      if (headImgArrow == null) {
        break missingId;
      }

      id = R.id.head_img_layout;
      RelativeLayout headImgLayout = rootView.findViewById(id);
      if (headImgLayout == null) {
        break missingId;
      }

      id = R.id.hint_text_1;
      TextView hintText1 = rootView.findViewById(id);
      if (hintText1 == null) {
        break missingId;
      }

      id = R.id.hint_text_2;
      TextView hintText2 = rootView.findViewById(id);
      if (hintText2 == null) {
        break missingId;
      }

      id = R.id.hint_text_3;
      TextView hintText3 = rootView.findViewById(id);
      if (hintText3 == null) {
        break missingId;
      }

      id = R.id.hint_text_4;
      TextView hintText4 = rootView.findViewById(id);
      if (hintText4 == null) {
        break missingId;
      }

      id = R.id.hint_title;
      TextView hintTitle = rootView.findViewById(id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.my_img;
      TextView myImg = rootView.findViewById(id);
      if (myImg == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.nick_arrow;
      ImageView nickArrow = rootView.findViewById(id);
      if (nickArrow == null) {
        break missingId;
      }

      id = R.id.nick_layout;
      RelativeLayout nickLayout = rootView.findViewById(id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.photo_gridLayout;
      GridLayout photoGridLayout = rootView.findViewById(id);
      if (photoGridLayout == null) {
        break missingId;
      }

      id = R.id.save_info;
      TextView saveInfo = rootView.findViewById(id);
      if (saveInfo == null) {
        break missingId;
      }

      id = R.id.shouye_gridLayout;
      GridLayout shouyeGridLayout = rootView.findViewById(id);
      if (shouyeGridLayout == null) {
        break missingId;
      }

      id = R.id.shouye_img_text;
      TextView shouyeImgText = rootView.findViewById(id);
      if (shouyeImgText == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.signature_arrow;
      ImageView signatureArrow = rootView.findViewById(id);
      if (signatureArrow == null) {
        break missingId;
      }

      id = R.id.signature_layout;
      RelativeLayout signatureLayout = rootView.findViewById(id);
      if (signatureLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all 24 lookups, so a missing child is reported before a
      // root of the wrong type would be.
      return new ChangeUserinfoLayoutBinding((LinearLayout) rootView, birthday, birthdayArrow,
          birthdayLayout, checkFailText, headImg, headImgArrow, headImgLayout, hintText1, hintText2,
          hintText3, hintText4, hintTitle, myImg, nick, nickArrow, nickLayout, photoGridLayout,
          saveInfo, shouyeGridLayout, shouyeImgText, signature, signatureArrow, signatureLayout,
          toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // id from the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is the signal that a required view is
    // missing from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
