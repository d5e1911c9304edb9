/*
 * Binds gift items into gift_item_layout, loading each gift's image from its URL and showing its
 * name and its unit price in 魔晶.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsalio.data.chat.bean.GiftInfo;
import com.brasalia.moyuchat.R;

import java.util.List;

public class GiftRecyclerAdapter extends BaseQuickAdapter<GiftInfo, BaseViewHolder> {

	Context mContext;

	public GiftRecyclerAdapter(Context context, List<GiftInfo> data) {
		super(R.layout.gift_item_layout, data);
		mContext = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, GiftInfo item) {
		ImageView imageView = helper.getView(R.id.gift_img);
		Glide.with(mContext).load(item.getUrl()).into(imageView);
		helper.setText(R.id.gift_name, item.getName());
		// intValue drops any fractional part of the unit price, e.g. 9.9 shows as 9.
		helper.setText(R.id.gift_mojing, item.getUnitPrice().intValue() + "魔晶");
	}
}
