/*
 * Plays one video full screen. onCreate reads the "url" and "videoBean" extras from the intent and
 * closes with a toast when the url is empty. The player's pause, resume and release calls follow
 * the activity's onPause, onResume and onDestroy.
 */
package com.pelsalio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.VideoPlayerLayoutBinding;
import com.pelsalio.util.ToolUtils;

/**
 * Plays one video full screen: extra "url" is the video, extra "videoBean" its title.
 */
public class VideoPlayerActivity extends BaseActivity {

    private VideoPlayerLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before the url check, so onPause and onDestroy, which still run
        // after finish(), always find a binding.
        binding = VideoPlayerLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            ToolUtils.showToast(this, "视频地址无效");
            finish();
            return;
        }
        binding.videoPlayer.setUp(url, true, getIntent().getStringExtra("videoBean"));
        binding.videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle: it pauses here, resumes in onResume and is
        // released in onDestroy.
        binding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.videoPlayer.release();
    }
}
