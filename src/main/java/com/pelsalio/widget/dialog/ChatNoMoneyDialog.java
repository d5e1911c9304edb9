/*
 * Centered dialog offering three actions: close it, invite a friend, or open RechargeActivity. The
 * invite path first fetches the current user's info from AccountDataManager and then opens the
 * invite dialog through DialogUtils. The recharge path starts the activity and closes this dialog
 * at once. onCreateDialog inflates the binding, and onStart sizes the window to 293 dp and
 * attaches the handlers.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.wellanix.framework.architecture.BaseDialogFragment;
import com.wellanix.quickdevframework.databinding.ChatNoMoneyDialogBinding;
import com.pelsalio.activity.RechargeActivity;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.data.account.bean.UserSpaceBean;
import com.pelsalio.util.DialogUtils;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;

public class ChatNoMoneyDialog extends BaseDialogFragment {

    UserSpaceBean mUserSpaceBean;
    private ChatNoMoneyDialogBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), getTheme());
        binding = ChatNoMoneyDialogBinding.inflate(LayoutInflater.from(getContext()));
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
        initView();
    }

    /**
     * Runs on every start; each setOnClickListener call replaces the previous handler.
     */
    private void initView() {
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.inviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The invite carries the user's own channel and platform id (not the partner's);
                // the invite dialog is a child of this fragment.
                AccountDataManager.getInstance().getUserInfo(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<GetUserInfo> result) {
                        // isAdded guards getChildFragmentManager, which throws if the fragment was
                        // detached before the response arrived; a non-200 code or null data shows
                        // nothing.
                        if (result.getCode() == 200 && result.getData() != null && isAdded()) {
                            DialogUtils.showInvite(getChildFragmentManager(), result.getData().getChannel(), result.getData().getPlatformId());
                        }
                    }

                    // A failed request is ignored, so the click then has no visible effect.
                    @Override
                    public void onFault(String errorMsg) {
                    }
                }));
            }
        });
        binding.recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), RechargeActivity.class));
                // Closes even if the host's state has already been saved, where a plain dismiss
                // would throw.
                dismissAllowingStateLoss();
            }
        });
    }

    public void setmUserSpaceBean(UserSpaceBean mUserSpaceBean) {
        this.mUserSpaceBean = mUserSpaceBean;
    }
}
