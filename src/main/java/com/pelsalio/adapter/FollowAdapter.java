/*
 * Binds followed users with a follow toggle, avatar, nickname, age and address, and opens a user
 * space screen when the avatar is tapped. cancelFollow and follow call AccountDataManager and act
 * only on response code 200. Then they flip the button text, write the new status into the bean
 * and replace the click handler, so each successful tap sets up the opposite action. Only the
 * button text changes between the two states; no background is set.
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

/**
 * List of followed users. A followed row (status 0) offers cancel-follow, any other follow.
 */
public class FollowAdapter extends ViewBindingSingleItemAdapter<FollowAndFansListBean, FollowItemLayoutBinding> {

	public FollowAdapter(Context context) {
		super(context);
	}

	@Override
	protected void setData(ViewBindingRecyclerHolder<FollowItemLayoutBinding> holder, int position, FollowAndFansListBean data) {

		// Status 0 (followed) offers the cancel, any other status the follow; both set the text,
		// so a recycled view never keeps an earlier row's.
		if (data.getStatus() == 0) {
			holder.getViewBinding().follow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancelFollow(data, holder.getViewBinding());
				}
			});
			holder.getViewBinding().follow.setText("取消关注");
		} else {
			holder.getViewBinding().follow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					follow(data, holder.getViewBinding());
				}
			});
			holder.getViewBinding().follow.setText("关注");
		}
		holder.getViewBinding().nickname.setText(data.getNickName());
		// Age is shown with the "岁" suffix; a null or empty address is replaced with "未知".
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
	 * On code 200 the button shows the follow text and the next tap calls follow. A different code
	 * or a fault changes nothing, so the button keeps offering the cancel.
	 */
	private void cancelFollow(FollowAndFansListBean data, FollowItemLayoutBinding binding) {
		AccountDataManager.getInstance().cancelFollow(data.getUserId(), new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse response) {
				if (response.getCode() == 200) {
					binding.follow.setText("关注");
					// With status 1 stored in the bean, a later rebind of this row takes the
					// follow branch in setData instead of the cancel one.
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
	 * Only on code 200 does the button revert to cancel-follow, and the row's status to followed.
	 */
	private void follow(FollowAndFansListBean data, FollowItemLayoutBinding binding) {
		AccountDataManager.getInstance().follow(data.getUserId(), new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse response) {
				if (response.getCode() == 200) {
					binding.follow.setText("取消关注");
					data.setStatus(0);
					// Replacing the handler lets the same button alternate between follow and
					// cancel without a rebind.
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
