/*
 * Shows one user's profile card from a UserSpaceBean passed in through fragment arguments.
 * getFragment stores the bean under its class's simple name. On every start, initData reads it
 * back under the same key and fills the views. Any exception while reading or filling, such as
 * missing arguments, is caught and logged, so the card stays partly filled instead of crashing.
 */
package com.pelsalio.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellanix.framework.architecture.BaseFragment;
import com.wellanix.framework.log.Logger;
import com.wellanix.quickdevframework.databinding.UserSpaceInfoLayoutBinding;
import com.pelsalio.data.account.bean.UserSpaceBean;
import com.pelsalio.util.ToolUtils;
import com.brasalia.moyuchat.R;

import java.math.BigDecimal;

public class UserSpaceInfoFragment extends BaseFragment {
    private UserSpaceInfoLayoutBinding binding;
    private UserSpaceBean userSpaceBean;

    /**
     * The same key string must be used when reading in initData. The bean must be Serializable to
     * fit in the Bundle.
     */
    public static UserSpaceInfoFragment getFragment(UserSpaceBean userSpaceBean){
        UserSpaceInfoFragment fragment = new UserSpaceInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserSpaceBean.class.getSimpleName(), userSpaceBean);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UserSpaceInfoLayoutBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start rather than once, so the views are refilled whenever the fragment
        // becomes visible again.
        initData();
    }

    private void initData() {
        try {
            userSpaceBean = (UserSpaceBean) getArguments().get(UserSpaceBean.class.getSimpleName());
            if (userSpaceBean != null) {
                setViewContent(userSpaceBean);
            } else {
                Logger.i("userSpaceBean", "userSpaceBean is null");
            }
        } catch (Exception e) {
            Logger.e("UserSpaceInfoFragment", e);
        }
    }

    private void setViewContent(UserSpaceBean userSpaceBean) {
        Logger.i("setViewContent", "开始为界面填充内容");
        binding.userName.setText(userSpaceBean.getNickName());
        if (!TextUtils.isEmpty(userSpaceBean.getAvatar())) {
            Glide.with(this).load(userSpaceBean.getAvatar()).apply(new RequestOptions().circleCrop()).into(binding.userIcon);
        }

        // The level badge shows only for a non-zero level when sex is 2; otherwise the badge view
        // is removed from layout.
        if (userSpaceBean.getLevel() != 0 && userSpaceBean.getSex() == 2) {
            Glide.with(this).load(ToolUtils.getGodLevelImg(userSpaceBean.getLevel(), userSpaceBean.getSex())).into(binding.levelImage);
        } else {
            binding.levelImage.setVisibility(View.GONE);
        }

        // Only initVip equal to 1 shows the membership icon; any other value hides it.
        if (userSpaceBean.getInitVip() == 1) {
            Glide.with(this).load(R.mipmap.gold_membership_icon).into(binding.memberImage);
        } else {
            binding.memberImage.setVisibility(View.GONE);
        }

        // Any sex value other than 1 takes the second branch, which also switches the age
        // background.
        if (userSpaceBean.getSex() == 1){
            binding.sexIcon.setImageResource(R.drawable.ic_man);
        }else {
            binding.sexIcon.setImageResource(R.drawable.ic_woman);
            binding.ageLayout.setBackgroundResource(R.drawable.shape_tag_age_woman);
        }
        binding.ageText.setText(userSpaceBean.getAge()+"岁");
        // Left unset when the charge is null, keeping the layout default.
        if (userSpaceBean.getVideoAnswerCharge() != null){
            binding.price.setText(userSpaceBean.getVideoAnswerCharge()+"魔晶/分钟");
        }
        binding.platformId.setText(userSpaceBean.getPlatformId());
        binding.signature.setText(userSpaceBean.getPersonalSign());
        // The rates are fractions scaled by 100 as BigDecimal, so the scale carries into the text.
        // For example, 0.85 with scale 2 shows as "85.00%".
        binding.connectionRate.setText(userSpaceBean.getVideoCaptureRate().multiply(new BigDecimal(100)) +"%");
        binding.videoTime.setText(userSpaceBean.getAverageVideoTime()+"s");
        binding.answerRate.setText(userSpaceBean.getImAnswerRate().multiply(new BigDecimal(100)) +"%");

    }
}
