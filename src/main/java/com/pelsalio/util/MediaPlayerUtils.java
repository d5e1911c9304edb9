/*
 * Keeps one lazily created MediaPlayer for the call audio resource behind a lazily created
 * singleton. Playing rewinds to the start each time, and closing only pauses, so the same player
 * is reused by the next call.
 */
package com.pelsalio.util;

import android.media.MediaPlayer;

import com.wellanix.framework.log.Logger;
import com.pelsalio.MYApplication;
import com.brasalia.moyuchat.R;

public class MediaPlayerUtils {
    private static final String TAG = MediaPlayerUtils.class.getSimpleName();

    private MediaPlayer mMediaPlayer;

    private static MediaPlayerUtils mMediaPlayerUtils;

    public static MediaPlayerUtils getInstance() {
        if (mMediaPlayerUtils == null) {
            mMediaPlayerUtils = new MediaPlayerUtils();
        }
        return mMediaPlayerUtils;
    }

    public void playCallAudio() {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer.create(MYApplication.getAppContext(), R.raw.call_audio); //导入音乐资源
            }
            // A paused player keeps its position, so the rewind makes every play start from the
            // beginning.
            mMediaPlayer.seekTo(0);//在开始播放之前调用这个方法
            mMediaPlayer.start();
        } catch (Exception e) {
            // If MediaPlayer.create fails it returns null, and the call on it throws here; the
            // error is logged and nothing plays.
            Logger.e(TAG, e);
        }
    }

    public void closeCallAudio(){
        if (mMediaPlayer != null){
            // Pausing keeps the player and its resources; it is never released here.
            mMediaPlayer.pause();
        }
    }
}
