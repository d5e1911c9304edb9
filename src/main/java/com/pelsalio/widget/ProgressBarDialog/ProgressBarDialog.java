/*
 * Shows a dialog with a progress bar and a status text that an outside touch cannot dismiss. The
 * layout is inflated in onCreateDialog and its views are bound in onStart. Each setProgress call
 * is applied on a Handler 200 ms later. Values of 100 or more, or below 0, also set a final text
 * and close the dialog 2000 ms after that.
 */
package com.pelsalio.widget.ProgressBarDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellanix.framework.architecture.BaseDialogFragment;
import com.brasalia.moyuchat.R;

public class ProgressBarDialog extends BaseDialogFragment {
    @BindView(R.id.progress_bar)
    BGAProgressBar progressBar;
    private View view;
    /**
     * This is the latest value passed to setProgress. Each delayed update reads it when it runs,
     * so a newer value set within the 200 ms wins.
     */
    int progress;
    @BindView(R.id.tvShow)
    TextView tvShow;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext (), getTheme());
        view = getActivity().getLayoutInflater().inflate(R.layout.mn_progress_bar_dialog_layout, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        configureDialog();
    }

    private void configureDialog() {
        ButterKnife.bind(this, view);
    }

    public void setProgress(int value) {
        progress = value;



        setProgressBar();
    }

    private void setProgressBar() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A value of exactly 0 matches no branch and changes nothing. For example, 150
                // shows 100 with the completion text, and the dialog closes about 2.2 s after the
                // call.
                if(progress > 0 && progress < 100) {
                    progressBar.setProgress(progress);
                } else if(progress >= 100) {
                    progressBar.setProgress(100);
                    tvShow.setText("上传完成");

                    dismissDelayed();
                } else if(progress < 0) {
                    progressBar.setProgress(0);
                    tvShow.setText("上传失败");

                    dismissDelayed();
                }
            }
        }, 200);
    }

    private void dismissDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        }, 2000);
    }
}
