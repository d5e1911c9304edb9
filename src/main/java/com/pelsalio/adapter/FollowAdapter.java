package com.pelsalio.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.quickdevframework.databinding.FollowItemLayoutBinding;
import com.pelsalio.activity.UserSpaceActivity;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.FollowAndFansListBean;

/**
 * List of followed users. Every row starts with a cancel-follow action, whatever its status.
 */
public class FollowAdapter extends ViewBindingSingleItemAdapter<FollowAndFansListBean, FollowItemLayoutBinding> {

	public FollowAdapter(Context context) {
		super(context);
	}

	@Override
	protected void setData(ViewBindingRecyclerHolder<FollowItemLayoutBinding> holder, int position, FollowAndFansListBean data) {

		holder.getViewBinding().follow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelFollow(data.getUserId(), holder.getViewBinding());
			}
		});
		// Only status 0 sets the text. Other statuses keep whatever text the recycled view last
		// held.
		if (data.getStatus() == 0) {
			holder.getViewBinding().follow.setText("取消关注");
		}
		holder.getViewBinding().nickname.setText(data.getNickName());
		holder.getViewBinding().age.setText(data.getAge() + "岁");
		if (TextUtils.isEmpty(data.getAddress())) {
			holder.getViewBinding().address.setText("未知");
		} else {
			holder.getViewBinding().address.setText(data.getAddress());
		}

		Glide.with(getContext()).load(data.getAvatar()).apply(new RequestOptions().circleCrop())
						.into(holder.getViewBinding().headPortrait);

		holder.getViewBinding().headPortrait.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), UserSpaceActivity.class);
				intent.putExtra("callerUserId", Long.valueOf(data.getUserId()));
				getContext().startActivity(intent);
			}
		});

	}

	/**
	 * Success only when the code is 200. The button then switches to a follow action. Faults are
	 * ignored.
	 */
	private void cancelFollow(long userId, FollowItemLayoutBinding binding) {
		AccountDataManager.getInstance().cancelFollow(userId, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse response) {
				if (response.getCode() == 200) {
					binding.follow.setText("关注");
					binding.follow.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							follow(userId, binding);
						}
					});
				}
			}

			@Override
			public void onFault(String errorMsg) {

			}
		}));
	}

	/**
	 * Only on code 200 does the button revert to cancel-follow. The list data is not changed.
	 */
	private void follow(long userId, FollowItemLayoutBinding binding) {
		AccountDataManager.getInstance().follow(userId, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse response) {
				if (response.getCode() == 200) {
					binding.follow.setText("取消关注");
					binding.follow.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							cancelFollow(userId, binding);
						}
					});
				}
			}

			@Override
			public void onFault(String errorMsg) {

			}
		}));
	}
}
