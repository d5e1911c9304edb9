/*
 * Shows a fixed-width confirmation dialog for sending a free message. The caller sets a
 * FreeMsgBean and an OnSendListener before the dialog starts, and onStart then sizes the window
 * and wires the buttons. Send calls the listener, if one is set, and then dismisses; Cancel only
 * dismisses. The free-message count comes from the bean's current-day figure and is shown only
 * when a bean was set.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.wellanix.framework.architecture.BaseDialogFragment;
import com.wellanix.quickdevframework.databinding.FreeMessageDialogLayoutBinding;
import com.pelsalio.data.chat.bean.FreeMsgBean;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;

public class FreeDirectMessagesDialog extends BaseDialogFragment {
    /**
     * Created in onCreateDialog, so it already exists when onStart and initView run.
     */
    private FreeMessageDialogLayoutBinding binding;

    OnSendListener mListener;
    FreeMsgBean mFreeMsgBean;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), getTheme());
        binding = FreeMessageDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width is 320 dp converted to pixels and the height follows the content. This is
            // done in onStart because the dialog window exists by then.
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(),320), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // initView runs on every onStart. setOnClickListener replaces the previous handler, so
        // repeated starts do not stack click handlers.
        initView();
    }

    private void initView() {
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.sendMsg();
                }
                // Dismisses even when no listener is set, so Send always closes the dialog.
                dismiss();
            }
        });

        if (mFreeMsgBean != null) {
            binding.freeCount.setText(mFreeMsgBean.getCurrentDayBaseImSize() + "条");
        }
    }

    public void setmListener(OnSendListener mListener) {
        this.mListener = mListener;
    }

    public void setmFreeMsgBean(FreeMsgBean mFreeMsgBean) {
        this.mFreeMsgBean = mFreeMsgBean;
    }

    public interface OnSendListener {
       void sendMsg();
    }
}
