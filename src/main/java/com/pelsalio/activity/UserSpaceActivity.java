/*
 * Shows a user's profile space. It reads a target user id and an optional list of call abilities
 * from the intent, fetches the profile, and fills the header image, rating, city, online badge,
 * title, tabs and call buttons. Id 0 means the viewer's own space: the id comes from preferences
 * and the follow controls are hidden. For another user it records a visit, checks follow state and
 * wires the follow button. Video and voice taps check permissions on API 23 and above before
 * starting a call of type 2 or 1. Chat opens ChatActivity with the loaded profile.
 */
package com.pelsalio.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.jaiky.imagespickers.preview.MultiImgShowActivity;
import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.permission.PermissionManager;
import com.wellanix.framework.permission.PermissionProhibitedListener;
import com.wellanix.framework.permission.RequestPermissionCallback;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.MySpaceActivityLayoutBinding;
import com.pelsalio.adapter.UserSpacePageAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.LookMeBean;
import com.pelsalio.data.account.bean.UploadFileInfo;
import com.pelsalio.data.account.bean.UserSpaceBean;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.util.UMEventUtil;
import com.pelsalio.widget.ToolbarView;
import com.pelsalio.widget.dialog.EvaluateDialog;
import com.brasalia.moyuchat.R;

import java.util.ArrayList;

public class UserSpaceActivity extends BaseActivity {

