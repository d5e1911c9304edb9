/*
 * Shows the signed-in user's profile, balances, god title, video price and notification state, and
 * opens the screens for the user's own account. The profile is fetched from AccountDataManager
 * whenever the fragment resumes or becomes unhidden while visible. showUserInfo fills every view
 * and raises showingInfo around its setChecked calls, so the two change listeners send only the
 * user's own toggles to the server. Each toggle request reports to a SwitchListener, which puts
 * the switch back on a non-200 code or a fault. The call switch chains a second request, so video
 * is saved first and audio only after that succeeds.
 */
package com.pelsalio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellanix.framework.architecture.BaseFragment;
import com.wellanix.quickdevframework.databinding.MineLayoutBinding;
import com.pelsalio.activity.AccountMoneyRecordActivity;
import com.pelsalio.activity.ApplyGodActivity;
import com.pelsalio.activity.AuthVideoActivity;
import com.pelsalio.activity.ChangeUserInfoActivity;
import com.pelsalio.activity.FloatPreInsActivity;
import com.pelsalio.activity.InviteFriendActivity;
import com.pelsalio.activity.MyGiftListActivity;
import com.pelsalio.activity.RechargeActivity;
import com.pelsalio.activity.SettingActivity;
import com.pelsalio.activity.UserSpaceActivity;
import com.pelsalio.activity.WithdrawActivity;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.AudioSwitch;
import com.pelsalio.data.account.bean.DirectMsgSwitch;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.data.account.bean.VideoSwitch;
import com.pelsalio.util.NotificationUtils;
import com.pelsalio.util.PriceSetting;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.util.UMEventUtil;

/**
 * "Mine" tab: profile, balances, the call and private-message switches, and the entries to the
 * screens about the user's own account.
 */
