/*
 * Shows the detail of one server notice: a violation notice about a call or, when complaintType is
 * 2, the result of a complaint. onCreate reads the notice id and type from the intent, retitles
 * the toolbar for complaints and calls getDetail. getDetail fetches the notice and hands it to
 * setData, which fills the text views for the chosen type.
 */
package com.pelsalio.activity;

import android.os.Bundle;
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
 * 违规推送
 */
public class IllegalMsgActivity extends BaseActivity {

    /**
     * Notice id from the msgId extra. It is 0 when the extra is absent, and then nothing is
     * fetched.
     */
    private long id;
    private int type; // 2:投诉处理结果   其他按违规公告处理
    private IllegalMsgLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IllegalMsgLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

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
        // Any exception from reading the extras or starting the request is swallowed.
        try {
            id = getIntent().getLongExtra("msgId", 0);
            type = getIntent().getIntExtra("complaintType", 0);
            if (type == 2) {
                binding.toolbar.setTitle("投诉处理结果");
            }
            getDetail();
        } catch (Exception e) {
            //nothing to do
        }
    }

    private void getDetail() {
        if (id != 0) {
            AccountDataManager.getInstance().getNoticeDetail(id, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<NoticeDetailBean>>() {
                @Override
                public void onSuccess(BaseResponse<NoticeDetailBean> response) {
                    // Only code 200 fills the views. Other codes leave them as inflated, and
                    // onFault does nothing here.
                    if (response.getCode() == 200) {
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
        binding.illegalMsg.setText(data.getDesc());
        // Complaint results show only the text and the creation time and hide the call fields.
        // Violation notices show both nicknames plus the accept and hang-up times.
        if (type == 2) {
            binding.callerNickname.setVisibility(View.GONE);
            binding.calleeNickname.setVisibility(View.GONE);
            binding.callTime.setText("投诉时间：" + data.getCreateTime());
            binding.hangUpTime.setVisibility(View.GONE);
        } else {
            binding.callerNickname.setText("主叫方：" + data.getCallerNickName());
            binding.calleeNickname.setText("被叫方：" + data.getCalleeNickName());
            binding.callTime.setText("拨通时间：" + data.getAcceptTime());
            binding.hangUpTime.setText("挂断时间：" + data.getHangupTime());
        }
    }
}
