/*
 * Asks the user to confirm giving one gift. It shows the gift image, name and price, and on
 * confirm hands the same GiftInfo back through GiftListener before closing. setGiftInfo and
 * setListener must be called before the dialog starts, because onStart reads both in initView.
 * GiftListDialog uses it this way when a gift cell is tapped.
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

import com.bumptech.glide.Glide;
import com.wellanix.framework.architecture.BaseDialogFragment;
import com.wellanix.quickdevframework.databinding.GiftConfrimDialogLayoutBinding;
import com.pelsalio.data.chat.bean.GiftInfo;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;

public class GiftConfirmDialog extends BaseDialogFragment {
    private GiftConfrimDialogLayoutBinding binding;

    GiftInfo giftInfo;
    GiftListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), getTheme());
        binding = GiftConfrimDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width is 300 dp in pixels and the height wraps the content; this is applied once
            // the window exists.
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(),300), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
    }

    private void initView() {
        // Without gift info the confirm button gets no handler, so only Cancel responds.
        if (giftInfo != null) {
            Glide.with(getContext()).load(giftInfo.getUrl()).into(binding.giftImg);
            binding.giftHint.setText("您正在进行赠送【" + giftInfo.getName() + "】的操作");
            // Only the integer part of the unit price is shown, through intValue.
            binding.giftMojing.setText("需消耗：" + giftInfo.getUnitPrice().intValue() + "魔晶");
            binding.dialogSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.giveGift(giftInfo);
                    }
                    // Dismisses after the callback, whether or not a listener was set.
                    dismiss();
                }
            });

        }
        binding.dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setGiftInfo(GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public interface GiftListener{
        void giveGift(GiftInfo giftInfo);
    }

    public void setListener(GiftListener listener) {
        this.listener = listener;
    }
}
