/*
 * Shows the application screen for becoming a "god" or "goddess", with titles, image and
 * descriptions chosen by the sex value from the intent. The button opens EditApplyActivity and
 * passes the same sex value on. An analytics event is sent each time the screen resumes.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.log.Logger;
import com.wellanix.quickdevframework.databinding.ApplyGodLayoutBinding;
import com.pelsalio.util.UMEventUtil;
import com.pelsalio.widget.ToolbarView;
import com.brasalia.moyuchat.R;

public class ApplyGodActivity extends BaseActivity {

    private ApplyGodLayoutBinding binding;
    /**
     * 1 selects the male texts and 2 the female ones; it is read from the intent extra "sex",
     * which defaults to 0.
     */
    private int sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ApplyGodLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initData();
    }

    private void initData() {
        try {
           sex = getIntent().getIntExtra("sex", 0);
           Logger.i("sex", sex + "");
        } catch (Exception e) {
            Logger.e("sex", e);
        }
        // Called after sex is read so that initView branches on the value from the intent.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from EditApplyActivity records the event again.
        UMEventUtil.onEventObject("applyGod");
    }

    private void initView() {
        binding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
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
        // Values other than 1 or 2 keep the texts and image from the layout.
        if (sex == 1) {
            binding.powerTitle.setText(R.string.god_power_title);
            binding.conditionTitle.setText(R.string.god_condition_title);
            binding.godImg.setImageResource(R.mipmap.man_icon);
            // Only the male case replaces the button text; for sex 2 the button keeps its text
            // from the layout.
            binding.toGod.setText("我要成为男神");
            binding.powerDesc.setText(R.string.power_god_desc);
            binding.conditionsDesc.setText(R.string.conditions_god_desc);
        } else if (sex == 2) {
            binding.powerTitle.setText(R.string.goddess_power_title);
            binding.conditionTitle.setText(R.string.goddess_condition_title);
            binding.godImg.setImageResource(R.mipmap.woman_icon);
            binding.powerDesc.setText(R.string.power_goddess_desc);
            binding.conditionsDesc.setText(R.string.conditions_goddess_desc);
        }
        binding.toGod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ApplyGodActivity.this, EditApplyActivity.class);
                // Passes the same sex value on, including 0 when the intent had no extra.
                intent.putExtra("sex", sex);
                startActivity(intent);
            }
        });
    }
}
