package com.pelsalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.EditApplyLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.widget.ToolbarView;

/**
 * The application to become 男神 (extra "sex" 1) or 女神 (2): its two conditions, a complete
 * profile with real photos and an approved selfie video, each with its state as the server has it
 * and an entry to the screen that fulfils it. Saving the profile or the video is what puts it up
 * for review; there is no separate request.
 */
public class EditApplyActivity extends BaseActivity {

    private EditApplyLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditApplyLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Any value other than 1, a missing extra included, means 女神.
        String god = getIntent().getIntExtra("sex", 0) == 1 ? "男神" : "女神";
        binding.toolbar.setTitle("申请成为" + god);
        binding.editHint.setText("完善资料并通过视频认证，审核通过后即可成为" + god);
        binding.toolbar.setOnClickListener(new ToolbarView.SimpleToolbarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        binding.editUserInfo.setOnClickListener(v -> startActivity(new Intent(this, ChangeUserInfoActivity.class)));
        binding.editVideo.setOnClickListener(v -> startActivity(new Intent(this, AuthVideoActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a profile or video saved meanwhile shows at once.
        AccountDataManager.getInstance().getUserInfo(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserInfo> result) {
                if (result.getCode() == 200 && result.getData() != null) {
                    showConditions(result.getData());
                }
            }

            // On failure the previous texts stay, so a return with no network shows the last known
            // state.
            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }

    private void showConditions(GetUserInfo info) {
        // && binds tighter than ||, so either a non-empty index or user photo list counts as
        // having photos.
        boolean photos = info.getIndexFiles() != null && !info.getIndexFiles().isEmpty()
                || info.getUserFiles() != null && !info.getUserFiles().isEmpty();
        // A missing avatar or missing photos outranks any review state. After that, -1 and 2 mean
        // rejected, 1 complete, and any other value under review.
        if (TextUtils.isEmpty(info.getAvatar()) || !photos) {
            binding.userinfoCheck.setText("资料：未完善（需上传头像和本人照片）");
        } else if (info.getImageReview() == -1 || info.getImageReview() == 2) {
            binding.userinfoCheck.setText("资料：审核未通过");
        } else {
            binding.userinfoCheck.setText(info.getImageReview() == 1 ? "资料：已完善" : "资料：审核中");
        }
        if (info.getUserSelfies() == null || info.getUserSelfies().isEmpty()) {
            binding.videoCheck.setText("视频认证：未认证");
        } else {
            // Null is tested before unboxing. Null or 0 means under review, 1 verified, and any
            // other value failed.
            Integer review = info.getVideoReview();
            binding.videoCheck.setText(review == null || review == 0 ? "视频认证：审核中"
                    : review == 1 ? "视频认证：已认证" : "视频认证：认证失败");
        }
    }
}
