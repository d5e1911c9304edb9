/*
 * Lists one row per phone brand with steps for allowing the floating window. Tapping a row opens
 * ImageActivity with that brand's example number, and the toolbar's back acts as the system back.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.FloatPreInsLayoutBinding;
import com.pelsalio.widget.ToolbarView;

/**
 * How to allow the floating window: one row per phone brand, each opening its example picture
 * (ImageActivity, "phoneExampleType" 1 Huawei, 2 Xiaomi, 3 vivo, 4 OPPO).
 */
public class FloatPreInsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FloatPreInsLayoutBinding binding = FloatPreInsLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setOnClickListener(new ToolbarView.SimpleToolbarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        binding.huaweiLayout.setOnClickListener(v -> showExample(1));
        binding.xiaomiLayout.setOnClickListener(v -> showExample(2));
        binding.vivoLayout.setOnClickListener(v -> showExample(3));
        binding.oppoLayout.setOnClickListener(v -> showExample(4));
    }

    /**
     * The number travels as the int extra phoneExampleType, so the four values wired above must
     * match what ImageActivity reads.
     */
    private void showExample(int phoneExampleType) {
        Intent intent = new Intent(this, ImageActivity.class);
        intent.putExtra("phoneExampleType", phoneExampleType);
        startActivity(intent);
    }
}
