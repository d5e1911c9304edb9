/*
 * Shows a full-screen example image for one phone brand, chosen by the phoneExampleType extra. The
 * toolbar's back button closes the screen.
 */
package com.pelsalio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.ImageActivityBinding;
import com.pelsalio.widget.ToolbarView;
import com.brasalia.moyuchat.R;

/**
 * 示例图
 */
public class ImageActivity extends BaseActivity {

    private ImageActivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ImageActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());

        initData();

        mBinding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {

            }

            @Override
            public void onClickTitle() {

            }
        });
    }

    private void initData() {
        try {
            // Defaults to 0 when the extra is absent. Any exception is swallowed, leaving the
            // title and image as the layout sets them.
            int phoneExampleType = getIntent().getIntExtra("phoneExampleType", 0);
            initView(phoneExampleType);
        } catch (Exception e) {
        }
    }

    private void initView(int phoneExampleType) {
        // Values 1 to 4 each set a matching title and example image. Any other value, including 0,
        // changes nothing.
        switch (phoneExampleType) {
            case 1: //华为系列手机
                mBinding.toolbar.setTitle("华为系列手机");
                mBinding.image.setImageResource(R.mipmap.huawei_example);
                break;
            case 2: //小米系列手机
                mBinding.toolbar.setTitle("小米系列手机");
                mBinding.image.setImageResource(R.mipmap.xiaomi_example);
                break;
            case 3: //vivo系列手机
                mBinding.toolbar.setTitle("vivo系列手机");
                mBinding.image.setImageResource(R.mipmap.vivo_example);
                break;
            case 4: //oppo系列手机
                mBinding.toolbar.setTitle("oppo系列手机");
                mBinding.image.setImageResource(R.mipmap.oppo_example);
                break;
        }

    }
}
