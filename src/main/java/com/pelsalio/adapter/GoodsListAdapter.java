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
import com.wellanix.quickdevframework.databinding.RechargeGoodsItemLayoutBinding;
import com.pelsalio.data.charge.bean.ChargeBean;
import com.pelsalio.util.PayUtils;
import com.pelsalio.util.RechargeDialogUtils;
import com.pelsalio.widget.dialog.PayDialog;
import com.pelsalio.widget.dialog.RechargeDialog;
import com.brasalia.moyuchat.R;

/**
 * Recharge goods list. It mirrors FirstRechargeItemAdapter but has no bonus text.
 * setFragmentManager and setListener are needed before a tap.
 */
public class GoodsListAdapter extends ViewBindingSingleItemAdapter<ChargeBean, RechargeGoodsItemLayoutBinding> {

	PayDialog.PayListener listener;
	FragmentManager fragmentManager;
	Activity activity;

	public GoodsListAdapter(Context context) {
		super(context);
	}

	public void setListener(PayDialog.PayListener listener) {
		this.listener = listener;
	}

	public void setFragmentManager(FragmentManager fragmentManager, Activity activity) {
		this.fragmentManager = fragmentManager;
		this.activity = activity;
	}

	@Override
	protected void setData(ViewBindingRecyclerHolder<RechargeGoodsItemLayoutBinding> holder, int position, ChargeBean data) {
		// 魔晶数
		holder.getViewBinding().mojingNum.setText(setMJTextStyle(String.format(getContext().getString(R.string.goods_num), data.getBaseGoldCoin())));
		// 价格
		holder.getViewBinding().price.setText(String.format(getContext().getString(R.string.goods_price_text), String.valueOf(data.getGoodsPrice().doubleValue())));

		holder.getViewBinding().goodsItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RechargeDialogUtils.getInstance().show(fragmentManager, data, new RechargeDialog.RechargeListener() {
					@Override
					public void selectWay(int way) {
						PayUtils.getInstance(activity).createPay(data.getId(), way);
						// The pay listener is set after createPay, on the same PayUtils instance
						// returned for the activity.
						PayUtils.getInstance(activity).setPayListener(listener);
					}
				});
			}
		});

	}

	/**
	 * The last two characters are 11dp and everything before them is bold at 21dp. The input needs
	 * at least 2 characters, or setSpan gets a negative end.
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
