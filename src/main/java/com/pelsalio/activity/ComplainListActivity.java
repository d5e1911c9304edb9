/*
 * onCreate reads the complaint passed in and lists all the complaint types. A tap on a row goes
 * through the adapter's click listener to selectType, which builds the next screen's complaint and
 * starts it. mComplainBean is read once and only copied from after that, so the same input serves
 * every choice.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsalio.data.chat.bean.ComplainBean;
import com.pelsalio.enums.ComplainTypeEnum;
import com.pelsalio.widget.ToolbarView;
import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.quickdevframework.databinding.ComplainActivityLayoutBinding;
import com.wellanix.quickdevframework.databinding.ComplainItemLayoutBinding;

import java.util.Arrays;

/**
 * 投诉原因: lists the complaint types; picking one opens InitiateComplainActivity with the
 * complaint (extra complainBean: who or which call, as given to this screen) titled with the type.
 */
public class ComplainListActivity extends BaseActivity {

    private ComplainActivityLayoutBinding binding;

    private ComplainBean mComplainBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ComplainActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This is null when the extra is absent. selectType then starts the next screen without a
        // complaint.
        mComplainBean = (ComplainBean) getIntent().getSerializableExtra(InitiateComplainActivity.COMPLAIN_BEAN);

        binding.toolbar.setOnClickListener(new ToolbarView.SimpleToolbarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        ComplainTypeAdapter adapter = new ComplainTypeAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The rows follow the enum's declaration order.
        adapter.setDataSource(Arrays.asList(ComplainTypeEnum.values()));
    }

    /**
     * A fresh bean is built for each choice instead of setting a title on mComplainBean. Picking a
     * second type after coming back therefore starts from the unchanged input.
     */
    private void selectType(ComplainTypeEnum type) {
        Intent intent = new Intent(this, InitiateComplainActivity.class);
        if (mComplainBean != null) {
            ComplainBean complain = new ComplainBean();
            complain.setTitle(type.getName());
            complain.setToPlatformId(mComplainBean.getToPlatformId());
            complain.setBusinessType(mComplainBean.getBusinessType());
            complain.setBusinessId(mComplainBean.getBusinessId());
            complain.setRemark(mComplainBean.getRemark());
            // Only the target, business type, business id and remark are carried over; the title
            // comes from the chosen type.
            intent.putExtra(InitiateComplainActivity.COMPLAIN_BEAN, complain);
        }
        startActivity(intent);
    }

    private class ComplainTypeAdapter extends ViewBindingSingleItemAdapter<ComplainTypeEnum, ComplainItemLayoutBinding> {

        ComplainTypeAdapter(@NonNull ComplainListActivity context) {
            super(context);
        }

        @Override
        protected void setData(ViewBindingRecyclerHolder<ComplainItemLayoutBinding> holder, int position, ComplainTypeEnum type) {
            holder.getViewBinding().title.setText(type.getName());
            // The listener is set again on every bind. A recycled row therefore always carries the
            // type of the position it now shows.
            holder.getViewBinding().complainItem.setOnClickListener(v -> selectType(type));
        }
    }
}
