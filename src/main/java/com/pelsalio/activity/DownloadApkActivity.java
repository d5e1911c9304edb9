/*
 * download reports progress as a percentage and the local path when done, and each callback moves
 * its work to the UI thread. A finished download goes to install, which starts the system
 * installer and closes this screen. A failure shows a toast and closes it as well.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.content.FileProvider;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.DownloadApkLayoutBinding;
import com.pelsalio.data.download.DownloadDataManager;
import com.pelsalio.data.download.DownloadListener;
import com.pelsalio.util.ToolUtils;

import java.io.File;

/**
 * Downloads the new APK named by the "apkUrl" extra, shows the progress, then hands the file to
 * the package installer.
 */
public class DownloadApkActivity extends BaseActivity {
    private DownloadApkLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DownloadApkLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // A maximum of 100 lets the percentage from onProgress be set directly.
        binding.progressDrawable.setMax(100);
        DownloadDataManager.getInstance(this).download(getIntent().getStringExtra("apkUrl"), new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                // Callbacks may arrive on the download thread, so the views are changed on the UI
                // thread.
                runOnUiThread(() -> {
                    binding.progressDrawable.setProgress(progress);
                    binding.progressText.setText(progress + "%");
                });
            }

            @Override
            public void onFinish(String localPath) {
                runOnUiThread(() -> install(new File(localPath)));
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    ToolUtils.showToast(DownloadApkActivity.this, "下载失败");
                    finish();
                });
            }

            @Override
            public void getFile(File file) {
            }
        });
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared with that name whose paths cover this
        // file. Otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The screen closes once the installer has been asked to start.
        finish();
    }
}
