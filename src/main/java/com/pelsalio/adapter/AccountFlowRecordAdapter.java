package com.pelsalio.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.quickdevframework.databinding.WithdrawFlowItemLayoutBinding;
import com.pelsalio.data.account.bean.AccountFlowBean;

/**
 * Rows of one account's ledger (recharge, chat income or invite income): what the entry was, the
 * 魔晶 credited (+) or debited (-), the balance after it and the time.
 */
public class AccountFlowRecordAdapter extends ViewBindingSingleItemAdapter<AccountFlowBean, WithdrawFlowItemLayoutBinding> {

    public AccountFlowRecordAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void setData(@NonNull ViewBindingRecyclerHolder<WithdrawFlowItemLayoutBinding> holder, int position, AccountFlowBean bean) {
        WithdrawFlowItemLayoutBinding binding = holder.getViewBinding();
        // The sign rule below shows + for any type other than 2, unknown types included.
        binding.tvTitle.setText(bean.getRemark());
        // type 1 is money in, 2 money out.
        binding.tvMoney.setText((bean.getType() == 2 ? "-" : "+") + WithdrawFlowAdapter.plain(bean.getAmount()) + "魔晶");
        // The amount and balance go through WithdrawFlowAdapter.plain and end in 魔晶.
        binding.extraReward.setText("余额：" + WithdrawFlowAdapter.plain(bean.getBalanceAmount()) + "魔晶");
        binding.tvTime.setText(bean.getCreateTime());
        // This uses the withdraw row layout, so its tvStatus, fankuanHint and shopLeaveMsg views
        // are hidden on every row. A ledger row shows only title, amount, balance and time.
        binding.tvStatus.setVisibility(View.GONE);
        binding.fankuanHint.setVisibility(View.GONE);
        binding.shopLeaveMsg.setVisibility(View.GONE);
    }
}
