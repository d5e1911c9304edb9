/*
 * Centered dialog for entering an invite code and binding it as the user's referrer. On each
 * start, onStart sizes the window and initView enables the bind button only while the field holds
 * text, and records in AppPreferences that the dialog was shown. bindingReferrer accepts only an
 * eight-character code and sends it through AccountDataManager. Code 200 shows a toast and closes
 * the dialog; other codes show the server message and keep it open.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.wellanix.framework.architecture.BaseDialogFragment;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.EditInviteCodeLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;

public class BindingReferrerDialog extends BaseDialogFragment {


    private EditInviteCodeLayoutBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), getTheme());
        binding = EditInviteCodeLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is 300 dp converted to pixels; height wraps the content.
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
    }

    private void initView() {
        // Starts disabled so an empty code cannot be submitted before the watcher below sees text.
        binding.bindingReferrer.setEnabled(false);
        binding.editReferrer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluated after every edit: typing one character enables the button, and
                // deleting back to empty disables it again.
                if (!TextUtils.isEmpty(editable.toString())) {
                    binding.bindingReferrer.setEnabled(true);
                } else {
                    binding.bindingReferrer.setEnabled(false);
                }
            }
        });
        binding.bindingReferrer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindingReferrer();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Written on every start, so the flag is true once the dialog has been shown at least
        // once.
        AppPreferences.getDefault().put("bindingReferrerIsShow", true);
    }

    private void bindingReferrer() {
        try {
            String code = binding.editReferrer.getText().toString();
            // Length is the only check: "ABC1234" has 7 characters and gets the error toast with
            // no request, while any 8 characters are sent.
            if (code.length() != 8) {
                ToolUtils.showToastByContext(getContext(), "邀请码不正确");
                return;
            }
            AccountDataManager.getInstance().bindingReferrer(code, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (response.getCode() == 200) {
                        ToolUtils.showToastByContext(getContext(), "绑定成功");
                        // Allows state loss since the callback may run after the host has saved
                        // its state.
                        dismissAllowingStateLoss();
                    } else {
                        ToolUtils.showToastByContext(getContext(), response.getMsg());
                    }
                }

                @Override
                public void onFault(String errorMsg) {

                }
            }));
        } catch (Exception e) {
        }
    }
}
