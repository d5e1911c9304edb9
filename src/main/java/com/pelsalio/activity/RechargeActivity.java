/*
 * Shows recharge goods in a three-column grid and picks between two adapters by asking the server
 * whether the user qualifies for a first order. Each time that answer arrives, a new adapter is
 * built and given the fragment manager, this activity and the shared PayListener. It is then
 * attached to the grid and filled by a second request for the goods list. A successful payment
 * reported through that listener repeats the whole query, so the adapter choice follows the
 * server's new answer. Other buttons open the earn dialog, customer service and the recharge
 * detail screen.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.quickdevframework.databinding.RechargeLayoutBinding;
import com.pelsalio.adapter.FirstRechargeItemAdapter;
import com.pelsalio.adapter.GoodsListAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.charge.ChargeDataManager;
import com.pelsalio.data.charge.bean.ChargeBean;
import com.pelsalio.util.DialogUtils;
import com.pelsalio.util.UMEventUtil;
import com.pelsalio.widget.SpacesItemDecoration;
import com.pelsalio.widget.ToolbarView;
import com.pelsalio.widget.dialog.PayDialog;

import java.util.List;

public class RechargeActivity extends BaseActivity {
    private RechargeLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RechargeLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so returning from the customer service or detail screen logs the
        // event again.
        UMEventUtil.onEventObject("myRecharge");
    }

    private void initView() {
        binding.getMojing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showEarnMojingDialog(getSupportFragmentManager());
            }
        });

        binding.rechargeProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RechargeActivity.this, CustomerServiceActivity.class));
            }
        });

        binding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickTitle() {

            }

            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                startActivity(new Intent(RechargeActivity.this, RechargeDetailActivity.class));
            }
        });

        // Three columns with 4dp gaps. The adapter is attached later, once the first-order check
        // returns.
        binding.goodsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.goodsRecycler.addItemDecoration(new SpacesItemDecoration(dp2px(4), dp2px(4)));
        isFirstOrder();
    }

    /**
     * Shared by both adapters. Only a successful payment reruns the first-order check; a failed
     * one leaves the grid as it is.
     */
    PayDialog.PayListener listener = new PayDialog.PayListener() {
        @Override
        public void payResult(boolean success) {
            if (success) {
                isFirstOrder();
            }
        }
    };

    private void isFirstOrder() {
        ChargeDataManager.getInstance().isFirstOrder(new OnSuccessAndFaultSub<BaseResponse<Boolean>>(new OnSuccessAndFaultListener<BaseResponse<Boolean>>() {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // Only a 200 response whose data is true picks FirstRechargeItemAdapter; any other
                // code, or false, falls back to GoodsListAdapter. On a fault no adapter is set,
                // and the grid keeps whatever it showed before.
                if (response.getCode() == 200 && response.getData()) {
                    FirstRechargeItemAdapter adapter = new FirstRechargeItemAdapter(getBaseContext());
                    adapter.setFragmentManager(getSupportFragmentManager(), RechargeActivity.this);
                    adapter.setListener(listener);
                    binding.goodsRecycler.setAdapter(adapter);
                    // The goods are fetched only after this adapter is attached, and they go into
                    // this same instance.
                    getCharge(adapter);
                } else {
                    GoodsListAdapter adapter = new GoodsListAdapter(getBaseContext());
                    adapter.setFragmentManager(getSupportFragmentManager(), RechargeActivity.this);
                    adapter.setListener(listener);
                    binding.goodsRecycler.setAdapter(adapter);
                    getCharge(adapter);
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    /**
     * Both adapter types are passed in as ViewBindingSingleItemAdapter. setDataSource fills the
     * adapter only on a 200 response; a fault or any other code leaves it as it was.
     */
    private void getCharge(ViewBindingSingleItemAdapter adapter) {
        ChargeDataManager.getInstance().getGoods(new OnSuccessAndFaultSub<BaseResponse<List<ChargeBean>>>(new OnSuccessAndFaultListener<BaseResponse<List<ChargeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ChargeBean>> response) {
                if (response.getCode() == 200) {
                    adapter.setDataSource(response.getData());
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }
}
