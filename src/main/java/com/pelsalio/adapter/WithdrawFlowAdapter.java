package com.pelsalio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.quickdevframework.databinding.WithdrawFlowItemLayoutBinding;
import com.pelsalio.data.account.bean.WithdrawFlowBean;

import java.math.BigDecimal;

/**
 * Rows of the withdraw history: which earnings were withdrawn to which account, the 魔晶 and yuan
 * amounts, the review state (with the reason when refused) and the time.
 */
public class WithdrawFlowAdapter extends ViewBindingSingleItemAdapter<WithdrawFlowBean, WithdrawFlowItemLayoutBinding> {

    public WithdrawFlowAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void setData(@NonNull ViewBindingRecyclerHolder<WithdrawFlowItemLayoutBinding> holder, int position, WithdrawFlowBean bean) {
        WithdrawFlowItemLayoutBinding binding = holder.getViewBinding();
        // tradeType 2 chat earnings, 3 invite earnings; payPlatformType 1 Alipay, 2 WeChat.
        binding.tvTitle.setText(bean.getTradeType() == 3 ? "邀请收益提现" : "聊天收益提现");
        String account = bean.getPayPlatformType() == 2 ? "微信" : "支付宝";
        // The account number is shown only for Alipay rows. WeChat rows show the platform name
        // alone.
        if (!TextUtils.isEmpty(bean.getPayNumber()) && bean.getPayPlatformType() != 2) {
            account = account + "（" + bean.getPayNumber() + "）";
        }
        binding.extraReward.setText("提现至" + account);
        // Example: cashAmount 100.00 and cashAmountRmb 10.50 read "-100魔晶（10.5元）". A null amount
        // shows as 0.
        binding.tvMoney.setText("-" + plain(bean.getCashAmount()) + "魔晶（" + plain(bean.getCashAmountRmb()) + "元）");
        binding.tvStatus.setText(statusText(bean));
        binding.tvTime.setText(bean.getCreateTime());
        // The remark tells why a withdrawal was refused; other rows hide it.
        boolean refused = bean.getStatus() == 2 && !TextUtils.isEmpty(bean.getRemark());
        binding.fankuanHint.setVisibility(refused ? View.VISIBLE : View.GONE);
        binding.fankuanHint.setText(refused ? bean.getRemark() : "");
        binding.shopLeaveMsg.setVisibility(View.GONE);
    }

    /**
     * status 0 waiting for review, 1 approved (success 1 once paid out), 2 refused.
     */
    private static String statusText(WithdrawFlowBean bean) {
        switch (bean.getStatus()) {
            case 0:
                return "审核中";
            case 1:
                return bean.getSuccess() == 1 ? "已到账" : "打款中";
            // Any status other than 0 or 1 reads as refused.
            default:
                return "未通过";
        }
    }

    /**
     * A null value shows as "0". toPlainString keeps a stripped 100 (1E+2) as "100" and turns
     * 12.50 into "12.5".
     */
    static String plain(BigDecimal value) {
        return value == null ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
