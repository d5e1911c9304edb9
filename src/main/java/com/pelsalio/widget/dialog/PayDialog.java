/*
 * Bottom sheet listing recharge goods in a three-column grid. After ButterKnife binds the views,
 * initView asks the server whether this is the user's first order and picks
 * FirstRechargeItemAdapter or GoodsListAdapter accordingly. getCharge then loads the goods into
 * whichever adapter was chosen. The PayListener given to setListener is passed on to that adapter,
 * so it must be set before the first-order reply arrives.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellanix.framework.architecture.BaseBottomDialogFragment;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.pelsalio.adapter.FirstRechargeItemAdapter;
import com.pelsalio.adapter.GoodsListAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.charge.ChargeDataManager;
import com.pelsalio.data.charge.bean.ChargeBean;
import com.pelsalio.widget.SpacesItemDecoration;
import com.brasalia.moyuchat.R;

import java.util.List;

public class PayDialog extends BaseBottomDialogFragment {

    @BindView(R.id.close)
    TextView close;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private GoodsListAdapter adapter;

    @Override
    protected int configureContentViewRes() {
        return R.layout.pay_dialog_layout;
    }

    @Override
    protected void configureDialog(Dialog dialog, View contentView) {
        // Binding must come before initView, which uses close and recyclerView.
        ButterKnife.bind(this, contentView);
        initView();
    }

    private void initView() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The layout manager and spacing are set now, while the adapter is attached later from the
        // server reply.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new SpacesItemDecoration(dp2px(2), dp2px(2)));
        isFirstOrder();
    }

    private void isFirstOrder() {
        ChargeDataManager.getInstance().isFirstOrder(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<Boolean>>() {
            @Override
            public void onSuccess(BaseResponse<Boolean> data) {
                // Only a 200 response whose data is true selects the first-recharge adapter. Any
                // other code, or false, falls back to the normal goods list.
                if (data.getCode() == 200 && data.getData()) {
                    FirstRechargeItemAdapter first = new FirstRechargeItemAdapter(getContext());
                    // Both branches configure their adapter the same way before attaching it and
                    // loading goods into it.
                    first.setFragmentManager(getChildFragmentManager(), getActivity());
                    first.setListener(listener);
                    recyclerView.setAdapter(first);
                    // Goods are fetched only after the adapter is attached, so the grid fills when
                    // this second request returns.
                    getCharge(first);
                } else {
                    GoodsListAdapter goods = new GoodsListAdapter(getContext());
                    goods.setFragmentManager(getChildFragmentManager(), getActivity());
                    goods.setListener(listener);
                    recyclerView.setAdapter(goods);
                    getCharge(goods);
                }
            }

            // On a fault no adapter is attached and the grid stays empty.
            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    /**
     * Takes the common base adapter type, so one loader serves both adapters.
     */
    private void getCharge(ViewBindingSingleItemAdapter adapter) {
        ChargeDataManager.getInstance().getGoods(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<List<ChargeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ChargeBean>> data) {
                // Non-200 responses leave the adapter's data unchanged, and faults are ignored.
                if (data.getCode() == 200) {
                    adapter.setDataSource(data.getData());
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    /**
     * Read when the first-order reply arrives, not when the dialog is created.
     */
    PayListener listener;

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    public interface PayListener{
        void payResult(boolean result);
    }
}