public class MineFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and set to null in onDestroyView. Server answers can arrive after
     * the view is gone, so every asynchronous callback that touches views checks it first.
     */
    private MineLayoutBinding binding;

    /**
     * The last profile that came back with code 200 and data. It stays null until the first such
     * answer, so the apply-god entry falls back to sex 0.
     */
    private GetUserInfo userInfo;

    /**
     * Set while the switches are filled from the server, so that does not send them back.
     */
    private boolean showingInfo;

    /**
     * initView registers listeners on the binding's views, so it must run after binding is
     * assigned and before the root is returned.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MineLayoutBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * A tab that is added but hidden still resumes, so it skips the fetch here. onHiddenChanged
     * fetches when the tab is shown, so the profile is reloaded each time the tab comes into view,
     * for example after a recharge on another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            getUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserInfo();
        }
    }

    private void initView() {
        binding.headLayout.setOnClickListener(v -> {
            // callerUserId 0 opens the user's own space.
            Intent intent = new Intent(getActivity(), UserSpaceActivity.class);
            intent.putExtra("callerUserId", 0L);
            startActivity(intent);
        });
        // Each of these entries goes through open, which reports the UMEventUtil event before
        // starting the screen.
        binding.editInfo.setOnClickListener(v -> open(UMEventUtil.MY_EDIT_INFO, ChangeUserInfoActivity.class));
        binding.editor.setOnClickListener(v -> open(UMEventUtil.MY_SETTING, SettingActivity.class));
        // A null event starts the screen without reporting anything; the float entry below does
        // the same.
        binding.recharge.setOnClickListener(v -> open(null, RechargeActivity.class));
        binding.withdrawCash.setOnClickListener(v -> open(UMEventUtil.MY_WITHDRAWAL, WithdrawActivity.class));
        binding.inviteFriendLayout.setOnClickListener(v -> open(UMEventUtil.MY_INVITE_FRIEND, InviteFriendActivity.class));
        // Two views lead to the same screen and report the same event.
        binding.mineInviteShopButton.setOnClickListener(v -> open(UMEventUtil.MY_INVITE_FRIEND, InviteFriendActivity.class));
        binding.videoAuthLayout.setOnClickListener(v -> open(UMEventUtil.MY_VIDEO_AUTH, AuthVideoActivity.class));
        binding.accountMojing.setOnClickListener(v -> openAccountRecord(1));
        binding.chatMoney.setOnClickListener(v -> openAccountRecord(2));
        binding.inviteEarnings.setOnClickListener(v -> openAccountRecord(3));
        // One listener is shared by the god-title text and the equity row. It reads the sex from
        // the last loaded profile at click time, not when the listener is built.
        View.OnClickListener applyGod = v -> {
            Intent intent = new Intent(getActivity(), ApplyGodActivity.class);
            intent.putExtra("sex", userInfo == null ? 0 : userInfo.getSex());
            startActivity(intent);
        };
        binding.isGod.setOnClickListener(applyGod);
        binding.equityLayout.setOnClickListener(applyGod);
        binding.floatInsLayout.setOnClickListener(v -> open(null, FloatPreInsActivity.class));
        // The video row: its switch accepts calls, the row itself sets the video price.
        binding.videoSettingLayout.setOnClickListener(v -> PriceSetting.show(requireActivity(), 1, (type, price) -> {
            // The price callback can fire after the view is destroyed, hence the binding check.
            // The text shows the price as chosen, and the next profile load replaces it with the
            // server's value.
            if (binding != null) {
                binding.videoContent.setText(price + "魔晶/分钟");
            }
        }));
        binding.giveGift.setOnClickListener(v -> open(UMEventUtil.MY_WHO_GIVE_GIFT, MyGiftListActivity.class));

        // Both switch listeners ignore changes made while showingInfo is set, whether by
        // showUserInfo or by SwitchListener.undo; otherwise every refill or revert would send a
        // new request.
        binding.videoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!showingInfo) {
                    switchCall(isChecked);
                }
            }
        });
        binding.directMessages.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!showingInfo) {
                    switchDirectMessages(isChecked);
                }
            }
        });
    }

    /**
     * With a null event nothing is reported; the screen is always started.
     */
    private void open(String event, Class<?> screen) {
        if (event != null) {
            UMEventUtil.onEventObject(event);
        }
        startActivity(new Intent(getActivity(), screen));
    }

    /**
     * Money records of one account: 1 recharge, 2 chat income, 3 invite income.
     */
    private void openAccountRecord(int accountType) {
        Intent intent = new Intent(getActivity(), AccountMoneyRecordActivity.class);
        intent.putExtra("accountType", accountType);
        startActivity(intent);
    }

    /**
     * An answer is used only when all three hold: code 200, non-null data and a live view. Any
     * other answer, or a fault, leaves the views and userInfo as they were.
     */
    private void getUserInfo() {
        AccountDataManager.getInstance().getUserInfo(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserInfo> result) {
                if (result.getCode() == 200 && result.getData() != null && binding != null) {
                    userInfo = result.getData();
                    showUserInfo(userInfo);
                }
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }

    /**
     * Called only from getUserInfo after it has checked that binding is not null.
     */
    private void showUserInfo(GetUserInfo info) {
        binding.userName.setText(info.getNickName());
        // A null or empty avatar leaves whatever image the view already had.
        if (!TextUtils.isEmpty(info.getAvatar())) {
            Glide.with(this).load(info.getAvatar()).apply(new RequestOptions().circleCrop()).into(binding.userIcon);
        }
        // A missing level counts as 0.
        int level = info.getLevel() == null ? 0 : info.getLevel();
        // A null image id means there is no badge to show. The badge is then hidden and the text
        // prompts the user to apply: sex 1 gets "申请男神" and every other value gets "申请女神".
        Integer levelImg = ToolUtils.getGodLevelImg(level, info.getSex());
        if (levelImg != null) {
            binding.godLevel.setVisibility(View.VISIBLE);
            binding.godLevel.setImageResource(levelImg);
            binding.isGod.setText(ToolUtils.getGodLevelName(level, info.getSex()));
        } else {
            binding.godLevel.setVisibility(View.GONE);
            binding.isGod.setText(info.getSex() == 1 ? "申请男神" : "申请女神");
        }
        // The VIP mark shows only when initVip is exactly 1.
        binding.vipUser.setVisibility(info.getInitVip() == 1 ? View.VISIBLE : View.GONE);
        binding.integralScore.setText(String.valueOf(info.getUserScore()));
        // All three balances go through money, so a recharge balance of 88.0 shows as "88".
        binding.accountMojing.setText(money(info.getRechargeBalance()));
        binding.chatMoney.setText(money(info.getAccountBalance()));
        binding.inviteEarnings.setText(money(info.getInviteBalance()));
        binding.videoAuthContent.setText(videoAuthState(info));
        // A null price leaves the previous text. stripTrailingZeros turns 10.00 into 1E+1, and
        // toPlainString then prints "10"; 2.50 becomes "2.5".
        if (info.getVideoAnswerCharge() != null) {
            binding.videoContent.setText(info.getVideoAnswerCharge().stripTrailingZeros().toPlainString() + "魔晶/分钟");
        }
        // Notification permission can change outside the app, so it is rechecked on every load.
        binding.floatInsContent.setText(NotificationUtils.checkNotification(getContext()) ? "已开启" : "未开启");

        // setChecked fires the change listeners synchronously, so the flag must be raised before
        // these calls and lowered after them.
        showingInfo = true;
        // The comparison tolerates a null value: null, -1 or any value other than 1 leaves the
        // switch unchecked.
        binding.videoSwitch.setChecked(Integer.valueOf(1).equals(info.getVideoSwitch()));
        binding.directMessages.setChecked(Integer.valueOf(1).equals(info.getPrivateMsgTollFlag()));
        showingInfo = false;
    }

    /**
     * A whole value drops its decimals and any other value keeps them: 88.0 gives "88" and 12.5
     * gives "12.5".
     */
    private static String money(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /**
     * Without any selfie the state is "未认证". With selfies, a review value of null or 0 gives
     * "审核中", 1 gives "已认证" and any other value gives "认证失败".
     */
    private static String videoAuthState(GetUserInfo info) {
        if (info.getUserSelfies() == null || info.getUserSelfies().isEmpty()) {
            return "未认证";
        }
        Integer review = info.getVideoReview();
        if (review == null || review == 0) {
            return "审核中";
        }
        return review == 1 ? "已认证" : "认证失败";
    }

    /**
     * Accepting calls: the switch turns both video and voice calls on (1) or off (-1).
     */
    private void switchCall(boolean open) {
        VideoSwitch videoSwitch = new VideoSwitch();
        videoSwitch.setVideoSwitch(open ? 1 : -1);
        // The anonymous SwitchListener overrides saved, so the audio request goes out only after
        // the video request returns code 200.
        AccountDataManager.getInstance().switchVideo(videoSwitch, new OnSuccessAndFaultSub<>(new SwitchListener(binding.videoSwitch, open) {
            @Override
            void saved() {
                // saved does not look at binding, so the audio request still goes out after the
                // view is destroyed. Its listener reuses the same switch, so an audio failure
                // flips the video switch back even though the server has already stored the video
                // value.
                AudioSwitch audioSwitch = new AudioSwitch();
                audioSwitch.setAudioSwitch(open ? 1 : -1);
                AccountDataManager.getInstance().switchAudio(audioSwitch, new OnSuccessAndFaultSub<>(new SwitchListener(view, open)));
            }
        }));
    }

    /**
     * Paid private messages on (1) or off (-1).
     */
    private void switchDirectMessages(boolean open) {
        DirectMsgSwitch directMsgSwitch = new DirectMsgSwitch();
        directMsgSwitch.setPrivateMsgTollFlag(open ? 1 : -1);
        // Private messages need only this one request; the plain SwitchListener reverts the switch
        // on failure.
        AccountDataManager.getInstance().switchDirectMessages(directMsgSwitch, new OnSuccessAndFaultSub<>(new SwitchListener(binding.directMessages, open)));
    }

    /**
     * Puts a switch back when the server did not take the change.
     */
    private class SwitchListener extends OnSuccessAndFaultListener<BaseResponse<Boolean>> {
        /**
         * Left at package access so a subclass's saved can pass the same switch to a chained
         * request.
         */
        final CompoundButton view;
        /**
         * The value that was sent. undo sets the switch to the opposite value.
         */
        private final boolean open;

        SwitchListener(CompoundButton view, boolean open) {
            this.view = view;
            this.open = open;
        }

        /**
         * A hook that runs only after code 200; it does nothing unless a subclass overrides it.
         */
        void saved() {
        }

        /**
         * Any code other than 200 counts as refused: the server's message is shown and the switch
         * goes back.
         */
        @Override
        public void onSuccess(BaseResponse<Boolean> result) {
            if (result.getCode() == 200) {
                saved();
            } else {
                ToolUtils.showToastByContext(getContext(), result.getMsg());
                undo();
            }
        }

        /**
         * A failed request is treated the same way as a refusal.
         */
        @Override
        public void onFault(String errorMsg) {
            ToolUtils.showToastByContext(getContext(), errorMsg);
            undo();
        }

        /**
         * After onDestroyView there is nothing to put back. showingInfo is raised because
         * setChecked(!open) would otherwise fire the listener and send the opposite value to the
         * server.
         */
        private void undo() {
            if (binding != null) {
                showingInfo = true;
                view.setChecked(!open);
                showingInfo = false;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that arrive after this point see a null binding and skip their view work.
        binding = null;
    }
}
