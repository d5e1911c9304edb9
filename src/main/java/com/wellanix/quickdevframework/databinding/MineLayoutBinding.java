/*
 * Binds the mine_layout resource's views to typed, final fields so callers can reach each one
 * without their own lookups. Either inflate overload builds the tree from R.layout.mine_layout,
 * optionally adds it to a parent, and hands the root to bind. bind can also be called directly on
 * a tree inflated elsewhere. It looks up 58 ids in a fixed order, stops at the first one that is
 * absent and throws with that id's resource name; otherwise it passes every view to the private
 * constructor. The root must be a RelativeLayout, and getRoot returns it with that type.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding always points at one view tree for its whole life.
 */
public final class MineLayoutBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to RelativeLayout; getRoot exposes it under
   * that narrower type instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field's declared type is the type bind assigns the findViewById result to, so a view with
   * this id of any other class fails with ClassCastException at that assignment rather than being
   * stored.
   */
  @NonNull
  public final ConstraintLayout accountAmount;

  @NonNull
  public final TextView accountHint;

  @NonNull
  public final TextView accountMojing;

  @NonNull
  public final TextView chatMoney;

  /**
   * Typed as the androidx SwitchCompat, so the layout must use that class or a subclass for this
   * id; a framework Switch would not pass the cast in bind.
   */
  @NonNull
  public final SwitchCompat directMessages;

  /**
   * Declared as plain View, so any widget class with this id is accepted; the same holds for
   * grayLayout, view and view2.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView editInfo;

  @NonNull
  public final ImageView editor;

  @NonNull
  public final ImageView equityArrow;

  @NonNull
  public final TextView equityContent;

  @NonNull
  public final RelativeLayout equityLayout;

  @NonNull
  public final TextView equityTitle;

  @NonNull
  public final ImageView floatInsArrow;

  @NonNull
  public final TextView floatInsContent;

  @NonNull
  public final RelativeLayout floatInsLayout;

  @NonNull
  public final TextView floatInsTitle;

  @NonNull
  public final ImageView giveGift;

  @NonNull
  public final TextView godIntegralTitle;

  @NonNull
  public final ImageView godLevel;

  /**
   * Plain View like divider1, so callers can only use the base View API here without casting it
   * themselves.
   */
  @NonNull
  public final View grayLayout;

  @NonNull
  public final FrameLayout headLayout;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final LinearLayout integral;

  @NonNull
  public final TextView integralScore;

  @NonNull
  public final TextView inviteEarnings;

  @NonNull
  public final LinearLayout inviteFriendLayout;

  @NonNull
  public final TextView inviteShopShuoming;

  @NonNull
  public final TextView inviteShopShuoming2;

  @NonNull
  public final TextView inviteShopShuoming3;

  @NonNull
  public final RelativeLayout inviteShopTitle;

  @NonNull
  public final TextView isGod;

  @NonNull
  public final TextView mineInviteShopButton;

  @NonNull
  public final ImageView officialImg;

  @NonNull
  public final ImageView privateMsgArrow;

  @NonNull
  public final TextView privateMsgContent;

  @NonNull
  public final RelativeLayout privateMsgLayout;

  @NonNull
  public final TextView privateMsgTitle;

  @NonNull
  public final ImageView recharge;

  @NonNull
  public final ImageView stealthArrow;

  @NonNull
  public final TextView stealthContent;

  @NonNull
  public final RelativeLayout stealthLayout;

  @NonNull
  public final TextView stealthTitle;

  /**
   * The fields are public final: callers may change a view's state, text or listeners through
   * them, but cannot point a field at a different view.
   */
  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final FrameLayout userIconLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView videoArrow;

  @NonNull
  public final ImageView videoAuthArrow;

  @NonNull
  public final TextView videoAuthContent;

  @NonNull
  public final RelativeLayout videoAuthLayout;

  @NonNull
  public final TextView videoAuthTitle;

  @NonNull
  public final TextView videoContent;

  @NonNull
  public final RelativeLayout videoSettingLayout;

  @NonNull
  public final SwitchCompat videoSwitch;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final ImageView vipUser;

  @NonNull
  public final ImageView withdrawCash;

  private MineLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout accountAmount, @NonNull TextView accountHint,
      @NonNull TextView accountMojing, @NonNull TextView chatMoney,
      @NonNull SwitchCompat directMessages, @NonNull View divider1, @NonNull TextView editInfo,
      @NonNull ImageView editor, @NonNull ImageView equityArrow, @NonNull TextView equityContent,
      @NonNull RelativeLayout equityLayout, @NonNull TextView equityTitle,
      @NonNull ImageView floatInsArrow, @NonNull TextView floatInsContent,
      @NonNull RelativeLayout floatInsLayout, @NonNull TextView floatInsTitle,
      @NonNull ImageView giveGift, @NonNull TextView godIntegralTitle, @NonNull ImageView godLevel,
      @NonNull View grayLayout, @NonNull FrameLayout headLayout, @NonNull ImageView imgShop,
      @NonNull LinearLayout integral, @NonNull TextView integralScore,
      @NonNull TextView inviteEarnings, @NonNull LinearLayout inviteFriendLayout,
      @NonNull TextView inviteShopShuoming, @NonNull TextView inviteShopShuoming2,
      @NonNull TextView inviteShopShuoming3, @NonNull RelativeLayout inviteShopTitle,
      @NonNull TextView isGod, @NonNull TextView mineInviteShopButton,
      @NonNull ImageView officialImg, @NonNull ImageView privateMsgArrow,
      @NonNull TextView privateMsgContent, @NonNull RelativeLayout privateMsgLayout,
      @NonNull TextView privateMsgTitle, @NonNull ImageView recharge,
      @NonNull ImageView stealthArrow, @NonNull TextView stealthContent,
      @NonNull RelativeLayout stealthLayout, @NonNull TextView stealthTitle,
      @NonNull ImageView userIcon, @NonNull FrameLayout userIconLayout, @NonNull TextView userName,
      @NonNull ImageView videoArrow, @NonNull ImageView videoAuthArrow,
      @NonNull TextView videoAuthContent, @NonNull RelativeLayout videoAuthLayout,
      @NonNull TextView videoAuthTitle, @NonNull TextView videoContent,
      @NonNull RelativeLayout videoSettingLayout, @NonNull SwitchCompat videoSwitch,
      @NonNull TextView videoTitle, @NonNull View view, @NonNull View view2,
      @NonNull ImageView vipUser, @NonNull ImageView withdrawCash) {
    // Arguments are positional and many share a type, such as the many TextView ones, so swapping
    // two in the call from bind would still compile yet bind the wrong views; the order here must
    // match that call.
    this.rootView = rootView;
    this.accountAmount = accountAmount;
    this.accountHint = accountHint;
    this.accountMojing = accountMojing;
    this.chatMoney = chatMoney;
    this.directMessages = directMessages;
    this.divider1 = divider1;
    this.editInfo = editInfo;
    this.editor = editor;
    this.equityArrow = equityArrow;
    this.equityContent = equityContent;
    this.equityLayout = equityLayout;
    this.equityTitle = equityTitle;
    this.floatInsArrow = floatInsArrow;
    this.floatInsContent = floatInsContent;
    this.floatInsLayout = floatInsLayout;
    this.floatInsTitle = floatInsTitle;
    this.giveGift = giveGift;
    this.godIntegralTitle = godIntegralTitle;
    this.godLevel = godLevel;
    this.grayLayout = grayLayout;
    this.headLayout = headLayout;
    this.imgShop = imgShop;
    this.integral = integral;
    this.integralScore = integralScore;
    this.inviteEarnings = inviteEarnings;
    this.inviteFriendLayout = inviteFriendLayout;
    this.inviteShopShuoming = inviteShopShuoming;
    this.inviteShopShuoming2 = inviteShopShuoming2;
    this.inviteShopShuoming3 = inviteShopShuoming3;
    this.inviteShopTitle = inviteShopTitle;
    this.isGod = isGod;
    this.mineInviteShopButton = mineInviteShopButton;
    this.officialImg = officialImg;
    this.privateMsgArrow = privateMsgArrow;
    this.privateMsgContent = privateMsgContent;
    this.privateMsgLayout = privateMsgLayout;
    this.privateMsgTitle = privateMsgTitle;
    this.recharge = recharge;
    this.stealthArrow = stealthArrow;
    this.stealthContent = stealthContent;
    this.stealthLayout = stealthLayout;
    this.stealthTitle = stealthTitle;
    this.userIcon = userIcon;
    this.userIconLayout = userIconLayout;
    this.userName = userName;
    this.videoArrow = videoArrow;
    this.videoAuthArrow = videoAuthArrow;
    this.videoAuthContent = videoAuthContent;
    this.videoAuthLayout = videoAuthLayout;
    this.videoAuthTitle = videoAuthTitle;
    this.videoContent = videoContent;
    this.videoSettingLayout = videoSettingLayout;
    this.videoSwitch = videoSwitch;
    this.videoTitle = videoTitle;
    this.view = view;
    this.view2 = view2;
    this.vipUser = vipUser;
    this.withdrawCash = withdrawCash;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant RelativeLayout return, the same instance bind
   * was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is not attached and no parent is used to
   * build its layout params.
   */
  @NonNull
  public static MineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is needed whenever attachToParent is true, because the view is then added to it
   * directly.
   */
  @NonNull
  public static MineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: the parent, if any, is only used by LayoutInflater
    // to create suitable layout params, and attaching is done once below by addView.
    View root = inflater.inflate(R.layout.mine_layout, parent, false);
    // Adding after inflation keeps the returned root equal to the layout's own root; inflating
    // with attach set to true would return the parent instead, which bind could not use.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the new root whether or not it was attached, so attaching does not change
    // which views are found.
    return bind(root);
  }

  /**
   * rootView must be the root of a tree inflated from mine_layout; passing a child or another
   * layout makes a lookup fail or the final cast throw.
   */
  @NonNull
  public static MineLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The labeled block has only two exits: the return after all lookups succeed, or a break that
    // jumps straight to the error code below it.
    missingId: {
      // id is reassigned before every lookup, so when a break happens it still holds the id of the
      // lookup that just failed.
      id = R.id.account_amount;
      // findViewById checks rootView itself and then its descendants, and returns the first match
      // in traversal order if an id appears more than once.
      ConstraintLayout accountAmount = rootView.findViewById(id);
      if (accountAmount == null) {
        break missingId;
      }

      id = R.id.account_hint;
      TextView accountHint = rootView.findViewById(id);
      if (accountHint == null) {
        break missingId;
      }

      id = R.id.account_mojing;
      TextView accountMojing = rootView.findViewById(id);
      if (accountMojing == null) {
        break missingId;
      }

      id = R.id.chat_money;
      TextView chatMoney = rootView.findViewById(id);
      if (chatMoney == null) {
        break missingId;
      }

      id = R.id.direct_messages;
      SwitchCompat directMessages = rootView.findViewById(id);
      if (directMessages == null) {
        break missingId;
      }

      // The resource id divider_1 maps to the field divider1; the field names here do not always
      // match their ids one to one.
      id = R.id.divider_1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.edit_info;
      TextView editInfo = rootView.findViewById(id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.editor;
      ImageView editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.equity_arrow;
      ImageView equityArrow = rootView.findViewById(id);
      if (equityArrow == null) {
        break missingId;
      }

      id = R.id.equity_content;
      TextView equityContent = rootView.findViewById(id);
      if (equityContent == null) {
        break missingId;
      }

      id = R.id.equity_layout;
      RelativeLayout equityLayout = rootView.findViewById(id);
      if (equityLayout == null) {
        break missingId;
      }

      id = R.id.equity_title;
      TextView equityTitle = rootView.findViewById(id);
      if (equityTitle == null) {
        break missingId;
      }

      id = R.id.float_ins_arrow;
      ImageView floatInsArrow = rootView.findViewById(id);
      if (floatInsArrow == null) {
        break missingId;
      }

      id = R.id.float_ins_content;
      TextView floatInsContent = rootView.findViewById(id);
      if (floatInsContent == null) {
        break missingId;
      }

      id = R.id.float_ins_layout;
      RelativeLayout floatInsLayout = rootView.findViewById(id);
      if (floatInsLayout == null) {
        break missingId;
      }

      id = R.id.float_ins_title;
      TextView floatInsTitle = rootView.findViewById(id);
      if (floatInsTitle == null) {
        break missingId;
      }

      id = R.id.give_gift;
      ImageView giveGift = rootView.findViewById(id);
      if (giveGift == null) {
        break missingId;
      }

      id = R.id.god_integral_title;
      TextView godIntegralTitle = rootView.findViewById(id);
      if (godIntegralTitle == null) {
        break missingId;
      }

      id = R.id.god_level;
      ImageView godLevel = rootView.findViewById(id);
      if (godLevel == null) {
        break missingId;
      }

      // Looked up as View, so this check only confirms that some view carries the id, whatever its
      // class.
      id = R.id.gray_layout;
      View grayLayout = rootView.findViewById(id);
      if (grayLayout == null) {
        break missingId;
      }

      id = R.id.head_layout;
      FrameLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.img_shop;
      ImageView imgShop = rootView.findViewById(id);
      if (imgShop == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of field names, and that order decides which id is
      // reported when several are missing at once.
      id = R.id.integral;
      LinearLayout integral = rootView.findViewById(id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.integral_score;
      TextView integralScore = rootView.findViewById(id);
      if (integralScore == null) {
        break missingId;
      }

      id = R.id.invite_earnings;
      TextView inviteEarnings = rootView.findViewById(id);
      if (inviteEarnings == null) {
        break missingId;
      }

      id = R.id.invite_friend_layout;
      LinearLayout inviteFriendLayout = rootView.findViewById(id);
      if (inviteFriendLayout == null) {
        break missingId;
      }

      id = R.id.invite_shop_shuoming;
      TextView inviteShopShuoming = rootView.findViewById(id);
      if (inviteShopShuoming == null) {
        break missingId;
      }

      id = R.id.invite_shop_shuoming2;
      TextView inviteShopShuoming2 = rootView.findViewById(id);
      if (inviteShopShuoming2 == null) {
        break missingId;
      }

      id = R.id.invite_shop_shuoming3;
      TextView inviteShopShuoming3 = rootView.findViewById(id);
      if (inviteShopShuoming3 == null) {
        break missingId;
      }

      id = R.id.invite_shop_title;
      RelativeLayout inviteShopTitle = rootView.findViewById(id);
      if (inviteShopTitle == null) {
        break missingId;
      }

      id = R.id.is_god;
      TextView isGod = rootView.findViewById(id);
      if (isGod == null) {
        break missingId;
      }

      id = R.id.mine_invite_shop_button;
      TextView mineInviteShopButton = rootView.findViewById(id);
      if (mineInviteShopButton == null) {
        break missingId;
      }

      id = R.id.official_img;
      ImageView officialImg = rootView.findViewById(id);
      if (officialImg == null) {
        break missingId;
      }

      id = R.id.private_msg_arrow;
      ImageView privateMsgArrow = rootView.findViewById(id);
      if (privateMsgArrow == null) {
        break missingId;
      }

      id = R.id.private_msg_content;
      TextView privateMsgContent = rootView.findViewById(id);
      if (privateMsgContent == null) {
        break missingId;
      }

      id = R.id.private_msg_layout;
      RelativeLayout privateMsgLayout = rootView.findViewById(id);
      if (privateMsgLayout == null) {
        break missingId;
      }

      id = R.id.private_msg_title;
      TextView privateMsgTitle = rootView.findViewById(id);
      if (privateMsgTitle == null) {
        break missingId;
      }

      // Each step has the same shape: set id, look up, break on null, so adding a view to the
      // layout means adding one step here, a field and a constructor argument.
      id = R.id.recharge;
      ImageView recharge = rootView.findViewById(id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.stealth_arrow;
      ImageView stealthArrow = rootView.findViewById(id);
      if (stealthArrow == null) {
        break missingId;
      }

      id = R.id.stealth_content;
      TextView stealthContent = rootView.findViewById(id);
      if (stealthContent == null) {
        break missingId;
      }

      id = R.id.stealth_layout;
      RelativeLayout stealthLayout = rootView.findViewById(id);
      if (stealthLayout == null) {
        break missingId;
      }

      id = R.id.stealth_title;
      TextView stealthTitle = rootView.findViewById(id);
      if (stealthTitle == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_layout;
      FrameLayout userIconLayout = rootView.findViewById(id);
      if (userIconLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_arrow;
      ImageView videoArrow = rootView.findViewById(id);
      if (videoArrow == null) {
        break missingId;
      }

      id = R.id.video_auth_arrow;
      ImageView videoAuthArrow = rootView.findViewById(id);
      if (videoAuthArrow == null) {
        break missingId;
      }

      id = R.id.video_auth_content;
      TextView videoAuthContent = rootView.findViewById(id);
      if (videoAuthContent == null) {
        break missingId;
      }

      id = R.id.video_auth_layout;
      RelativeLayout videoAuthLayout = rootView.findViewById(id);
      if (videoAuthLayout == null) {
        break missingId;
      }

      id = R.id.video_auth_title;
      TextView videoAuthTitle = rootView.findViewById(id);
      if (videoAuthTitle == null) {
        break missingId;
      }

      id = R.id.video_content;
      TextView videoContent = rootView.findViewById(id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.video_setting_layout;
      RelativeLayout videoSettingLayout = rootView.findViewById(id);
      if (videoSettingLayout == null) {
        break missingId;
      }

      id = R.id.video_switch;
      SwitchCompat videoSwitch = rootView.findViewById(id);
      if (videoSwitch == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // The id is literally named view; its lookup works like the others and only checks that some
      // view carries it.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.vip_user;
      ImageView vipUser = rootView.findViewById(id);
      if (vipUser == null) {
        break missingId;
      }

      // This is the last of the 58 checks; getting past it means every required view is present.
      id = R.id.withdraw_cash;
      ImageView withdrawCash = rootView.findViewById(id);
      if (withdrawCash == null) {
        break missingId;
      }

      // rootView itself is not checked by id; it is cast here only after all lookups pass, so a
      // root that is not a RelativeLayout throws ClassCastException at this point.
      return new MineLayoutBinding((RelativeLayout) rootView, accountAmount, accountHint,
          accountMojing, chatMoney, directMessages, divider1, editInfo, editor, equityArrow,
          equityContent, equityLayout, equityTitle, floatInsArrow, floatInsContent, floatInsLayout,
          floatInsTitle, giveGift, godIntegralTitle, godLevel, grayLayout, headLayout, imgShop,
          integral, integralScore, inviteEarnings, inviteFriendLayout, inviteShopShuoming,
          inviteShopShuoming2, inviteShopShuoming3, inviteShopTitle, isGod, mineInviteShopButton,
          officialImg, privateMsgArrow, privateMsgContent, privateMsgLayout, privateMsgTitle,
          recharge, stealthArrow, stealthContent, stealthLayout, stealthTitle, userIcon,
          userIconLayout, userName, videoArrow, videoAuthArrow, videoAuthContent, videoAuthLayout,
          videoAuthTitle, videoContent, videoSettingLayout, videoSwitch, videoTitle, view, view2,
          vipUser, withdrawCash);
    }
    // getResourceName returns the full name in package:type/entry form; for example, if
    // account_hint is the first id not found, id equals R.id.account_hint and the message ends in
    // id/account_hint.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named, so a layout missing several views shows
    // them one at a time across runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
