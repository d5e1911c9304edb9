/*
 * Binds one recharge record per row: the order id in the title, the credited coin amount with a
 * plus sign, and the creation time.
 */
package com.pelsalio.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.quickdevframework.databinding.RechargeDetailItemLayoutBinding;
import com.pelsalio.data.bean.RechargeDetailBean;

public class RechargeDetailAdapter extends ViewBindingSingleItemAdapter<RechargeDetailBean, RechargeDetailItemLayoutBinding>{


    public RechargeDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void setData(@NonNull ViewBindingRecyclerHolder<RechargeDetailItemLayoutBinding> holder, int position, RechargeDetailBean rechargeDetailBean) {
        holder.getViewBinding().title.setText("账户充值：" + rechargeDetailBean.getOrderId());
        // The amount is shown through toString without rounding, unlike the intValue truncation
        // used for gift prices.
        holder.getViewBinding().content.setText("+" + rechargeDetailBean.getGoldCoin().toString() + "魔晶");
        holder.getViewBinding().time.setText(rechargeDetailBean.getCreateTime());
    }
}
