/*
 * Lets the user pick a price on a wheel and passes it to a listener, unless it is above a ceiling,
 * in which case a PriceListDialog opens instead. The caller sets type, list or bigDecimalList,
 * currentPrice, highest, sex and the listener before the dialog starts. initView, run from
 * onStart, fills the wheel from bigDecimalList when it is set, otherwise from list according to
 * type, and then preselects currentPrice. The ceiling is checked both when the wheel settles on an
 * item and when the user confirms.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.wellanix.framework.architecture.BaseDialogFragment;
import com.wellanix.framework.log.Logger;
import com.wellanix.quickdevframework.databinding.SelectPriceLayoutBinding;
import com.pelsalio.data.account.bean.ChargeConfig;
import com.pelsalio.util.InfoUtils;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;

import java.math.BigDecimal;
import java.util.List;

public class SelectPriceDialog extends BaseDialogFragment {

    private SelectPriceLayoutBinding binding;

    SelectPriceListener listener;

    /**
     * 1 selects the video price list and 2 the audio price list. Any other value leaves the wheel
     * data unset by this code.
     */
    int type;

    List<ChargeConfig> list;

    List<BigDecimal> bigDecimalList;

    /**
     * Its only use is being passed on to PriceListDialog.
     */
    int sex;

    /**
     * This is the ceiling. A price above it is never passed to the listener; it opens
     * PriceListDialog instead.
     */
    int highest;

    /**
     * It stays 0 unless setCurrentPrice is called. A value that is not on the wheel preselects the
     * first item.
     */
    int currentPrice = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(),getTheme());
        binding = SelectPriceLayoutBinding.inflate(LayoutInflater.from(getContext()));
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

        if(type == 1){
            if(bigDecimalList != null){
                binding.wheelPrice.setData(InfoUtils.getPriceList(bigDecimalList));
            }else {
                binding.wheelPrice.setData(InfoUtils.getVideoPriceList(list));
            }
        }else if(type == 2){
            if(bigDecimalList != null){
                binding.wheelPrice.setData(InfoUtils.getPriceList(bigDecimalList));
            }else {
                binding.wheelPrice.setData(InfoUtils.getAudioPriceList(list));
            }

        }

        // The preselected index is looked up in the data the wheel was filled with.
        binding.wheelPrice.setSelectedItemPosition(indexOfCurrentPrice());
        binding.wheelPrice.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Wheel items are cast to Integer. Settling on a value above highest opens
                // PriceListDialog, and the wheel keeps that selection.
                Integer price = (Integer) data;
                if(price != null && price > highest){
                    showPriceListDialog();
                }
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int price = 0;
                if(bigDecimalList != null){
                    // The current wheel position is used as an index into bigDecimalList, and the
                    // value is truncated to an int.
                    price = bigDecimalList.get(binding.wheelPrice.getCurrentItemPosition()).intValue();
                }else {
                    // Without bigDecimalList, the value comes from the list matching the type.
                    if(type == 2){
                        price = InfoUtils.getAudioPriceList(list).get(binding.wheelPrice.getCurrentItemPosition());
                    }else {
                        // For any type other than 2, the value is getVideoUpper of the
                        // ChargeConfig at the wheel position.
                        price = list.get(binding.wheelPrice.getCurrentItemPosition()).getVideoUpper();
                    }
                }

                // With highest 100, a price of 150 opens PriceListDialog and leaves this dialog
                // open. A price of 100 goes to the listener and the dialog dismisses, even when no
                // listener is set.
                if(price > highest){
                    showPriceListDialog();
                }else {
                    if(listener != null){
                        listener.setPrice(price);
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * Does a linear search of the wheel's own data and returns the first index equal to
     * currentPrice. It returns 0 when nothing matches, and also when the data is empty.
     */
    private int indexOfCurrentPrice(){
        List<?> l = binding.wheelPrice.getData();
        for(int i=0;i<l.size();i++){
            if(currentPrice == ((Integer) l.get(i)).intValue()){
                return i;
            }
        }
        return 0;
    }

    public void setBigDecimalList(List<BigDecimal> bigDecimalList) {
        this.bigDecimalList = bigDecimalList;
    }

    public void setList(List<ChargeConfig> list) {
        this.list = list;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setHighest(int highest) {
        // Logs the ceiling before storing it.
        Logger.i("highest",highest + "");
        this.highest = highest;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelectPriceListener(SelectPriceListener listener) {
        this.listener = listener;
    }

    /**
     * Opens in the child fragment manager with the same list, type and sex, while this dialog
     * stays open behind it.
     */
    private void showPriceListDialog(){
        PriceListDialog dialog = new PriceListDialog();
        dialog.setList(list);
        dialog.setType(type);
        dialog.setSex(sex);
        dialog.show(getChildFragmentManager(),PriceListDialog.TAG);
    }

    /**
     * It receives the confirmed price, which the confirm check keeps at or below highest.
     */
    public interface SelectPriceListener{
        void setPrice(int value);
    }


}
