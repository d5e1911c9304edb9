/*
 * Shows a dialog that fetches the latest app version when it starts and lets the user download it.
 * onCreateDialog wraps the inflated binding in an AppCompatDialog. onStart sizes the window and
 * calls initView, which wires the cancel button and then calls update. update asks
 * AccountDataManager for the version, and a usable response goes to setViewEvent. setViewEvent
 * fills in the size and version text and shows either a single forced button or an optional choice
 * layout. Either button opens DownloadApkActivity with the download URL under the "apkUrl" extra.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.wellanix.framework.architecture.BaseDialogFragment;
import com.wellanix.quickdevframework.databinding.UpdateDialogLayoutBinding;
import com.pelsalio.activity.DownloadApkActivity;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.VersionBean;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;

public class UpdateDialog extends BaseDialogFragment {
    /**
     * Assigned in onCreateDialog and read by initView and setViewEvent, so those methods depend on
     * the dialog having been created first.
     */
    private UpdateDialogLayoutBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog appCompatDialog = new AppCompatDialog(this.getContext(), this.getTheme());
        binding = UpdateDialogLayoutBinding.inflate(LayoutInflater.from(this.getContext()));
        appCompatDialog.setContentView(binding.getRoot());
        return appCompatDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is fixed at 293 by 375 dp converted to pixels; at density 2.0, 293 dp
            // becomes (int)(586 + 0.5) = 586 px wide.
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(), 293), UIUtils.dp2px(getContext(), 375));
        }
        // onStart runs on every fragment start, so the listener is rebound and the version request
        // is sent again each time.
        initView();
    }

    private void initView() {
        binding.cancelInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        update();
    }

    private void update() {
        AccountDataManager.getInstance().getAppVersion(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<VersionBean>>() {
            @Override
            public void onSuccess(BaseResponse<VersionBean> result) {
                // Only code 200 with non-null data changes the views; any other code or a fault
                // leaves the layout as inflated.
                if (result.getCode() == 200) {
                    if (result.getData() != null) {
                        VersionBean versionBean = result.getData();
                        setViewEvent(versionBean);
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    private void setViewEvent(VersionBean versionBean) {
        binding.updateSize.setText("安装包大小：" + versionBean.getSize());
        binding.updateVersionCode.setText("最新版本：" + versionBean.getVersion());
        // A forceFlag of exactly 1 hides the selectable layout and leaves only updateNow; every
        // other value shows the selectable layout with its install button and hides updateNow.
        if (versionBean.getForceFlag() == 1) {
            binding.selectUpdateLayout.setVisibility(View.GONE);
            binding.updateNow.setVisibility(View.VISIBLE);
            binding.updateNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(versionBean.getUrl());
                }
            });
        } else {
            binding.selectUpdateLayout.setVisibility(View.VISIBLE);
            binding.updateNow.setVisibility(View.GONE);
            binding.install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(versionBean.getUrl());
                }
            });
        }

    }

    /**
     * Overloads the fragment's startActivity with a String parameter; the call below passes an
     * Intent, so it resolves to the framework overload rather than recursing.
     */
    private void startActivity(String url) {
        Intent intent = new Intent(getContext(), DownloadApkActivity.class);
        intent.putExtra("apkUrl", url);
        startActivity(intent);
    }
}
