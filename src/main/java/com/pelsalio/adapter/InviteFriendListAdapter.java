/*
 * Binds invited friends. Each row shows a circle-cropped avatar, the nickname, the registration
 * time and the video verification time, and the level image is always hidden.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.quickdevframework.databinding.InviteFriendListItemLayoutBinding;
import com.pelsalio.data.account.bean.InviteFriendBean;
import com.brasalia.moyuchat.R;

public class InviteFriendListAdapter extends ViewBindingSingleItemAdapter<InviteFriendBean, InviteFriendListItemLayoutBinding> {

	public InviteFriendListAdapter(Context context) {
		super(context);
	}

	/**
	 * Both avatar branches and both verification branches write to their views, so no field keeps
	 * an earlier row's content after recycling.
	 */
	@Override
	protected void setData(ViewBindingRecyclerHolder<InviteFriendListItemLayoutBinding> holder, int position, InviteFriendBean data) {
		// 头像
		if (!TextUtils.isEmpty(data.getAvatar())) {
			Glide.with(getContext()).load(data.getAvatar())
							.apply(new RequestOptions().circleCrop())
							.into(holder.getViewBinding().headImg);
		} else {
			// A null or empty avatar URL shows the launcher icon, circle-cropped like a real
			// avatar.
			Glide.with(getContext()).load(R.mipmap.ic_launcher)
							.apply(new RequestOptions().circleCrop())
							.into(holder.getViewBinding().headImg);
		}
		// 昵称
		holder.getViewBinding().nickname.setText(data.getNickName());
		// 等级图片
		holder.getViewBinding().levelImage.setVisibility(View.GONE);

		// 注册时间
		holder.getViewBinding().registerTime.setText("注册时间：" + data.getCreateTime());

		// 认证状态
		if (TextUtils.isEmpty(data.getVideoReviewTime())) {
			// A null or empty review time means not verified; otherwise the time string is shown
			// after the label.
			holder.getViewBinding().certificationTime.setText("视频认证：未认证");
		} else {
			holder.getViewBinding().certificationTime.setText("视频认证：" + data.getVideoReviewTime());
		}

	}
}
