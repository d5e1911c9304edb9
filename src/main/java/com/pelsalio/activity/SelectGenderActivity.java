/*
 * Lets the user pick one of two genders, confirm it in a dialog, and save it. Tapping either image
 * sets the two flags so that at most one is true and enables the confirm button. Confirming shows
 * ConfirmSexDialog and, in the same tap, submits any invite code in the text field. Only the
 * dialog's confirm callback saves the choice as sex code 1 or 2. After a 200 response, a stored
 * flag decides whether the user goes to the home screen or the first info-edit screen.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.SelectGenderLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.UserInfo;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.dialog.ConfirmSexDialog;
import com.brasalia.moyuchat.R;

public class SelectGenderActivity extends BaseActivity {
    /**
     * isMan and isWoman are always written as a pair, so at most one is true; both false means no
     * gender has been tapped yet.
     */
    boolean isMan = false;
    boolean isWoman = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectGenderLayoutBinding binding = SelectGenderLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setStatusBar(getWindow().getDecorView());
        initView(binding);
        onClick(binding);
    }

    private void initView(SelectGenderLayoutBinding binding) {
        // Confirm starts disabled, and each gender tap enables it, so a tap on confirm normally
        // comes after a choice.
        binding.confirmButton.setEnabled(false);
    }

    private void onClick(SelectGenderLayoutBinding binding) {
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog();
                // The invite code is sent on every confirm tap, right after the dialog is shown
                // and before the user answers it; neither callback acts on the result.
                sendInviteCode(binding);
            }
        });

        binding.selectMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isMan = true;
                isWoman = false;
                binding.confirmButton.setEnabled(true);
                // The tapped image gets its selected resource and the other image is reset to its
                // plain resource, so only one looks chosen.
                binding.selectMan.setImageResource(R.mipmap.select_man);
                binding.selectWoman.setImageResource(R.mipmap.select_gender_woman);
            }
        });

        binding.selectWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isMan = false;
                isWoman = true;
                binding.confirmButton.setEnabled(true);
                binding.selectMan.setImageResource(R.mipmap.select_gender_man);
                binding.selectWoman.setImageResource(R.mipmap.select_woman);
            }
        });

        // A code saved under "firstInviteCode" pre-fills the field; a missing or empty value
        // leaves it as laid out.
        String inviteCode = AppPreferences.getDefault().getString("firstInviteCode", "");
        if (!TextUtils.isEmpty(inviteCode)) {
            binding.editInviteCode.setText(inviteCode);
        }
    }

    private void sendInviteCode(SelectGenderLayoutBinding binding) {
        // An empty field sends no binding request at all.
        if (!TextUtils.isEmpty(binding.editInviteCode.getText().toString())) {
            AccountDataManager.getInstance().bindingReferrer(binding.editInviteCode.getText().toString(), new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {

                }

                @Override
                public void onFault(String errorMsg) {

                }
            }));
        }
    }

    private void showConfirmDialog() {
        ConfirmSexDialog dialog = new ConfirmSexDialog();
        dialog.setListener(new ConfirmSexDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // Saving happens only when the dialog reports confirm; dismissing it leaves
                // nothing sent.
                setUserInfo();
            }
        });
        // Man maps to 1 and woman to 2, the same codes setUserInfo sends; with neither chosen a
        // toast is shown and no dialog opens.
        if (isMan) {
            dialog.setSex(1);
        } else if (isWoman) {
            dialog.setSex(2);
        } else {
            ToolUtils.showToast(SelectGenderActivity.this, "请选择性别");
            return;
        }
        dialog.show(getSupportFragmentManager(), ConfirmSexDialog.TAG);
    }

    private void setUserInfo() {
        // Only the sex field of the new UserInfo is set before it is sent.
        UserInfo userInfo = new UserInfo();
        if (isMan) {
            userInfo.setSex(1);
        } else if (isWoman) {
            userInfo.setSex(2);
        } else {
            ToolUtils.showToast(SelectGenderActivity.this, "请选择性别");
            return;
        }

        AccountDataManager.getInstance().setUserInfo(userInfo, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Only code 200 moves on; other codes and faults leave the user on this screen
                // with no message.
                if (response.getCode() == 200) {
                    // true sends the user to HomeActivity and clears the task so back cannot
                    // return here; false pushes FirstEditInfoActivity on top of this screen.
                    boolean isEdit = AppPreferences.getDefault().getBoolean("isFirstEditInfo", false);
                    if (isEdit) {
                        startActivity(new Intent(SelectGenderActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        startActivity(new Intent(SelectGenderActivity.this, FirstEditInfoActivity.class));
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

}
