/*
 * Shows one official notice: the id from the intent is fetched from the account server and written
 * into the shared layout, whose call-only views are hidden. With no id, or with a failed or
 * non-200 reply, the screen stays with its empty views.
 */
package com.pelsalio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.IllegalMsgLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.NoticeDetailBean;
import com.pelsalio.widget.ToolbarView;

/**
 * 官方消息: one official notice (extra "msgId"), shown on the notice-detail layout it shares with
 * IllegalMsgActivity: the title, the text and the time it was published.
 */
public class OfficialMsgActivity extends BaseActivity {

    private IllegalMsgLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IllegalMsgLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setTitle("官方消息");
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
        // The shared layout also has a callee name and a hang-up time; a notice fills neither, so
        // both are hidden.
        binding.calleeNickname.setVisibility(View.GONE);
        binding.hangUpTime.setVisibility(View.GONE);
        // 0 is the default when the extra is absent and is treated as no notice, so no request is
        // made.
        long id = getIntent().getLongExtra("msgId", 0);
        if (id != 0) {
            AccountDataManager.getInstance().getNoticeDetail(id, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<NoticeDetailBean>>() {
                @Override
                public void onSuccess(BaseResponse<NoticeDetailBean> response) {
                    if (response.getCode() == 200 && response.getData() != null) {
                        setData(response.getData());
                    }
                }

                @Override
                public void onFault(String errorMsg) {
                }
            }));
        }
    }

    private void setData(NoticeDetailBean data) {
        binding.callerNickname.setText(data.getTitle());
        // Official notices carry their text in content; desc is the fallback the other notices use.
        binding.illegalMsg.setText(TextUtils.isEmpty(data.getContent()) ? data.getDesc() : data.getContent());
        // createTime is shown as the server sends it, with no reformatting.
        binding.callTime.setText("发布时间：" + data.getCreateTime());
    }
}
