/*
 * onCreate fixes withdrawType, then initView wires the clicks and preselects Alipay, and
 * getWithdrawInfo loads balances and bindings into info for showInfo. withdraw checks the amount
 * and the chosen account, posts a WithdrawInsert, and after success reloads through
 * getWithdrawInfo. The same reload runs after BindingAlipayDialog reports a binding. info is
 * shared by showInfo and withdraw and stays null until a load succeeds.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.ConfirmWithdrawLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.WithdrawInfo;
import com.pelsalio.data.account.bean.WithdrawInsert;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.ToolbarView;
import com.pelsalio.widget.dialog.BindingAlipayDialog;
import com.brasalia.moyuchat.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

/**
 * Withdraws chat earnings (extra withdrawType 2) or invite earnings (3), an amount in yuan, to the
 * bound Alipay account or the authorised WeChat account. Alipay is bound here through
 * BindingAlipayDialog; WeChat is authorised through the WeChat app, whose answer WXEntryActivity
 * sends to the server before it opens this screen again.
 */
public class ConfirmWithdrawActivity extends BaseActivity {

    /**
     * The same id is used both to create the WeChat API and to register it.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private ConfirmWithdrawLayoutBinding binding;
    /**
     * This holds 2 or 3 only, once onCreate has run. It picks which balance is shown, is sent as
     * the trade type, and is put into the auth state.
     */
    private int withdrawType;
    /**
     * 1 Alipay, 2 WeChat.
     */
    private int payPlatformType = 1;
    /**
     * This is the last loaded withdraw info. While it is null, withdraw skips its account-binding
     * checks.
     */
    private WithdrawInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConfirmWithdrawLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Any other value, including a missing extra, becomes 2. For example, 1 gives chat
        // earnings.
        withdrawType = getIntent().getIntExtra("withdrawType", 2) == 3 ? 3 : 2;
        initView();
        getWithdrawInfo();
    }

    private void initView() {
        binding.toolbar.setTitle(withdrawType == 3 ? "邀请收益提现" : "聊天收益提现");
        binding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                startActivity(new Intent(ConfirmWithdrawActivity.this, WithdrawFlowActivity.class));
            }

            @Override
            public void onClickTitle() {

            }
        });
        binding.zfbLayout.setOnClickListener(v -> selectPlatform(1));
        binding.weixinLayout.setOnClickListener(v -> selectPlatform(2));
        binding.addZfbAccount.setOnClickListener(v -> bindAlipay());
        binding.addWxHint.setOnClickListener(v -> authorizeWeixin());
        binding.appealWithdraw.setOnClickListener(v -> withdraw());
        // Alipay is selected to start with, matching the default of payPlatformType.
        selectPlatform(1);
    }

    private void selectPlatform(int platform) {
        payPlatformType = platform;
        binding.zfbSelect.setImageResource(platform == 1 ? R.drawable.vector_drawable_checked : R.drawable.vector_drawable_unchecked);
        binding.weixinSelect.setImageResource(platform == 2 ? R.drawable.vector_drawable_checked : R.drawable.vector_drawable_unchecked);
    }

    private void getWithdrawInfo() {
        AccountDataManager.getInstance().getWithdrawInfo(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<WithdrawInfo>>() {
            @Override
            public void onSuccess(BaseResponse<WithdrawInfo> result) {
                // On any other code nothing is shown, and info keeps its earlier value.
                if (result.getCode() == 200 && result.getData() != null) {
                    info = result.getData();
                    showInfo(info);
                }
            }

            @Override
            public void onFault(String errorMsg) {
                ToolUtils.showToast(ConfirmWithdrawActivity.this, errorMsg);
            }
        }));
    }

    private void showInfo(WithdrawInfo data) {
        boolean invite = withdrawType == 3;
        BigDecimal coins = invite ? data.getInviteBalance() : data.getAccountBalance();
        BigDecimal rmb = invite ? data.getInviteBalanceRmb() : data.getAccountBalanceRmb();
        // plain strips trailing zeros. For example, 12.50 shows as "12.5" and 100.00 as "100",
        // because toPlainString avoids the 1E+2 form.
        binding.withdrawHint.setText("可提现余额：" + plain(rmb) + "元（" + plain(coins) + "魔晶）");
        BigDecimal least = invite ? data.getInviteDrawingAmount() : data.getChatDrawingAmount();
        int weeks = invite ? data.getInviteIntervalWeek() : data.getChatIntervalWeek();
        binding.exWithdrawMoney.setText(plain(least) + "元起提");
        // With 0 or 1 weeks the number is left out, giving "每周可提现一次". With 3 weeks it reads
        // "每3周可提现一次".
        binding.exWithdrawTime.setText("每" + (weeks <= 1 ? "" : String.valueOf(weeks)) + "周可提现一次");

        // An account counts as bound from its number alone; the name is not checked.
        boolean alipayBound = !TextUtils.isEmpty(data.getAliPayNumber());
        binding.zfbAccount.setText(alipayBound ? "支付宝：" + data.getAliPayName() + "（" + data.getAliPayNumber() + "）" : "支付宝：未绑定");
        binding.addZfbAccount.setText(alipayBound ? "更换支付宝账号" : "添加支付宝账号");
        boolean weixinBound = !TextUtils.isEmpty(data.getWxPayNumber());
        binding.weixinAccount.setText(weixinBound ? "微信：" + data.getWxPayName() : "微信：未授权");
        // Once WeChat is bound, the authorise hint is hidden. The WeChat account then cannot be
        // changed from here, while the Alipay one can.
        binding.addWxHint.setVisibility(weixinBound ? View.GONE : View.VISIBLE);
    }

    private void bindAlipay() {
        BindingAlipayDialog dialog = new BindingAlipayDialog();
        // When the dialog calls back, the balances and bindings are loaded again, so showInfo
        // reflects the new account.
        dialog.setListener(this::getWithdrawInfo);
        // Showing a fragment after the state is saved throws. In that case the tap does nothing
        // instead.
        if (!getSupportFragmentManager().isStateSaved()) {
            dialog.show(getSupportFragmentManager(), BindingAlipayDialog.TAG);
        }
    }

    /**
     * Asks the WeChat app for an auth code; its answer reaches WXEntryActivity with this state.
     */
    private void authorizeWeixin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
        if (!ToolUtils.isWeixinAvilible(this) || !api.isWXAppInstalled()) {
            ToolUtils.showToast(this, "您还未安装微信客户端！");
            return;
        }
        api.registerApp(WECHAT_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // For invite earnings this gives "wechat_auth_withdraw,3". The withdraw type thus travels
        // with the answer.
        req.state = "wechat_auth_withdraw," + withdrawType;
        api.sendReq(req);
    }

    private void withdraw() {
        BigDecimal amount;
        try {
            // The amount is taken as yuan. Empty or non-numeric text throws NumberFormatException
            // and is treated like a missing amount, while "12.5" parses exactly. There is no check
            // against the balance or the minimum here.
            amount = new BigDecimal(binding.takeOutCashNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            amount = null;
        }
        // Zero and negative inputs such as "0" or "-3" are refused along with missing ones.
        if (amount == null || amount.signum() <= 0) {
            ToolUtils.showToast(this, "请输入提现金额");
            return;
        }
        // If the chosen account is not bound, the binding step opens instead of a request being
        // sent.
        if (info != null && payPlatformType == 1 && TextUtils.isEmpty(info.getAliPayNumber())) {
            ToolUtils.showToast(this, "请先绑定支付宝账号");
            bindAlipay();
            return;
        }
        if (info != null && payPlatformType == 2 && TextUtils.isEmpty(info.getWxPayNumber())) {
            ToolUtils.showToast(this, "请先授权微信");
            authorizeWeixin();
            return;
        }
        WithdrawInsert insert = new WithdrawInsert();
        insert.setCashAmountRmb(amount);
        insert.setPayPlatformType(payPlatformType);
        insert.setTradeType(withdrawType);
        AccountDataManager.getInstance().withdraw(insert, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> result) {
                if (result.getCode() == 200) {
                    ToolUtils.showToast(ConfirmWithdrawActivity.this, "提现申请已提交");
                    // The input is cleared and the info reloaded, so the shown balance is the
                    // server's figure after the request.
                    binding.takeOutCashNum.setText("");
                    getWithdrawInfo();
                } else {
                    ToolUtils.showToast(ConfirmWithdrawActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                ToolUtils.showToast(ConfirmWithdrawActivity.this, errorMsg);
            }
        }));
    }

    /**
     * A missing value from the server shows as "0".
     */
    private static String plain(BigDecimal value) {
        return value == null ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
