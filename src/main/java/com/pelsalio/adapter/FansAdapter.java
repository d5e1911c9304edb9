/*
 * Binds rows of users with a follow toggle, avatar, nickname, age and address, and opens a user
 * space screen when the avatar is tapped. The button's text, background and click handler come
 * from the bean's status, where 0 means followed. follow and cancelFollow call AccountDataManager.
 * Only on a response code of 200 do they switch the button to the opposite look, write the new
 * status back into the bean and replace the click handler. Writing the status back keeps a later
 * rebind of the same bean consistent with what the button shows.
 */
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
import com.brasalia.moyuchat.R;

public class FansAdapter extends ViewBindingSingleItemAdapter<FollowAndFansListBean, FollowItemLayoutBinding> {

	public FansAdapter(Context context) {
		super(context);
	}

	@Override
	protected void setData(ViewBindingRecyclerHolder<FollowItemLayoutBinding> holder, int position, FollowAndFansListBean data) {

		// Both branches set the listener, text and background, so a recycled view never keeps
		// another row's button state.
		if (data.getStatus() == 0) {
			// 已关注
			holder.getViewBinding().follow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancelFollow(data, holder.getViewBinding());
				}
			});
			holder.getViewBinding().follow.setText("已关注");
			holder.getViewBinding().follow.setBackgroundResource(R.drawable.shape_round_20dp_c2);
		} else {
			holder.getViewBinding().follow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					follow(data, holder.getViewBinding());
				}
			});
			holder.getViewBinding().follow.setText("关注");
			holder.getViewBinding().follow.setBackgroundResource(R.drawable.select_confirm_submit);

		}
		holder.getViewBinding().nickname.setText(data.getNickName());
		// Age is the number followed by the "岁" suffix; a null or empty address is replaced with
		// "未知".
		holder.getViewBinding().age.setText(data.getAge() + "岁");
		if (TextUtils.isEmpty(data.getAddress())) {
			holder.getViewBinding().address.setText("未知");
		} else {
			holder.getViewBinding().address.setText(data.getAddress());
		}

		// Glide loads the avatar URL into the head view, circle-cropped.
		Glide.with(getContext()).load(data.getAvatar()).apply(new RequestOptions().circleCrop())
						.into(holder.getViewBinding().headPortrait);

		holder.getViewBinding().headPortrait.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), UserSpaceActivity.class);
				// The user id is wrapped with Long.valueOf and passed under the key
				// "callerUserId".
				intent.putExtra("callerUserId", Long.valueOf(data.getUserId()));
				getContext().startActivity(intent);
			}
		});

	}

	/**
	 * On code 200 the button gets the follow text and the select_confirm_submit background and the
	 * bean's status becomes 1. Any other code, or a fault, leaves the button and the bean as they
	 * were.
	 */
	private void cancelFollow(FollowAndFansListBean data, FollowItemLayoutBinding binding) {
		AccountDataManager.getInstance().cancelFollow(data.getUserId(), new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse response) {
				if (response.getCode() == 200) {
					binding.follow.setText("关注");
					binding.follow.setBackgroundResource(R.drawable.select_confirm_submit);
					// The listener is swapped for follow so the next tap reverses this action,
					// and the row's status with it, so a later rebind shows the same.
					data.setStatus(1);
					binding.follow.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							follow(data, binding);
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
	 * Mirrors cancelFollow: on code 200 it shows the followed text and background, sets status 0
	 * and makes the next tap cancel; otherwise nothing changes.
	 */
	private void follow(FollowAndFansListBean data, FollowItemLayoutBinding binding) {
		AccountDataManager.getInstance().follow(data.getUserId(), new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse response) {
				if (response.getCode() == 200) {
					binding.follow.setText("已关注");
					binding.follow.setBackgroundResource(R.drawable.shape_round_20dp_c2);
					data.setStatus(0);
					binding.follow.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							cancelFollow(data, binding);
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
