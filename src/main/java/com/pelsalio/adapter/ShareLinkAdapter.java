/*
 * Shows shareable links as rows with a title, content and image, keeping at most one row in the
 * selected state. Tapping a row stores its position and redraws every row, which clears the
 * previous selection. It then passes the new position to SelectListener.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.quickdevframework.databinding.LinkItemLayoutBinding;
import com.pelsalio.data.bean.ShareLinkBean;

import java.util.List;

public class ShareLinkAdapter extends ViewBindingSingleItemAdapter<ShareLinkBean, LinkItemLayoutBinding> {

    /**
     * Index of the selected row. It starts at 0, so the first row is selected before any tap, and
     * the listener is not called for that initial choice.
     */
    int mExpandedPosition = 0;

    List<ShareLinkBean> linkBeanList;

    SelectListener listener;

    public ShareLinkAdapter(@NonNull Context context) {
        super(context);
    }

    public void setLinkBeanList(List<ShareLinkBean> list) {
        linkBeanList = list;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setData(@NonNull ViewBindingRecyclerHolder<LinkItemLayoutBinding> holder, int position, ShareLinkBean linkBean) {
        holder.getViewBinding().title.setText(linkBean.getTitle());
        holder.getViewBinding().content.setText(linkBean.getContent());
        Glide.with(getContext()).load(linkBean.getImgUrl()).into(holder.getViewBinding().imageview);
        // The selected state is set on every bind in both directions, because a recycled row may
        // still carry the state from another position.
        if (mExpandedPosition == position) {
            holder.getViewBinding().linkItemLayout.setSelected(true);
        } else {
            holder.getViewBinding().linkItemLayout.setSelected(false);
        }
        holder.getViewBinding().linkItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. After a full refresh each row is
                // rebound with its current position.
                selectPosition(position);
            }
        });
    }

    private void selectPosition(int position) {
        // Tapping the already selected row does nothing, so the listener fires only when the
        // selection changes.
        if (mExpandedPosition != position) {
            mExpandedPosition = position;
            // A full refresh rebinds all rows, clearing the old selection and marking the new one.
            notifyDataSetChanged();
            if (listener != null) {
                listener.selectPosition(position);
            }
        }
    }


    public interface SelectListener {
        void selectPosition(int pos);
    }

}
