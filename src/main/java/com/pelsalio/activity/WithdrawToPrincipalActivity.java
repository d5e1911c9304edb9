/*
 * Moves balance from chat earnings or invite earnings into the recharge account. The caller's
 * withdrawType extra (2 chat, 3 invite) picks the title, which balance getWithdrawInfo shows in
 * the hint, and the type sent with the transfer. The amount field is kept free of leading zeros,
 * withdraw checks it and calls PayDataManager.toPrincipal, and a successful transfer ends the
 * screen with RESULT_OK so WithdrawActivity reloads its balances.
 */
package com.pelsalio.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.WithdrawToPrincipalLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.WithdrawInfo;
import com.pelsalio.data.pay.PayDataManager;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.ToolbarView;
import com.brasalia.moyuchat.R;

public class WithdrawToPrincipalActivity extends BaseActivity {

    private WithdrawToPrincipalLayoutBinding binding;
    /**
     * 2 or 3 as sent by the caller; 0 when the extra is absent, and then neither the title nor the
     * hint is changed.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WithdrawToPrincipalLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initData();
    }

    private void initData() {
        try {
            type = getIntent().getIntExtra("withdrawType",0);
            initView();
        }catch (Exception e){

        }
    }

    private void initView() {
        binding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickBack() {
                // RESULT_OK is set even when no transfer happened, so leaving by the toolbar still
                // makes WithdrawActivity refresh its balances.
                setResult(RESULT_OK);
                onBackPressed();
            }

            @Override
            public void onClickRight() {

            }

            @Override
            public void onClickTitle() {

            }
        });

        if (type == 3){
            binding.title.setText("邀请收益转至充值帐户");
        }else if (type == 2){
            binding.title.setText("聊天收益转至充值帐户");
        }
        binding.appealWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraw();
            }
        });

        binding.takeOutCashNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // strip a leading zero from multi-digit input
                String contents = s.toString();
                if (s.toString().length()>1&&contents.startsWith("0")){
                    // Editing inside afterTextChanged fires the watcher again, so zeros go one per
                    // pass: "007" becomes "07" then "7", and "00" stops at "0" because single
                    // characters are left alone.
                    s.replace(0,1,"");
                }
            }
        });

        getWithdrawInfo();

    }

    private void getWithdrawInfo() {
        AccountDataManager.getInstance().getWithdrawInfo(new OnSuccessAndFaultSub<BaseResponse<WithdrawInfo>>(new OnSuccessAndFaultListener<BaseResponse<WithdrawInfo>>() {
            @Override
            public void onSuccess(BaseResponse<WithdrawInfo> withdrawInfoBaseResponse) {
                // Non-200 codes and faults leave the hint at its layout default.
                if (withdrawInfoBaseResponse.getCode() == 200){
                    setViewData(withdrawInfoBaseResponse.getData());
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    private void setViewData(WithdrawInfo data) {

        if (type == 3){
            // intValue drops any fraction before the balance fills the format placeholder, so 12.7
            // would show as 12.
            binding.withdrawHint.setText(String.format(getString(R.string.withdraw_to_principal), data.getInviteBalance().intValue()+""));
        }else if (type == 2){
            binding.withdrawHint.setText(String.format(getString(R.string.withdraw_to_principal), data.getAccountBalance().intValue()+""));
        }
    }

    private void withdraw() {
        String withdrawNum = binding.takeOutCashNum.getText().toString();
        // Because the watcher strips leading zeros, "0" is the only zero-valued text that can
        // remain, so this check and the empty check together reject zero amounts.
        if (!TextUtils.isEmpty(withdrawNum)&&!withdrawNum.equals("0")){
            PayDataManager.getInstance().toPrincipal(type, Integer.parseInt(withdrawNum), new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    if (baseResponse.getCode() ==200 ){
                        ToolUtils.showToast(WithdrawToPrincipalActivity.this,"转账成功");
                        // RESULT_OK plus finish returns control to WithdrawActivity's
                        // onActivityResult, which reloads the balances.
                        setResult(RESULT_OK);
                        finish();
                    }else {
                        // On any other code the server's message is shown and the screen stays
                        // open for another attempt.
                        ToolUtils.showToast(WithdrawToPrincipalActivity.this, baseResponse.getMsg());
                    }
                }

                @Override
                public void onFault(String errorMsg) {

                }
            }));
        }else {
            ToolUtils.showToast(this, "请填写魔晶数量");
        }
    }
}