    private MySpaceActivityLayoutBinding binding;
    private UserSpacePageAdapter adapter;
    /**
     * Boxed id taken from the intent, or from preferences for the viewer's own space; call starts
     * use it through toString.
     */
    private Long userId;
    /**
     * Stays null until the profile request succeeds; the chat button passes this field as its
     * extra.
     */
    UserSpaceBean userSpaceBean;
    /**
     * Abilities from the intent take precedence; when the intent has none, setViewContent fills
     * them from the profile.
     */
    private ArrayList<Integer> openAbility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MySpaceActivityLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // initData reads the intent and starts the network requests before initView attaches the
        // call button listeners.
        initData();
    }

    private void initView() {
        binding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {

            }

            @Override
            public void onClickTitle() {

            }
        });

        binding.videoCallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Call type 2 is passed for video; the voice button below passes 1.
                requestPermission(2);
            }
        });

        binding.chatCallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSpaceActivity.this, ChatActivity.class);
                intent.putExtra("chatUserInfo", userSpaceBean);
                startActivity(intent);
            }
        });

        binding.voiceCallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission(1);
            }
        });

    }

    private void checkFollow(long userId) {
        AccountDataManager.getInstance().checkFollow(userId, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<Boolean>>() {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // The follow button is hidden only when the server answers true; on false, non-200
                // codes or faults it stays visible.
                if (response.getCode() == 200 && response.getData()) {
                    binding.followTa.setVisibility(View.GONE);
                    // The caption is hidden together with the button.
                    findViewById(R.id.follow_ta_caption).setVisibility(View.GONE);
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    private void follow(long userId) {
        AccountDataManager.getInstance().follow(userId, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // On success the follow controls disappear; any other code shows the server's
                // message in a toast.
                if (response.getCode() == 200) {
                    ToolUtils.showToast(UserSpaceActivity.this, "关注成功");
                    binding.followTa.setVisibility(View.GONE);
                    findViewById(R.id.follow_ta_caption).setVisibility(View.GONE);
                } else {
                    ToolUtils.showToast(UserSpaceActivity.this, response.getMsg());
                }

            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    private void requestPermission(Integer callType) {
        // Runtime permission requests exist only from API 23; below that the call starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionManager.createPermissionOperator()
                    .addRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .addRequestPermission(Manifest.permission.CAMERA)
                    .addRequestPermission(Manifest.permission.RECORD_AUDIO)
                    .showRationaleBeforeRequest("进行视频语音聊天，需要获取权限，请授予")
                    .doOnProhibited(new PermissionProhibitedListener() {
                        @Override
                        public void onProhibited(String msg) {
                            ToolUtils.showToast(UserSpaceActivity.this, "权限已被完全禁止，请到设置中手动开启");
                        }
                    }).perform(this, new RequestPermissionCallback() {
                        @Override
                        public void onGranted() {
                            // The call starts only once all three requested permissions are
                            // granted.
                            VideoCallActivity.startCall(UserSpaceActivity.this, callType, userId.toString());
                        }

                        @Override
                        public void onDenied() {
                            ToolUtils.showToast(UserSpaceActivity.this, "请赋予相应权限，进行语音和视频聊天");
                        }
                    });
        } else {
            VideoCallActivity.startCall(UserSpaceActivity.this, callType, userId.toString());
        }
    }

    private void initData() {
        try {

            // getLongExtra returns 0 when "callerUserId" is missing, which getUserInfoById treats
            // as the viewer's own space; a missing ability list stays null.
            userId = getIntent().getLongExtra("callerUserId", 0);
            openAbility = getIntent().getIntegerArrayListExtra("openAbility");
        } catch (Exception e) {

        }
        // The boxed field is unboxed here, so the branch in getUserInfoById works on a plain long
        // copy.
        getUserInfoById(userId);

        initView();
    }

    private void getUserInfoById(long userId) {
        // 0 means own space: no visit record or follow check is sent, and the follow controls are
        // hidden.
        if (userId == 0) {
            try {
                // An empty or non-numeric stored id throws and is caught, leaving the id at 0 for
                // the profile request below.
                userId = Long.parseLong(AppPreferences.getDefault().getString("userId", ""));
                // The field is updated too, so the call buttons use the parsed id.
                this.userId = userId;
            } catch (Exception e) {

            }
            binding.followTa.setVisibility(View.GONE);
            findViewById(R.id.follow_ta_caption).setVisibility(View.GONE);
        } else {
            submitLookMe(userId);
            checkFollow(userId);
            // A final copy is needed because the parameter is reassigned in the other branch and
            // the click listener can only capture an effectively final value.
            long finalUserId = userId;
            binding.followTa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UMEventUtil.onEventObject("focusTa");
                    follow(finalUserId);
                }
            });
        }
        // The profile is fetched in both cases; only a 200 response fills the views.
        AccountDataManager.getInstance().getUserInfoById(userId, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<UserSpaceBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserSpaceBean> response) {
                if (response.getCode() == 200) {
                    setViewContent(response.getData());
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMEventUtil.onEventObject("userSpace");
    }

    private void setViewContent(UserSpaceBean userSpaceBean) {
        this.userSpaceBean = userSpaceBean;
        // Only fills in when the intent supplied no ability list.
        if (openAbility == null) {
            openAbility = userSpaceBean.getOpenAbility();
        }
        // The first index file is the header image; a null or empty list leaves the header as laid
        // out.
        if (userSpaceBean.getIndexFiles() != null&&userSpaceBean.getIndexFiles().size()>0) {
            Glide.with(this).load(userSpaceBean.getIndexFiles().get(0).getUrl()).into(binding.homePage);
        }

        binding.evaluateStar.setRating(userSpaceBean.getStar());

        binding.cityText.setText(userSpaceBean.getAddress());

        // Status 0 shows the online badge, and any other value hides it.
        if (userSpaceBean.getOnlineStatus() != 0) {
            binding.online.setVisibility(View.GONE);
        } else {
            binding.online.setVisibility(View.VISIBLE);
        }

        binding.toolbar.setTitle(userSpaceBean.getNickName() + "的空间");

        binding.spaceTab.setupWithViewPager(binding.tabViewpager);

        // A new adapter is built on each successful load, and the offscreen limit equals its page
        // count, so every tab stays alive.
        adapter = new UserSpacePageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.setUserSpaceBean(userSpaceBean);
        binding.tabViewpager.setOffscreenPageLimit(adapter.getCount());
        binding.tabViewpager.setAdapter(adapter);
        // Photo URLs are collected as index files first, then user files, so position 0 in the
        // viewer is the header image when one exists.
        ArrayList<String> mDatas = new ArrayList<>();
        if (userSpaceBean.getIndexFiles() != null) {
            for (UploadFileInfo uploadFileInfo : userSpaceBean.getIndexFiles()) {
                mDatas.add(uploadFileInfo.getUrl());
            }
        }
        if (userSpaceBean.getUserFiles() != null) {
            for (UploadFileInfo uploadFileInfo : userSpaceBean.getUserFiles()) {
                mDatas.add(uploadFileInfo.getUrl());
            }
        }
        binding.homePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no photos at all, tapping the header does nothing.
                if (mDatas.size() > 0) {
                    Intent intent = new Intent(UserSpaceActivity.this, MultiImgShowActivity.class);
                    intent.putStringArrayListExtra("photos", mDatas);
                    intent.putExtra("position", 0);
                    intent.putExtra("dataType", 1);
                    startActivity(intent);
                    UserSpaceActivity.this.overridePendingTransition(R.anim.zoom_in, 0);
                }

            }
        });

        // With no ability list from the intent or the profile, the whole call bar is hidden.
        if (openAbility == null) {
            binding.callLayout.setVisibility(View.GONE);
        } else {
            binding.callLayout.setVisibility(View.VISIBLE);
            boolean isVideo = false;
            boolean isVoice = false;
            // Codes map 0 to video, 1 to voice and 2 to chat; null entries and other values are
            // skipped. Example: [1, 0] sets both flags, but only video is shown below.
            for (Integer item : openAbility) {
                if (item != null) {
                    switch (item) {
                        case 0:
                            isVideo = true;
                            break;
                        case 1:
                            isVoice = true;
                            break;
                        case 2:
                            binding.chatCallLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
            // Video takes precedence, so at most one of the video and voice buttons is made
            // visible.
            if (isVideo) {
                binding.videoCallLayout.setVisibility(View.VISIBLE);
            } else if (isVoice) {
                binding.voiceCallLayout.setVisibility(View.VISIBLE);
            }

            // Chat is shown whenever an ability list exists, with or without code 2.
            binding.chatCallLayout.setVisibility(View.VISIBLE);
        }
    }

    private void submitLookMe(long userId) {
        AccountDataManager.getInstance().submitLookMe(new LookMeBean(userId), new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1001 with RESULT_OK and non-null data, the call result extras are read, with
        // 0 or false as defaults when absent.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                int finishType = data.getIntExtra("finishType", 0);
                long evaluateId = data.getLongExtra("evaluateId", 0);
                long evaluatedCallId = data.getLongExtra("evaluatedCallId", 0);
                boolean isOutboundCalling = data.getBooleanExtra("isOutboundCalling", false);
            }

        }
    }

    /**
     * Configures an EvaluateDialog with the call id, the evaluated user's id and the call
     * direction, then shows it under its tag.
     */
    private void showDialog(long evaluatedCallId, long evaluatedId, boolean isOutBoundCalling) {
        EvaluateDialog dialog = new EvaluateDialog();
        dialog.setEvaluatedCallId(evaluatedCallId);
        dialog.setEvaluatedId(evaluatedId);
        dialog.setIsOutBoundCalling(isOutBoundCalling);
        dialog.show(getSupportFragmentManager(), EvaluateDialog.TAG);
    }
}
