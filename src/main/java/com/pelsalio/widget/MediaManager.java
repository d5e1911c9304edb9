package com.pelsalio.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.wellanix.framework.log.Logger;

/**
 * Plays one voice message at a time.
 */
public class MediaManager {

    /**
     * One player shared by every caller, so starting a message stops the one before; it is null
     * until the first play and again after release.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * Plays the audio file at path, stopping whatever was playing; the listener hears the end. A
     * file that cannot be played ends at once, so the caller still resets its icon.
     */
    public static void playSound(Context context, String path, MediaPlayer.OnCompletionListener listener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // Resetting returns the player to its idle state, which setDataSource needs before a
            // new file can be set.
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mediaPlayer.setOnCompletionListener(listener);
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Logger.e("MediaManager", e);
            if (listener != null) {
                listener.onCompletion(mediaPlayer);
            }
        }
    }

    /**
     * Stops the current message, keeping the player for the next one.
     */
    public static void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    /**
     * Frees the player for good; the next playSound creates a new one.
     */
    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
