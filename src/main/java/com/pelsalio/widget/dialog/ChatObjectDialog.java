/*
 * Bottom-sheet menu of four actions about another chat user: open their space, follow them, file a
 * complaint, or close. The caller supplies the user id, open abilities and complaint data through
 * setters before the buttons are used, and onViewClicked dispatches on the clicked view's id. The
 * follow request runs in the background while the dialog closes immediately, and its outcome
 * appears as a toast.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellanix.framework.architecture.BaseBottomDialogFragment;
import com.pelsalio.activity.ComplainListActivity;
import com.pelsalio.activity.UserSpaceActivity;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.chat.bean.ComplainBean;
import com.pelsalio.util.ToolUtils;
import com.brasalia.moyuchat.R;

import java.util.ArrayList;

public class ChatObjectDialog extends BaseBottomDialogFragment {
    @BindView(R.id.ta_space)
    TextView mTaSpace;
    @BindView(R.id.focus_ta)
    TextView mFocusTa;
    @BindView(R.id.complain_ta)
    TextView mComplainTa;
    @BindView(R.id.close)
    TextView mClose;
    ComplainBean mComplainBean;
    /**
     * Stays 0 until setmToUserId is called; then it is the callerUserId extra and the follow
     * target.
     */
    long mToUserId;
    /**
     * Passed unchanged as the openAbility extra; null if setOpenAbility was never called.
     */
    ArrayList<Integer> openAbility;

    public void setmComplainBean(ComplainBean mComplainBean) {
        this.mComplainBean = mComplainBean;
    }

    public void setmToUserId(long mToUserId) {
        this.mToUserId = mToUserId;
    }

    public void setOpenAbility(ArrayList<Integer> openAbility) {
        this.openAbility = openAbility;
    }

    @Override
    protected void configureDialog(Dialog dialog, View contentView) {
        // Binds the four TextViews and routes their clicks to onViewClicked.
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected int configureContentViewRes() {
        return R.layout.chat_object_dialog_layout;
    }

    @OnClick({R.id.ta_space, R.id.focus_ta, R.id.complain_ta, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ta_space:
                // The intent variable declared here is in scope for the whole switch, and the
                // complain case reuses it.
                Intent intent = new Intent(getContext(), UserSpaceActivity.class);
                intent.putExtra("callerUserId", mToUserId);
                intent.putIntegerArrayListExtra("openAbility", openAbility);
                startActivity(intent);
                break;
            case R.id.focus_ta:
                // Takes the application context before the dismiss below, because the toast
                // callback can run after the fragment has detached, when getContext would return
                // null.
                final Context context = getContext().getApplicationContext();
                AccountDataManager.getInstance().follow(mToUserId, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToolUtils.showToastByContext(context, response.getCode() == 200 ? "关注成功" : response.getMsg());
                    }

                    @Override
                    public void onFault(String errorMsg) {
                    }
                }));
                // Closes right away without waiting for the follow response.
                dismiss();
                break;
            case R.id.complain_ta:
                intent = new Intent(getContext(), ComplainListActivity.class);
                // mComplainBean is put as it is; it is null if setmComplainBean was never called.
                intent.putExtra("complainBean", mComplainBean);
                startActivity(intent);
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }
}
