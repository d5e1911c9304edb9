/*
 * Lists ChargeConfig price tiers. Each row is titled either as an ordinary-user tier with its
 * charm value or by a level name from ToolUtils, and shows a per-minute price for video or audio.
 * Callers choose the mode with setType before rows are bound. Until then type is 0 and no price
 * text is set.
 */
package com.pelsalio.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.framework.log.Logger;
import com.wellanix.quickdevframework.databinding.PriceListItemLayoutBinding;
import com.pelsalio.data.account.bean.ChargeConfig;
import com.pelsalio.util.ToolUtils;

public class PriceListAdapter extends ViewBindingSingleItemAdapter<ChargeConfig, PriceListItemLayoutBinding>{

    //1 视频 2 语音
    private int type;
    /**
     * Passed to ToolUtils.getGodLevelName to pick the level name variant. It stays 0 until setType
     * is called.
     */
    private int sex;


    public PriceListAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Does not refresh existing rows. Only rows bound afterwards use the new values.
     */
    public void setType(int type, int sex) {
        this.type = type;
        this.sex = sex;
    }

    @Override
    protected void setData(ViewBindingRecyclerHolder<PriceListItemLayoutBinding> holder, int position, ChargeConfig chargeConfig) {
        Logger.i("position = " + position, chargeConfig.toString());
        // Rows of type 1 use the charm-value title. Any other type is titled through getGodCalled.
        if (chargeConfig.getType() == 1) {
            holder.getViewBinding().title.setText("普通用户（魅力" + chargeConfig.getCharmValue() + "分）");
        } else {
            // Each branch passes the same number it tested, so values 1 to 6 map to
            // getGodLevelName(n, sex). Any other value leaves the title view as it was.
            if (chargeConfig.getGodCalled() == 1) {
                holder.getViewBinding().title.setText(ToolUtils.getGodLevelName(1, sex));
            } else if (chargeConfig.getGodCalled() == 2) {
                holder.getViewBinding().title.setText(ToolUtils.getGodLevelName(2, sex));
            } else if (chargeConfig.getGodCalled() == 3) {
                holder.getViewBinding().title.setText(ToolUtils.getGodLevelName(3, sex));
            } else if (chargeConfig.getGodCalled() == 4) {
                holder.getViewBinding().title.setText(ToolUtils.getGodLevelName(4, sex));
            } else if (chargeConfig.getGodCalled() == 5) {
                holder.getViewBinding().title.setText(ToolUtils.getGodLevelName(5, sex));
            } else if (chargeConfig.getGodCalled() == 6) {
                holder.getViewBinding().title.setText(ToolUtils.getGodLevelName(6, sex));
            }
        }
        // Video mode reads getVideoUpper and audio mode reads getAudioUpper. Any other type value
        // leaves the price view as it was.
        if (type == 1) {
            holder.getViewBinding().price.setText(chargeConfig.getVideoUpper() + "魔晶/分钟");
        } else if(type == 2){
            holder.getViewBinding().price.setText(chargeConfig.getAudioUpper() + "魔晶/分钟");
        }
    }
}
