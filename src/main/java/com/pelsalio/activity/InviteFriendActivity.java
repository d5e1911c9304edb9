/*
 * Shows the invite screen: on creation it binds the layout, wires the click handlers, then starts
 * three independent account requests whose callbacks fill in the view. User info supplies the
 * channel and platform id that the invite button's dialog needs. Invite info fills in the invited
 * count and balance, and the referrer config fills in three reward labels with their descriptions.
 * The requests are not ordered against each other, and each callback touches only its own views,
 * so a failure or a non-200 code leaves those views as the layout set them.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.log.Logger;
import com.wellanix.quickdevframework.databinding.InviteFriendLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.data.account.bean.InviteInfo;
import com.pelsalio.data.account.bean.ReferrerRewardInfo;
import com.pelsalio.util.DialogUtils;
import com.pelsalio.widget.ToolbarView;

public class InviteFriendActivity extends BaseActivity {
    /**
     * Set in onCreate before any other method runs, and every view access below goes through it.
     */
    private InviteFriendLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist and be set as the content before initView and the requests run,
        // because their listeners and callbacks all read it.
        binding = InviteFriendLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        getUserInfo();
        getInviteInfo();
        getInviteReward();
    }

    private void initView() {
        // Only the back tap is handled here; taps on the title and the right side do nothing.
        binding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickTitle() {

            }

            @Override
            public void onClickRight() {

            }
        });

        binding.inviteDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target screen is opened with the value 3 under the key withdrawType.
                Intent intent = new Intent(InviteFriendActivity.this, ConfirmWithdrawActivity.class);
                intent.putExtra("withdrawType", 3);
                startActivity(intent);
            }
        });

        binding.tvInviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InviteFriendActivity.this, InviteFriendListActivity.class));
            }
        });

        binding.inviteIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InviteFriendActivity.this, WithdrawActivity.class));
            }
        });
    }

    private void getUserInfo() {
        AccountDataManager.getInstance().getUserInfo(new OnSuccessAndFaultSub<BaseResponse<GetUserInfo>>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserInfo> result) {
                // The listener is attached only when the code is 200 and the data is non-null, so
                // until then, and after any failure, this code gives the invite button no click
                // handler.
                if (result.getCode() == 200) {
                    if (result.getData() != null) {
                        setInviteButton(result.getData());
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    private void setInviteButton(GetUserInfo userInfo) {
        // The listener captures this response's userInfo, and a later call would replace it with
        // one holding newer values.
        binding.inviteFriendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns the platform id into text, so a numeric id of 1024 is
                // passed as "1024".
                DialogUtils.showInvite(getSupportFragmentManager(), userInfo.getChannel(), String.valueOf(userInfo.getPlatformId()));
            }
        });
    }

    private void getInviteInfo() {
        AccountDataManager.getInstance().inviteInfo(new OnSuccessAndFaultSub<BaseResponse<InviteInfo>>(new OnSuccessAndFaultListener<BaseResponse<InviteInfo>>() {
            @Override
            public void onSuccess(BaseResponse<InviteInfo> result) {
                if (result.getCode() == 200) {
                    // getData is not checked for null here, so the catch logs a null data object
                    // or any other exception instead of letting it escape the callback.
                    try {
                        // Concatenating with an empty string turns the count into text, so setText
                        // does not pick the int overload that treats its argument as a resource
                        // id.
                        binding.tvInviteValue.setText("" + result.getData().getInviteUserCount());
                        if (result.getData().getInviteBalance() != null) {
                            // intValue drops any fractional part, so a balance of 12.7 would show
                            // as 12, and a null balance leaves the old text in place.
                            binding.tvAuthValue.setText("" + result.getData().getInviteBalance().intValue());
                        }
                    } catch (Exception e) {
                        Logger.e("getInviteInfo", e);
                    }
                }
            }

            // A failure is ignored, so the count and balance labels keep their layout text.
            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    private void getInviteReward() {
        AccountDataManager.getInstance().referrerConfig(new OnSuccessAndFaultSub<BaseResponse<ReferrerRewardInfo>>(new OnSuccessAndFaultListener<BaseResponse<ReferrerRewardInfo>>() {
            @Override
            public void onSuccess(BaseResponse<ReferrerRewardInfo> result) {
                if (result.getCode() == 200) {
                    // Each of the three awards is checked for null on its own, so a missing one
                    // leaves only its own two labels untouched while the others still update.
                    try {

                        // 注册后视频认证
                        if (result.getData().getActiveAward() != null) {
                            // The active award is appended as it is, without intValue, so it
                            // prints in whatever form its own string conversion gives.
                            binding.rewardTv.setText("魔晶奖励：" + result.getData().getActiveAward() + "魔晶");
                            binding.rewardTvDesc.setText("受邀请人，注册后并视频认证完成。\n您即可获得" + result.getData().getActiveAward() + "魔晶奖励");
                        }
                        // 充值收益
                        if (result.getData().getRechargeAwardSharing() != null) {
                            // Both share percentages are cut to whole numbers by intValue, so a
                            // share of 12.5 would show as 12%.
                            binding.rewardTv2.setText("充值收益：" + result.getData().getRechargeAwardSharing().intValue() + "%");
                            binding.rewardTv2Desc.setText("受邀请人充值，您将立即获得充值金额\n的" + result.getData().getRechargeAwardSharing().intValue() + "%的魔晶奖励");
                        }
                        // 提现收益
                        if (result.getData().getChatWithdrawAwardSharing() != null) {
                            binding.rewardTv3.setText("提现收益：" + result.getData().getChatWithdrawAwardSharing().intValue() + "%");
                            binding.rewardTv3Desc.setText("受邀请人提现，您将立即获得提现金额\n的" + result.getData().getChatWithdrawAwardSharing().intValue() + "%的魔晶奖励");
                        }
                    } catch (Exception e) {
                        Logger.e("getInviteReward", e);
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }
}
