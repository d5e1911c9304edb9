/*
 * Fixed-width dialog that shows a list of ChargeConfig entries separated by dividers. The caller
 * sets the list, type and sex through the setters before the dialog starts. onStart then sizes the
 * window, and initView builds a new PriceListAdapter from those values. The single button only
 * dismisses.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellanix.framework.architecture.BaseDialogFragment;
import com.wellanix.quickdevframework.databinding.PriceListLayoutBinding;
import com.pelsalio.adapter.PriceListAdapter;
import com.pelsalio.data.account.bean.ChargeConfig;
import com.pelsalio.widget.DividerDecoration;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;

import java.util.List;

public class PriceListDialog extends BaseDialogFragment {
    private PriceListLayoutBinding binding;

    List<ChargeConfig> list;

    /**
     * type and sex are forwarded together to the adapter; both are 0 if never set.
     */
    int type;
    int sex;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), getTheme());
        binding = PriceListLayoutBinding.inflate(LayoutInflater.from(getContext()));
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
        // initView runs on every start, so the adapter is rebuilt from the current field values
        // each time.
        initView();
    }

    private void initView() {
        binding.iKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.priceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.priceRecycler.addItemDecoration(new DividerDecoration(getContext()));
        PriceListAdapter adapter = new PriceListAdapter(getContext());
        // Type and sex are given to the adapter before the list is set.
        adapter.setType(type, sex);
        binding.priceRecycler.setAdapter(adapter);
        // The list is handed over as set by setList and may be null if setList was never called.
        adapter.setDataSource(list);
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setList(List<ChargeConfig> list) {
        this.list = list;
    }
}
