package com.pelsalio.widget;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import com.wellanix.framework.log.Logger;
import com.wellanix.quickdevframework.databinding.DialogRecordBinding;
import com.pelsalio.util.ToolUtils;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * "Hold to talk" button: records a voice message to a file while pressed and hands the file and
 * its length in seconds to the listener on release. Sliding up before releasing cancels;
 * recordings under a second are dropped; recording stops by itself after 60 seconds.
 */
public class RecordButton extends AppCompatButton {

    private static final int MAX_SECONDS = 60;

    private OnFinishedRecordListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fires after MAX_SECONDS and keeps the recording, as if the finger had been lifted.
     */
    private final Runnable timeLimit = new Runnable() {
        @Override
        public void run() {
            finishRecord(false);
        }
    };
    private MediaRecorder recorder;
    private RandomAccessFile output;
    /**
     * Non-null exactly while a recording is in progress; finishRecord relies on this to do nothing
     * a second time.
     */
    private File file;
    private long startTime;
    private boolean cancel;
    private Dialog dialog;
    private DialogRecordBinding dialogBinding;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Above the button by more than its own height means "cancel".
                setCancel(event.getY() < -getHeight());
                return true;
            case MotionEvent.ACTION_UP:
                // Whether the finger was last above the button decides if the message is dropped.
                finishRecord(cancel);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // The system took the gesture away, so the recording is dropped.
                finishRecord(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecord() {
        // A new name each time, so a file already handed to the listener is not overwritten by the
        // next recording.
        file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        try {
            // The file is opened here and handed over as a descriptor, so it exists even before
            // the recorder writes to it.
            output = new RandomAccessFile(file, "rw");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(output.getFD());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Logger.e("RecordButton", e);
            releaseRecorder();
            // Removes the file opened above and clears it, so the finger lifting later finds no
            // recording to finish.
            file.delete();
            file = null;
            ToolUtils.showToastByContext(getContext(), "无法录音，请检查录音权限");
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        cancel = false;
        setText("松开 结束");
        showDialog();
        setCancel(false);
        handler.postDelayed(timeLimit, MAX_SECONDS * 1000L);
    }

    private void setCancel(boolean cancel) {
        this.cancel = cancel;
        if (dialogBinding != null) {
            dialogBinding.rcAudioStateText.setText(cancel ? "松开手指，取消发送" : "手指上滑，取消发送");
            dialogBinding.rcAudioStateImage.setImageResource(cancel
                    ? android.R.drawable.ic_menu_close_clear_cancel : android.R.drawable.ic_btn_speak_now);
        }
    }

    private void finishRecord(boolean cancelled) {
        // Removed first because this runs from the time limit, from up, from cancel and from
        // detach; a pending limit must not fire once recording has ended.
        handler.removeCallbacks(timeLimit);
        // Nothing is being recorded: the start failed, or the recording already ended, e.g. the
        // time limit fired before the finger lifted.
        if (file == null) {
            return;
        }
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded yet
            stopped = false;
        }
        releaseRecorder();
        setText("按住 说话");
        if (dialog != null) {
            dialog.dismiss();
        }
        // Whole seconds, rounded down: 1.9 s counts as 1, and 0.8 s counts as 0 and is dropped.
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        File recorded = file;
        // Cleared before the listener runs, so a later up, cancel or detach finds nothing to
        // finish.
        file = null;
        if (cancelled || !stopped || seconds < 1) {
            recorded.delete();
            if (!cancelled) {
                ToolUtils.showToastByContext(getContext(), "录音时间太短");
            }
            return;
        }
        if (listener != null) {
            listener.onFinishedRecord(recorded.getAbsolutePath(), seconds);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (output != null) {
            try {
                // The descriptor is closed only after the recorder has been released.
                output.close();
            } catch (Exception ignored) {
            }
            output = null;
        }
    }

    private void showDialog() {
        // The dialog is built once and shown again for each later recording.
        if (dialog == null) {
            dialogBinding = DialogRecordBinding.inflate(LayoutInflater.from(getContext()));
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogBinding.getRoot());
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window in the middle of a recording drops it instead of passing it to the
        // listener.
        finishRecord(true);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnFinishedRecordListener {
        /**
         * time is whole seconds, at least 1.
         */
        void onFinishedRecord(String audioPath, int time);
    }
}
