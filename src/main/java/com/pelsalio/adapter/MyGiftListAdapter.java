/*
 * Binds one gift record per row: the sender's nickname, the time, an avatar circle-cropped by
 * Glide, a sentence with the gift price and gift name, and the amount earned.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.quickdevframework.databinding.MyGiftListItemLayoutBinding;
import com.pelsalio.data.account.bean.GiftRecordBean;

public class MyGiftListAdapter extends ViewBindingSingleItemAdapter<GiftRecordBean, MyGiftListItemLayoutBinding> {


    public MyGiftListAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void setData(@NonNull ViewBindingRecyclerHolder<MyGiftListItemLayoutBinding> holder, int position, GiftRecordBean bean) {
        holder.getViewBinding().nickname.setText(bean.getFromUserNickName());
        holder.getViewBinding().time.setText(bean.getCreateTime());
        Glide.with(getContext()).load(bean.getFromUserAvatar()).apply(RequestOptions.circleCropTransform()).into(holder.getViewBinding().headPortrait);
        // intValue truncates the price to a whole number, so 9.9 shows as 9. The gift name comes
        // last in the string, which lets its range be measured from the end.
        String str = "赠送价值" + bean.getGiftPrice().intValue() + "魔晶的" + bean.getGiftName();
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF4ABE"));
        // The span runs from the string length minus the name length up to the end. A 20-character
        // string with a 4-character name colors indices 16 to 20. SPAN_EXCLUSIVE_EXCLUSIVE leaves
        // text inserted at either edge uncolored.
        spannableString.setSpan(colorSpan, str.length() - bean.getGiftName().length(),
                str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.getViewBinding().giftInfo.setText(spannableString);
        // Shows the real earned price, which is a separate value from the gift price above, and it
        // is also truncated by intValue.
        holder.getViewBinding().userEarn.setText("+" + bean.getGiftRealPrice().intValue() + "魔晶");
    }
}
