/*
 * Binds system notices and styles each row by notice type, where types 0, 1 and 2 each get their
 * own tag background, tag text and title. A tap stores a per-notice flag in AppPreferences. It
 * then opens OfficialMsgActivity for type 0, or IllegalMsgActivity for any other type. Both
 * receive the notice id, and IllegalMsgActivity also receives the type as complaintType.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.SystemMessageItemLayoutBinding;
import com.pelsalio.activity.IllegalMsgActivity;
import com.pelsalio.activity.OfficialMsgActivity;
import com.pelsalio.data.account.bean.NoticeBean;
import com.brasalia.moyuchat.R;

public class SystemMessageAdapter extends ViewBindingSingleItemAdapter<NoticeBean, SystemMessageItemLayoutBinding> {
    public SystemMessageAdapter(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void setData(@NonNull ViewBindingRecyclerHolder<SystemMessageItemLayoutBinding> holder, int position, NoticeBean data) {
        // Any type other than 0, 1 or 2 leaves the tag and title as the view already had them.
        if (data.getType() == 0) {
            holder.getViewBinding().msgTag.setBackgroundResource(R.drawable.shape_round_3dp_blue);
            holder.getViewBinding().msgTag.setText("官方");
            holder.getViewBinding().title.setText("官方消息");
        } else if (data.getType() == 1) {
            holder.getViewBinding().msgTag.setBackgroundResource(R.drawable.shape_round_3dp_red);
            holder.getViewBinding().msgTag.setText("系统");
            holder.getViewBinding().title.setText("通话违规处理");
        } else if (data.getType() == 2) {
            holder.getViewBinding().msgTag.setBackgroundResource(R.drawable.shape_round_3dp_green);
            holder.getViewBinding().msgTag.setText("投诉");
            holder.getViewBinding().title.setText("投诉处理");

        }

        holder.getViewBinding().messageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is systemMsg plus the notice id, so id 8 gives systemMsg8. It is written
                // before the activity starts.
                AppPreferences.getDefault().put("systemMsg" + data.getId(), true);
                if (data.getType() == 0) {
                    Intent intent = new Intent(getContext(), OfficialMsgActivity.class);
                    intent.putExtra("msgId", data.getId());
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), IllegalMsgActivity.class);
                    intent.putExtra("msgId", data.getId());
                    intent.putExtra("complaintType", data.getType());
                    getContext().startActivity(intent);
                }

            }
        });

        // The content view shows the notice's own title, while the title view holds the fixed text
        // chosen by type.
        holder.getViewBinding().content.setText(data.getTitle());
        holder.getViewBinding().time.setText(data.getCreateTime());

    }
}
