/*
 * Binds the list of users who looked at the profile, showing each one's nickname, last look time
 * and circle-cropped avatar. Tapping a row stores a flag in AppPreferences for that viewer and
 * then opens that user's space.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.SeeMeItemLayoutBinding;
import com.pelsalio.activity.UserSpaceActivity;
import com.pelsalio.data.account.bean.LookMeListBean;

public class SeeMeAdapter extends ViewBindingSingleItemAdapter<LookMeListBean, SeeMeItemLayoutBinding> {
    public SeeMeAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void setData(@NonNull ViewBindingRecyclerHolder<SeeMeItemLayoutBinding> holder, int position, LookMeListBean data) {
        holder.getViewBinding().goUserspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is seeMeMsg plus the viewer's id, so id 17 gives seeMeMsg17. It is keyed
                // per viewer, not per visit, and is written before the activity starts.
                AppPreferences.getDefault().put("seeMeMsg" + data.getLookmeUserId(), true);
                Intent intent = new Intent(getContext(), UserSpaceActivity.class);
                // Passes the looker's id rather than the row position, under the same callerUserId
                // key that SearchItemAdapter uses.
                intent.putExtra("callerUserId", data.getLookmeUserId());
                getContext().startActivity(intent);
            }
        });
        holder.getViewBinding().nickname.setText(data.getNickName());
        holder.getViewBinding().time.setText("最近查看时间：" + data.getLookTime());
        Glide.with(getContext()).load(data.getAvatar()).apply(RequestOptions.circleCropTransform()).into(holder.getViewBinding().headPortrait);
    }
}
