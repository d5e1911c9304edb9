/*
 * Shows a 300dp-wide confirmation dialog for a chosen sex value and reports a press of the confirm
 * button to a listener supplied by the caller. The caller sets the value and the listener before
 * the dialog starts. onCreateDialog inflates the view binding, and onStart sizes the window and
 * then wires the text and buttons from those fields. Both buttons close the dialog, and only the
 * confirm button calls the listener.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.wellanix.framework.architecture.BaseDialogFragment;
import com.wellanix.quickdevframework.databinding.ConfirmSexLayoutBinding;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;

public class ConfirmSexDialog extends BaseDialogFragment {

    ConfirmListener listener;

    int sex;

    private ConfirmSexLayoutBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), getTheme());

        binding = ConfirmSexLayoutBinding.inflate(LayoutInflater.from(getContext()));
        View view = binding.getRoot();
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width is 300dp converted to pixels, and the height wraps the content. This runs
            // after super.onStart and only when a dialog exists.
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(),300),WindowManager.LayoutParams.WRAP_CONTENT);
        }
        initView();
    }

    private void initView() {

        // Value 1 and value 2 each get their own highlighted label. Any other value, including the
        // default 0, leaves the layout's own text.
        if (sex == 1){
            binding.content1.setText(Html.fromHtml("您的选择为： <font color='#FF4ABE'>男神</font>"));
        }else if (sex == 2){
            binding.content1.setText(Html.fromHtml("您的选择为： <font color='#FF4ABE'>女神</font>"));
        }

        binding.dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional. Without one, confirm just dismisses the dialog.
                if (listener != null){
                    listener.confirm();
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

    public void setSex(int sex) {
        this.sex = sex;
    }

    public interface ConfirmListener {
        void confirm();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
