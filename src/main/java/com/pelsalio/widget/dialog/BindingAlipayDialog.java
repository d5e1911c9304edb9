/*
 * Centered dialog where the user enters a name and an account number to register a withdraw
 * account. onCreateDialog inflates the layout binding, and onStart sizes the window and wires the
 * two buttons. bindAccount checks the inputs and sends them through AccountDataManager. Only a
 * response with code 200 notifies the listener and closes the dialog; other codes and failures
 * leave it open with no message.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.wellanix.framework.architecture.BaseDialogFragment;
import com.wellanix.quickdevframework.databinding.BindingAlipayDialogLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.BindAccountBean;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;

public class BindingAlipayDialog extends BaseDialogFragment {


    private BindingAlipayDialogLayoutBinding binding;
    /**
     * Told to refresh after a successful bind; may stay null.
     */
    BindSuccessListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), getTheme());
        binding = BindingAlipayDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is 320 dp converted to pixels; height follows the content.
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(), 320), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
    }

    private void initView() {
        binding.bindingAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindAccount();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void bindAccount() {
        BindAccountBean bindAccountBean = new BindAccountBean();
        // Both fields are read as typed, with no trimming, so a value of only spaces passes the
        // emptiness checks.
        String name = binding.editName.getText().toString();
        String account = binding.editAccount.getText().toString();
        // The name is checked first, so with both fields empty only the name toast appears and no
        // request is sent.
        if (TextUtils.isEmpty(name)) {
            ToolUtils.showToastByContext(getContext(), "请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToolUtils.showToastByContext(getContext(), "请填写账号");
            return;
        }
        bindAccountBean.setAliPayName(name);
        bindAccountBean.setAliPayNumber(account);
        AccountDataManager.getInstance().addWithdrawAccount(bindAccountBean, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getCode() == 200) {
                    if (listener != null) {
                        listener.onRefresh();
                    }
                    // Allows state loss because the response can arrive after the host has saved
                    // its state, where a plain dismiss would throw.
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    public void setListener(BindSuccessListener listener) {
        this.listener = listener;
    }

    public interface BindSuccessListener {
        void onRefresh();
    }
}
