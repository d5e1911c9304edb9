/*
 * Text-entry dialog that shows an optional title and an optional length cap, then hands the typed
 * text to a listener on confirm. The title, length and listener are read when the dialog starts,
 * so they must be set before it is shown. onCreateDialog inflates the binding, and onStart sizes
 * the window to 300dp wide and then applies those values.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.wellanix.framework.architecture.BaseDialogFragment;
import com.wellanix.quickdevframework.databinding.EditDialogLayoutBinding;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;

public class EditDialog extends BaseDialogFragment {

    EditDialogListener listener;

    private EditDialogLayoutBinding binding;
    private String title;
    int length;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), getTheme());

        binding = EditDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        View view = binding.getRoot();
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(),300),WindowManager.LayoutParams.WRAP_CONTENT);
        }
        initView();
    }

    private void initView() {
        // A null or empty title keeps whatever title the layout defines.
        if (!TextUtils.isEmpty(title)){
            binding.title.setText(title);
        }
        // Zero, the default, means no cap. A non-zero length replaces the field's filters with a
        // single length limit.
        if (length != 0){
            binding.editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
        binding.dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // The raw text is passed, even when it is empty. The dialog closes whether or
                    // not a listener is set.
                    listener.confirm(binding.editContent.getText().toString());
                }
                dismiss();
            }
        });

        binding.dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface EditDialogListener {
        void confirm(String content);
    }

    public void setListener(EditDialogListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
