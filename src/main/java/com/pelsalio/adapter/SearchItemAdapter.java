/*
 * Binds user search results. Each row shows a level badge image, chosen through ToolUtils by level
 * and sex and loaded with Glide, plus the nickname and platform id. A tap handler opens
 * UserSpaceActivity for that user.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.quickdevframework.databinding.SearchItemLayoutBinding;
import com.pelsalio.activity.UserSpaceActivity;
import com.pelsalio.data.account.bean.UserSpaceBean;
import com.pelsalio.util.ToolUtils;

public class SearchItemAdapter extends ViewBindingSingleItemAdapter<UserSpaceBean, SearchItemLayoutBinding>{

    public SearchItemAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void setData(@NonNull ViewBindingRecyclerHolder<SearchItemLayoutBinding> holder, int position, UserSpaceBean data) {
        Glide.with(getContext()).load(ToolUtils.getGodLevelImg(data.getLevel(), data.getSex())).into(holder.getViewBinding().levelImg);
        holder.getViewBinding().nickname.setText(data.getNickName());
        holder.getViewBinding().platformId.setText("平台id：" + data.getPlatformId());

        // A new listener is set on every bind. It replaces the one from the row's previous item,
        // so a recycled row opens the correct user.
        holder.getViewBinding().searchResultItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserSpaceActivity.class);
                // The user id goes under the same callerUserId extra key that SeeMeAdapter uses
                // when opening UserSpaceActivity.
                intent.putExtra("callerUserId", data.getId());
                getContext().startActivity(intent);
            }
        });
    }
}
