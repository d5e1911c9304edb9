/*
 * Full-width text input dialog anchored to the bottom of the screen. onCreateDialog inflates the
 * layout with the full-screen style and wires the confirm button once. onStart positions the
 * window and opens the soft keyboard on the edit field. Confirm passes the current text to
 * EditDialogListener, if one is set, and then dismisses.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.wellanix.framework.architecture.BaseDialogFragment;
import com.wellanix.quickdevframework.databinding.EditInputLayoutBinding;
import com.pelsalio.util.InputManager;
import com.brasalia.moyuchat.R;

public class InputDialog extends BaseDialogFragment {
    private EditInputLayoutBinding binding;

    EditDialogListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.DialogFullScreen);
        binding = EditInputLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        // Wired here rather than in onStart, so the handler is set once per dialog instance;
        // binding must already be inflated at this point.
        initView();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            //宽度铺满屏幕，显示在底部
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(params);
            // The keyboard is opened on each start, after the window has been placed.
            InputManager.openInputMethod(binding.editContent);
        }
    }

    private void initView() {
        binding.dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes the raw text, which may be empty; nothing here trims or checks it.
                    listener.confirm(binding.editContent.getText().toString());
                }
                dismiss();
            }
        });
    }

    public void setListener(EditDialogListener listener) {
        this.listener = listener;
    }

    public interface EditDialogListener{
        void confirm(String content);
    }
}
