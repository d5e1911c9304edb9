/*
 * Binds the invite_friend_layout view tree, whose root is a LinearLayout, and exposes nineteen
 * child views as final fields: TextViews, three ImageViews, a ToolbarView and one plain View.
 * inflate creates the tree, optionally adds it to a parent, and hands it to bind. bind fetches
 * each child by id in a fixed order and stops at the first one missing, turning that id into a
 * NullPointerException message. Because the private constructor is called only after all nineteen
 * lookups succeed, every field of an instance is populated.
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
 * 邀请好友
 */
public final class InviteFriendLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received. getRoot hands it out, while the public fields are its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView inviteDetail;

  @NonNull
  public final TextView inviteFriendButton;

  @NonNull
  public final TextView inviteIncome;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final ImageView rewardIcon2;

  @NonNull
  public final ImageView rewardIcon3;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final TextView rewardTv2;

  @NonNull
  public final TextView rewardTv2Desc;

  @NonNull
  public final TextView rewardTv3;

  @NonNull
  public final TextView rewardTv3Desc;

  @NonNull
  public final TextView rewardTvDesc;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvAuthValue;

  @NonNull
  public final TextView tvInviteFriend;

  @NonNull
  public final TextView tvInviteValue;

  /**
   * Declared as plain View, so the lookup for view_guide accepts any view type carrying that id.
   */
  @NonNull
  public final View viewGuide;

  /**
   * Private: it can only be called from bind, where each argument has already been checked for
   * null.
   */
  private InviteFriendLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView divider,
      @NonNull TextView inviteDetail, @NonNull TextView inviteFriendButton,
      @NonNull TextView inviteIncome, @NonNull ImageView rewardIcon,
      @NonNull ImageView rewardIcon2, @NonNull ImageView rewardIcon3, @NonNull TextView rewardTv,
      @NonNull TextView rewardTv2, @NonNull TextView rewardTv2Desc, @NonNull TextView rewardTv3,
      @NonNull TextView rewardTv3Desc, @NonNull TextView rewardTvDesc, @NonNull TextView textView6,
      @NonNull ToolbarView toolbar, @NonNull TextView tvAuthValue,
      @NonNull TextView tvInviteFriend, @NonNull TextView tvInviteValue,
      @NonNull View viewGuide) {
    this.rootView = rootView;
    this.divider = divider;
    this.inviteDetail = inviteDetail;
    this.inviteFriendButton = inviteFriendButton;
    this.inviteIncome = inviteIncome;
    this.rewardIcon = rewardIcon;
    this.rewardIcon2 = rewardIcon2;
    this.rewardIcon3 = rewardIcon3;
    this.rewardTv = rewardTv;
    this.rewardTv2 = rewardTv2;
    this.rewardTv2Desc = rewardTv2Desc;
    this.rewardTv3 = rewardTv3;
    this.rewardTv3Desc = rewardTv3Desc;
    this.rewardTvDesc = rewardTvDesc;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.tvAuthValue = tvAuthValue;
    this.tvInviteFriend = tvInviteFriend;
    this.tvInviteValue = tvInviteValue;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root typed as LinearLayout, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static InviteFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is a root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent only shapes its layout params, and
    // attaching is left to the addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.invite_friend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The nineteen lookups run in the order below, and id is reassigned before each one. If
    // everything up to reward_tv_desc is found but textView6 is absent, the break leaves id equal
    // to R.id.textView6, so textView6 is the name reported, even if later ids are missing too.
    missingId: {
      id = R.id.divider;
      TextView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.invite_detail;
      TextView inviteDetail = rootView.findViewById(id);
      if (inviteDetail == null) {
        break missingId;
      }

      id = R.id.invite_friend_button;
      TextView inviteFriendButton = rootView.findViewById(id);
      if (inviteFriendButton == null) {
        break missingId;
      }

      id = R.id.invite_income;
      TextView inviteIncome = rootView.findViewById(id);
      if (inviteIncome == null) {
        break missingId;
      }

      id = R.id.reward_icon;
      ImageView rewardIcon = rootView.findViewById(id);
      if (rewardIcon == null) {
        break missingId;
      }

      // reward_icon_2 and reward_icon_3 are separate ids from reward_icon, and each is checked on
      // its own.
      id = R.id.reward_icon_2;
      ImageView rewardIcon2 = rootView.findViewById(id);
      if (rewardIcon2 == null) {
        break missingId;
      }

      id = R.id.reward_icon_3;
      ImageView rewardIcon3 = rootView.findViewById(id);
      if (rewardIcon3 == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      TextView rewardTv = rootView.findViewById(id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.reward_tv_2;
      TextView rewardTv2 = rootView.findViewById(id);
      if (rewardTv2 == null) {
        break missingId;
      }

      id = R.id.reward_tv_2_desc;
      TextView rewardTv2Desc = rootView.findViewById(id);
      if (rewardTv2Desc == null) {
        break missingId;
      }

      id = R.id.reward_tv_3;
      TextView rewardTv3 = rootView.findViewById(id);
      if (rewardTv3 == null) {
        break missingId;
      }

      id = R.id.reward_tv_3_desc;
      TextView rewardTv3Desc = rootView.findViewById(id);
      if (rewardTv3Desc == null) {
        break missingId;
      }

      id = R.id.reward_tv_desc;
      TextView rewardTvDesc = rootView.findViewById(id);
      if (rewardTvDesc == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The toolbar id is looked up like the rest. A view with that id that is not a ToolbarView
      // fails the assignment cast with ClassCastException, not with the missing-view error.
      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_auth_value;
      TextView tvAuthValue = rootView.findViewById(id);
      if (tvAuthValue == null) {
        break missingId;
      }

      id = R.id.tv_invite_friend;
      TextView tvInviteFriend = rootView.findViewById(id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tv_invite_value;
      TextView tvInviteValue = rootView.findViewById(id);
      if (tvInviteValue == null) {
        break missingId;
      }

      // The last lookup: once view_guide is found, every required child is present.
      id = R.id.view_guide;
      // Any view type matches here, since the target type is View.
      View viewGuide = rootView.findViewById(id);
      if (viewGuide == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, because many of the arguments
      // share the type TextView and a swap would still compile. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new InviteFriendLayoutBinding((LinearLayout) rootView, divider, inviteDetail,
          inviteFriendButton, inviteIncome, rewardIcon, rewardIcon2, rewardIcon3, rewardTv,
          rewardTv2, rewardTv2Desc, rewardTv3, rewardTv3Desc, rewardTvDesc, textView6, toolbar,
          tvAuthValue, tvInviteFriend, tvInviteValue, viewGuide);
    }
    // Reached only by a break. id holds the first id whose lookup returned null, and
    // getResourceName gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
