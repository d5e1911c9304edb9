/*
 * Settings screen with a back toolbar, a logout row, and an app version check. Logout sends a
 * logout request and, 600 ms later, whatever its outcome, stops CallService. It also blanks the
 * stored token, user id and first invite code and restarts the app on the login screen. The
 * version check asks the server for the latest version and compares it with a hard-coded build
 * number. Only a newer server version shows the version text and makes the update row open the
 * download screen with the APK URL.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.SettingLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.VersionBean;
import com.pelsalio.rtc.CallService;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.ToolbarView;

public class SettingActivity extends BaseActivity {

    /**
     * Kept as a field because the version callback updates views after onCreate has returned.
     */
    private SettingLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.toolBar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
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

        binding.viewLoginExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLogin();
            }
        });

        // The version is checked each time the screen is created.
        getAppVersion();
    }

    private void exitLogin() {
        // The logout response is not used; the delayed cleanup below runs whether the request
        // succeeds, fails or is still pending.
        AccountDataManager.getInstance().loginOut(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getCode() == 200) {

                }

            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));


        // Created on the UI thread, the Handler posts to the main looper, so the cleanup touches
        // activities on the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CallService.stop(SettingActivity.this);
                // Keys are set to empty strings rather than removed; SelectGenderActivity treats
                // an empty "firstInviteCode" as no code.
                AppPreferences.getDefault().put("userToken", "");
                AppPreferences.getDefault().put("userId", "");
                AppPreferences.getDefault().put("firstInviteCode", "");
                // NEW_TASK with CLEAR_TASK drops the whole back stack, so back from the login
                // screen cannot reach signed-in screens.
                startActivity(new Intent(SettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }, 600);

    }

    private void getAppVersion() {
        AccountDataManager.getInstance().getAppVersion(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<VersionBean>>() {
            @Override
            public void onSuccess(BaseResponse<VersionBean> data) {
                if (data.getCode() == 200 && data.getData() != null) {
                    // The server version is converted by ToolUtils.versionToCode and must be
                    // strictly greater than this number to count as an update; equal values hide
                    // the row.
                    int currentAppCode = 10105;
                    int version = ToolUtils.versionToCode(data.getData().getVersion());
                    if (currentAppCode < version) {
                        binding.tvUpdate.setVisibility(View.VISIBLE);
                        binding.tvUpdate.setText(data.getData().getVersion());
                        binding.tvUpdate.setTextColor(Color.parseColor("#FF4ABE"));
                        // The click listener is attached only when an update exists, so otherwise
                        // tapping the row does nothing here.
                        binding.viewUpdateVersion.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SettingActivity.this, DownloadApkActivity.class);
                                intent.putExtra("apkUrl", data.getData().getUrl());
                                startActivity(intent);
                            }
                        });
                    } else {
                        binding.tvUpdate.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }
}
