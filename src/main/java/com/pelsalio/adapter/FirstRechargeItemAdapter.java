/*
 * Binds recharge offers, showing a styled coin amount, the price and a bonus amount, and starts a
 * payment when an offer is tapped. A tap opens the recharge dialog through RechargeDialogUtils
 * with the tapped ChargeBean. When a payment way is chosen, PayUtils creates a payment for the
 * offer's id with that way and is given the PayListener. The fragment manager, activity and
 * listener are read at tap time from the fields stored by setFragmentManager and setListener, so
 * those need setting first.
 */
package com.pelsalio.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.quickdevframework.databinding.FirstRechargeItemLayoutBinding;
import com.pelsalio.data.charge.bean.ChargeBean;
import com.pelsalio.util.PayUtils;
import com.pelsalio.util.RechargeDialogUtils;
import com.pelsalio.widget.dialog.PayDialog;
import com.pelsalio.widget.dialog.RechargeDialog;
import com.brasalia.moyuchat.R;

public class FirstRechargeItemAdapter extends ViewBindingSingleItemAdapter<ChargeBean, FirstRechargeItemLayoutBinding> {

	PayDialog.PayListener listener;
	FragmentManager fragmentManager;
	Activity activity;

	public FirstRechargeItemAdapter(Context context) {
		super(context);
	}

	public void setListener(PayDialog.PayListener listener) {
		this.listener = listener;
	}

	public void setFragmentManager(FragmentManager fragmentManager, Activity activity) {
		this.fragmentManager = fragmentManager;
		this.activity = activity;
	}

	/**
	 * The price text comes from String.valueOf on the price's double value, so a whole price shows
	 * with one decimal, e.g. 6 becomes "6.0".
	 */
	@Override
	protected void setData(ViewBindingRecyclerHolder<FirstRechargeItemLayoutBinding> holder, int position, ChargeBean data) {
		// 魔晶数
		holder.getViewBinding().mojingNum.setText(setMJTextStyle(String.format(getContext().getString(R.string.goods_num), data.getBaseGoldCoin())));
		// 价格
		holder.getViewBinding().price.setText(String.format(getContext().getString(R.string.goods_price_text), String.valueOf(data.getGoodsPrice().doubleValue())));

		// The bonus label is built inline from "送", the active coin amount and "魔晶", not from a
		// string resource.
		holder.getViewBinding().givingMojing.setText("送" + data.getActiveGoldCoin() + "魔晶");

		// The dialog's callback captures this row's data, so the payment is created for the offer
		// that was tapped.
		holder.getViewBinding().goodsItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RechargeDialogUtils.getInstance().show(fragmentManager, data, new RechargeDialog.RechargeListener() {
					@Override
					public void selectWay(int way) {
						PayUtils.getInstance(activity).createPay(data.getId(), way);
						PayUtils.getInstance(activity).setPayListener(listener);
					}
				});
			}
		});
	}

	/**
	 * Makes every character but the last two bold at 21dip and sets the last two at 11dip; the
	 * true argument of AbsoluteSizeSpan means dip units. Example: for a 6-character string,
	 * indices 0 to 3 are bold and large and 4 to 5 are small. A string shorter than two characters
	 * gives a negative span end.
	 */
	private Spannable setMJTextStyle(String str) {
		int length = str.length();
		Spannable originalSpannable = new SpannableString(str);
		StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
		originalSpannable.setSpan(styleSpan, 0, length - 2,
						(Spannable.SPAN_INCLUSIVE_INCLUSIVE));

		originalSpannable.setSpan(new AbsoluteSizeSpan(21, true), 0, length - 2, (Spannable.SPAN_INCLUSIVE_INCLUSIVE));
		originalSpannable.setSpan(new AbsoluteSizeSpan(11, true), length - 2, length, (Spannable.SPAN_INCLUSIVE_INCLUSIVE));
		return originalSpannable;
	}
}
