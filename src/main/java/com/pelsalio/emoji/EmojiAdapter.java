/*
 * Binds EmojiBean items into the item_emoji grid cell, showing the delete icon as the background
 * for id 0 and the emoji's unicode text otherwise.
 */
package com.pelsalio.emoji;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasalia.moyuchat.R;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<EmojiBean, BaseViewHolder> {

    public EmojiAdapter(List<EmojiBean> data, int row, int column) {
        super(R.layout.item_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiBean item) {

        // Id 0 marks the delete entry, which gets an icon rather than text.
        if (item.getId() == 0) {
            helper.setBackgroundRes(R.id.et_emoji,R.mipmap.rc_icon_emoji_delete);
        }else {
            helper.setText(R.id.et_emoji, item.getUnicodeInt());
        }

    }
}
