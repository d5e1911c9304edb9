/*
 * Shows the withdrawal hub: three balances filled from the user-info request and two
 * withdrawal-limit texts filled from the withdraw-config request, both started from initView once
 * the layout is bound. Chat and invite earnings each have a withdraw button that opens
 * ConfirmWithdrawActivity and a transfer button that opens WithdrawToPrincipalActivity, with
 * withdrawType 2 for chat and 3 for invite. The transfer screens are started for a result under
 * requestCode, and onActivityResult re-runs getUserInfo on RESULT_OK so the balances reflect the
 * transfer. The toolbar's right action opens the withdrawal history list.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.log.Logger;
import com.wellanix.quickdevframework.databinding.WithdrawLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.data.account.bean.WithdrawConfig;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.ToolbarView;

public class WithdrawActivity extends BaseActivity {

    private WithdrawLayoutBinding binding;
    /**
     * Shared by both transfer launches and by onActivityResult, which compares against it to
     * decide whether to reload balances.
     */
    int requestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WithdrawLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {

        binding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                startActivity(new Intent(WithdrawActivity.this, WithdrawFlowActivity.class));
            }

            @Override
            public void onClickTitle() {

            }
        });
        binding.chatWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawActivity.this, ConfirmWithdrawActivity.class);
                // 2 marks chat earnings; WithdrawToPrincipalActivity reads the same key and value
                // to pick the chat title and accountBalance.
                intent.putExtra("withdrawType", 2);
                startActivity(intent);
            }
        });
        binding.inviteWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawActivity.this, ConfirmWithdrawActivity.class);
                // 3 marks invite earnings, the counterpart of 2 above.
                intent.putExtra("withdrawType", 3);
                startActivity(intent);
            }
        });
        binding.chatToRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Started for a result so that a completed transfer, or the toolbar back in
        // WithdrawToPrincipalActivity, which also reports RESULT_OK, reloads the balances here.
        binding.chatToRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(WithdrawActivity.this, WithdrawToPrincipalActivity.class)
                        .putExtra("withdrawType",2), requestCode);
            }
        });
        binding.inviteToRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(WithdrawActivity.this, WithdrawToPrincipalActivity.class)
                        .putExtra("withdrawType",3), requestCode);
            }
        });
        // The two requests are independent and fill separate views, so their order does not
        // matter; a failed one leaves the layout's default text.
        requestConfig();
        getUserInfo();
    }

    private void requestConfig() {
        AccountDataManager.getInstance().getWithdrawConfig(new OnSuccessAndFaultSub<BaseResponse<WithdrawConfig>>(new OnSuccessAndFaultListener<BaseResponse<WithdrawConfig>>() {
            @Override
            public void onSuccess(BaseResponse<WithdrawConfig> withdrawConfigBaseResponse) {
                // Only code 200 updates the texts; other codes and onFault change nothing.
                if (withdrawConfigBaseResponse.getCode() == 200){
                    setViewWithWithdrawConfig(withdrawConfigBaseResponse.getData());
                }
            }

           @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    private void setViewWithWithdrawConfig(WithdrawConfig data) {
        // Each text combines the weekly interval, passed through ToolUtils.numberToCharacters,
        // with that source's minimum withdrawal amount.
        binding.chatWithdrawBalance.setText("限每周"+ToolUtils.numberToCharacters(data.getChatIntervalWeek())+"提现，"+data.getChatDrawingAmount()+"起提");
        binding.inviteWithdrawBalance.setText("限每周"+ToolUtils.numberToCharacters(data.getInviteIntervalWeek())+"提现，"+data.getInviteDrawingAmount()+"起提");

    }

    private void getUserInfo() {
        AccountDataManager.getInstance().getUserInfo(new OnSuccessAndFaultSub<BaseResponse<GetUserInfo>>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserInfo> getUserInfoBaseResponse) {
                // The null check protects setBalance, which dereferences data for all three
                // balances.
                if (getUserInfoBaseResponse.getCode() == 200 && getUserInfoBaseResponse.getData() != null){
                    setBalance(getUserInfoBaseResponse.getData());
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    private void setBalance(GetUserInfo data) {
        // accountBalance backs the chat section and inviteBalance the invite section, matching
        // withdrawType 2 and 3.
        binding.rechargeBalance.setText("魔晶余额："+data.getRechargeBalance());
        binding.chatBalance.setText("魔晶余额："+data.getAccountBalance());
        binding.inviteBalance.setText("魔晶余额："+data.getInviteBalance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("requestCode", "requestCode = " + requestCode + ",resultCode = " + resultCode);
        // The parameter shadows the field, so this.requestCode is needed; a cancelled result or
        // another request code leaves the balances as they are.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            getUserInfo();
        }
    }
}
