/*
 * Centered confirm dialog with cancel and send buttons: cancel only closes it, while send calls
 * the registered OnSendListener and then closes. onCreateDialog inflates the layout binding, and
 * onStart sizes the window to 293 dp wide and wires both buttons.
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
import com.wellanix.quickdevframework.databinding.CallHangUpLayoutBinding;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;

public class CallHangUpDialog extends BaseDialogFragment {


    private CallHangUpLayoutBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), getTheme());
        binding = CallHangUpLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(), 293), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Runs on every start; setOnClickListener replaces earlier handlers, so each button keeps
        // one.
        initView();
    }
    private void initView(){
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, send behaves the same as cancel.
                if (mListener != null) {
                    mListener.sendMsg();
                }
                dismiss();
            }
        });
    }


    /**
     * Read only when send is clicked, so it may be set at any time before that click.
     */
    OnSendListener mListener;

    public void setmListener(OnSendListener mListener) {
        this.mListener = mListener;
    }

    public interface OnSendListener {
        void sendMsg();
    }
}
