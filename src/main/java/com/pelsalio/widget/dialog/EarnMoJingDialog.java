/*
 * Bottom-sheet dialog that fetches the referral reward settings and writes three explanatory lines
 * from them, colouring the variable part of each line. Views are bound to fields in
 * configureDialog. Every onStart attaches the close handler and issues a new referrerConfig
 * request, and that request's success callback fills in the texts. A null value leaves its line as
 * the layout defines it, and a non-200 code or a failed request changes nothing.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellanix.framework.architecture.BaseBottomDialogFragment;
import com.wellanix.framework.log.Logger;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.ReferrerRewardInfo;
import com.brasalia.moyuchat.R;

public class EarnMoJingDialog extends BaseBottomDialogFragment {

    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.invite_ins_1)
    TextView inviteIns_1;
    @BindView(R.id.invite_ins_2)
    TextView inviteIns_2;
    @BindView(R.id.invite_ins_3)
    TextView inviteIns_3;

    @Override
    protected void configureDialog(Dialog dialog, View view) {
        ButterKnife.bind(this,view);
    }

    @Override
    protected int configureContentViewRes() {
        return R.layout.earn_mojing_dialog_layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so each time the dialog returns to the foreground it requests
        // the reward values again.
        onClick();
        getInviteReward();
    }

    private void onClick() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    private void getInviteReward() {
        AccountDataManager.getInstance().referrerConfig(new OnSuccessAndFaultSub<BaseResponse<ReferrerRewardInfo>>(
                new OnSuccessAndFaultListener<BaseResponse<ReferrerRewardInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<ReferrerRewardInfo> result) {
                        if (result.getCode() == 200){
                            // The three lines are set in order inside one try. If reading the data
                            // or styling throws, the exception is logged, and any lines after the
                            // failing one keep their layout text.
                            try {
                                if (result.getData().getActiveAward() != null){
                                    String s1 = "受邀请人，注册后并视频认证完成，奖励"+ result.getData().getActiveAward() +"魔晶";
                                    SpannableString spannableString1 = new SpannableString(s1);
                                    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FF4ABE"));
                                    // The fixed prefix before the value is 18 characters long, so
                                    // the colour runs from the award value through the end of the
                                    // string. For example, an award of 50 colours "50魔晶".
                                    spannableString1.setSpan(span1,18,s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                  inviteIns_1.setText(spannableString1);
                                }
                                if (result.getData().getRechargeAwardSharing() != null){
                                    String s2 = "受邀请人充值，可获得充值金额的"+ result.getData().getRechargeAwardSharing().intValue() +"%现金奖励";
                                    SpannableString spannableString2 = new SpannableString(s2);
                                    ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FF4ABE"));
                                    // The prefix is 15 characters, and the last 4 characters of
                                    // the suffix stay plain, so only the number and the percent
                                    // sign are coloured. For example, a share of 10 colours "10%".
                                    // intValue truncates any fractional share before it is shown.
                                    spannableString2.setSpan(span2,15,s2.length()-4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    inviteIns_2.setText(spannableString2);
                                }
                                if (result.getData().getChatWithdrawAwardSharing() != null){
                                    String s3 = "受邀请人提现，可获得提现金额的"+ result.getData().getChatWithdrawAwardSharing().intValue() +"%现金奖励";
                                    SpannableString spannableString3 = new SpannableString(s3);
                                    ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#FF4ABE"));
                                    // This uses the same offsets as the recharge line, applied to
                                    // the withdrawal share.
                                    spannableString3.setSpan(span3,15,s3.length()-4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    inviteIns_3.setText(spannableString3);
                                }
                            }catch (Exception e){
                                Logger.e("getInviteReward",e);
                            }

                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }
                }

        ));
    }



}
