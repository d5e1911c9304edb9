/*
 * Renders one dynamic comment as a row: the constructor inflates the item layout into this view
 * and binds it, and setComment then fills in the commenter name, an optional reply target and the
 * comment text.
 */
package com.pelsalio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellanix.quickdevframework.databinding.ItemDynamicCommentBinding;
import com.pelsalio.data.dynamic.bean.DynamicComment;
import com.brasalia.moyuchat.R;
import com.orhanobut.logger.Logger;

public class CommentView extends LinearLayout {
    private ItemDynamicCommentBinding mBinding;

    public CommentView(Context context) {
        super(context);
        init();
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so mBinding is ready before setComment; the bind must follow
     * the inflate because it looks up views that the inflate has just added as children.
     */
    private void init() {
        inflate(getContext(), R.layout.item_dynamic_comment, this);
        mBinding = ItemDynamicCommentBinding.bind(this);
    }

    public void setComment(DynamicComment comment) {
        Logger.d("taoqx:"+comment);
        mBinding.itemCommentTvName.setText(comment.getNickName());
        // The reply label and reply name are shown only when there is a reply target; both are
        // hidden otherwise, so a recycled row never keeps a stale reply name.
        if (!TextUtils.isEmpty(comment.getAnswerNickName())) {
            mBinding.itemCommentReply.setVisibility(View.VISIBLE);
            mBinding.itemCommentReplyName.setVisibility(View.VISIBLE);
            mBinding.itemCommentReplyName.setText(comment.getAnswerNickName());
        } else {
            mBinding.itemCommentReply.setVisibility(View.GONE);
            mBinding.itemCommentReplyName.setVisibility(View.GONE);
        }
        mBinding.itemCommentContent.setText(comment.getText());
    }

}
