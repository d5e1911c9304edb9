/*
 * Shows a fixed-width recharge dialog with a price and two payment options, and passes the chosen
 * option to a listener. The caller must set chargeBean and the listener before the dialog starts.
 * onCreateDialog inflates the binding, and onStart sizes the window and runs initView, which reads
 * chargeBean and wires the clicks. The flags isCheckedZFB and isCheckedWX hold the only selection
 * state, and all three option and purchase handlers share them.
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
import com.wellanix.quickdevframework.databinding.RechargeDialogLayoutBinding;
import com.pelsalio.data.charge.bean.ChargeBean;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;
import com.brasalia.moyuchat.R;

public class RechargeDialog extends BaseDialogFragment {

    RechargeListener listener;

    private RechargeDialogLayoutBinding binding;

    ChargeBean chargeBean;

    /**
     * ZFB starts out selected. The handlers never leave both flags true, but both can become
     * false.
     */
    boolean isCheckedZFB = true;
    boolean isCheckedWX = false;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext());
        binding = RechargeDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        // A tap outside the dialog leaves it open.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width is 320 dp converted to pixels, and the height wraps the content.
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(),320), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        initView();
    }

    private void initView() {
        binding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.zfbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected option clears it without selecting the other, so both flags
                // can end up false. Selecting it also clears WX and swaps both icons.
                if(isCheckedZFB){
                    isCheckedZFB = false;
                    binding.selectZfb.setImageResource(R.drawable.vector_drawable_unchecked);
                }else {
                    isCheckedZFB = true;
                    isCheckedWX = false;
                    binding.selectZfb.setImageResource(R.drawable.vector_drawable_checked);
                    binding.selectWx.setImageResource(R.drawable.vector_drawable_unchecked);
                }
            }
        });

        // setChargeBean must be called before onStart. The price goes through doubleValue, so a
        // price of 6 shows as ¥6.0.
        binding.price.setText("¥" + chargeBean.getGoodsPrice().doubleValue()) ;

        binding.goBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If neither option is selected, a toast is shown and the dialog stays open.
                if(!isCheckedZFB && !isCheckedWX){
                    ToolUtils.showToastByContext(getContext(),"请选择支付方式");
                    return;
                }

                // With no listener, the click does nothing and the dialog stays open. Otherwise
                // way 1 stands for ZFB and way 2 for WX.
                if(listener != null){
                    if(isCheckedZFB){
                        listener.selectWay(1);
                    }else if(isCheckedWX){
                        listener.selectWay(2);
                    }
                    dismiss();
                }
            }
        });

        binding.wxpayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the ZFB handler. Tapping a selected WX clears it, and selecting WX
                // clears ZFB and swaps both icons.
                if(isCheckedWX){
                    isCheckedWX = false;
                    binding.selectWx.setImageResource(R.drawable.vector_drawable_unchecked);
                }else {
                    isCheckedWX = true;
                    isCheckedZFB = false;
                    binding.selectWx.setImageResource(R.drawable.vector_drawable_checked);
                    binding.selectZfb.setImageResource(R.drawable.vector_drawable_unchecked);
                }
            }
        });
    }

    public void setChargeBean(ChargeBean chargeBean) {
        this.chargeBean = chargeBean;
    }

    public void setListener(RechargeListener listener) {
        this.listener = listener;
    }

    /**
     * It receives the chosen way, 1 or 2, just before the dialog dismisses.
     */
    public interface RechargeListener{
        void selectWay(int way);
    }

}
