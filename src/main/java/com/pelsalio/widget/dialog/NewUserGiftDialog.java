/*
 * Fixed-width welcome dialog that announces the new-user gift amount. The caller sets the amount
 * with setmGiftMojing before the dialog starts, and onStart builds the message with the amount
 * highlighted. Tapping the acknowledge button records the "newUserGift" flag in AppPreferences,
 * notifies the server through setUserGift and dismisses. The server reply is ignored.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.wellanix.framework.architecture.BaseDialogFragment;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.NewUserGiftDialogLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;
import com.brasalia.moyuchat.R;

public class NewUserGiftDialog extends BaseDialogFragment {
    private NewUserGiftDialogLayoutBinding binding;

    /**
     * The amount shown in the message; it is 0 if never set.
     */
    int  mGiftMojing;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = NewUserGiftDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(),320), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
    }

    private void initView() {
        binding.iKnowWarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is stored before the server call, so it is set even if that call fails.
                AppPreferences.getDefault().put("newUserGift", true);
                setUserGift();
                dismiss();
            }
        });

        String str =  "欢迎您来到魔语平台\n我们为新用户准备了" + mGiftMojing + "魔晶的礼包";
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF4ABE"));
        // The first 19 characters are the fixed greeting plus the line break, and the last 3 are
        // trailing text, so the span covers the amount and its unit. Example: amount 50 gives a
        // 26-character string, and the span from 19 to 23 colours "50" and the two unit
        // characters.
        spannableString.setSpan(colorSpan, 19, str.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.explainTitle.setText(spannableString);
    }

    public void setmGiftMojing(int mGiftMojing) {
        this.mGiftMojing = mGiftMojing;
    }

    public void setUserGift() {
        // Both callbacks are empty, so neither success nor failure affects the dialog or the
        // stored flag.
        AccountDataManager.getInstance().newUserGiftCheck(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {

            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }


}
