/*
 * Confirmation dialog for the stick action. When it starts, it loads the remaining stick count and
 * duration from ChatDataManager.remain, and on confirm it calls ChatDataManager.stick.
 * onCreateDialog inflates the layout with a fixed style, and onStart sizes the window to 300 dp
 * wide and runs initView. A successful stick response is reported to mListener through
 * onClickSure, and then the dialog closes.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.wellanix.framework.architecture.BaseDialogFragment;
import com.wellanix.quickdevframework.databinding.TopSortDialogLayoutBinding;
import com.pelsalio.callback.DialogListener;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.RemainBean;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;
import com.brasalia.moyuchat.R;

/**
 * 置顶排序弹框
 */
public class TopSortDialog extends BaseDialogFragment {
    private TopSortDialogLayoutBinding mBinding;

    /**
     * Notified through onClickSure after a successful stick. If it is null, a successful stick
     * leaves the dialog open.
     */
    DialogListener mListener;

    public TopSortDialog(){}

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(),R.style.Update_Dialog);
        mBinding = TopSortDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(mBinding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(),300), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Because initView runs on every start, the remaining count is requested again each time
        // the dialog becomes visible.
        initView();
    }

    private void initView() {

        remain();

        mBinding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stick();
            }
        });
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopSortDialog.this.dismiss();
            }
        });

    }

    public void setmListener(DialogListener listener) {
        this.mListener = listener;
    }

    private void stick(){
        ChatDataManager.getInstance().stick(new OnSuccessAndFaultSub<BaseResponse>(new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Only code 200 counts as success. Other codes and faults are ignored, and the
                // dialog stays open. dismissAllowingStateLoss lets it close even if the response
                // arrives after the fragment state was saved.
                if(baseResponse.getCode() == 200){
                    if(mListener != null){
                        mListener.onClickSure();
                        dismissAllowingStateLoss();
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    private void remain(){

        ChatDataManager.getInstance().remain(new OnSuccessAndFaultSub<BaseResponse<RemainBean>>(new OnSuccessAndFaultListener<BaseResponse<RemainBean>>() {
            @Override
            public void onSuccess(BaseResponse<RemainBean> remainBean) {
                if(remainBean.getCode() == 200){
                    // The remaining count is shown with the 次 suffix appended.
                    mBinding.residueDegree.setText(remainBean.getData().getStickRemainCounts() + "次");
                    String str = "您使用排序置顶功能后，您将在首页推荐列表中，" + remainBean.getData().getStickTime() +"分钟内优先展示";
                    SpannableString spanString = new SpannableString(str);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF4ABE"));
                    // The span starts at index 22, right after the fixed 22-character prefix, and
                    // stops 5 characters before the end. That covers the stick time plus the first
                    // two of the 7 suffix characters. With a stick time of 30, str has 31
                    // characters and characters 22 to 25 are highlighted in the fixed color.
                    spanString.setSpan(span, 22, str.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBinding.explainContent.setText(spanString);
                }
            }

            // On failure, the layout's own texts stay as they are.
            @Override
            public void onFault(String errorMsg) {

            }
        }));

    }
}
