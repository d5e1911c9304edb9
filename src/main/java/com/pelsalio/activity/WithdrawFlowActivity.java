/*
 * Lists the user's withdrawal records ten per page in a pull-to-refresh list. The field page holds
 * the next page to fetch: the initial load and each load-more append that page, a pull-to-refresh
 * resets it to 1 and replaces the list, and each successful response advances it by one. Load-more
 * is switched off once the fetched pages cover the server's total and switched back on by the next
 * refresh.
 */
package com.pelsalio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.InviteFriendListLayoutBinding;
import com.pelsalio.adapter.WithdrawFlowAdapter;
import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.WithdrawFlowBean;
import com.pelsalio.widget.DividerDecoration;
import com.pelsalio.widget.ToolbarView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class WithdrawFlowActivity extends BaseActivity {

    private WithdrawFlowAdapter adapter;
    private InviteFriendListLayoutBinding binding;
    /**
     * Next 1-based page to request; it advances only on a successful response, so after a failure
     * the same page is requested again.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InviteFriendListLayoutBinding.inflate(LayoutInflater.from(WithdrawFlowActivity.this));
        setContentView(binding.getRoot());
        initView();
    }


    private void initView() {
        binding.toolbarTitle.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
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
        binding.toolbarTitle.setTitle("提现明细");
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Reset before requesting so the refresh fetches page 1, and load-more is
                // re-enabled because an earlier last-page response may have turned it off.
                page = 1;
                binding.refreshLayout.setEnableLoadMore(true);
                requestDetail(refreshLayout,true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                requestDetail(refreshLayout,false);
            }
        });
        binding.recyclerTask.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTask.addItemDecoration(new DividerDecoration(WithdrawFlowActivity.this));
        adapter = new WithdrawFlowAdapter(this);
        binding.recyclerTask.setAdapter(adapter);
        // Initial load: there is no indicator to finish, hence null, and isRefresh false appends
        // page 1 to the new adapter.
        requestDetail(null, false);
    }

    private void requestDetail(RefreshLayout refreshlayout, boolean isRefresh) {
        AccountDataManager.getInstance().getWithdrawFlow(page, 10, new OnSuccessAndFaultSub<BaseResponse<BasePageResponse<WithdrawFlowBean>>>(new OnSuccessAndFaultListener<BaseResponse<BasePageResponse<WithdrawFlowBean>>>() {
            @Override
            public void onSuccess(BaseResponse<BasePageResponse<WithdrawFlowBean>> withdrawFlowBeanBasePageResponse) {
                // A non-200 code or null records leaves the list and page untouched.
                if (withdrawFlowBeanBasePageResponse.getCode() == 200 && withdrawFlowBeanBasePageResponse.getData().getRecords() != null) {
                    if (isRefresh) {
                        adapter.removeAll();
                        adapter.setDataSource(withdrawFlowBeanBasePageResponse.getData().getRecords());
                    } else {
                        adapter.addToDataSource(withdrawFlowBeanBasePageResponse.getData().getRecords());
                    }
                    if (refreshlayout != null) {
                        refreshlayout.finishRefresh();
                        // Both finish calls run because one handler serves refresh and load-more,
                        // whichever indicator is active.
                        refreshlayout.finishLoadMore();
                    }
                    // last page reached: no more loading
                    if (page * 10 >= withdrawFlowBeanBasePageResponse.getData().getTotal()) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                    // Example with total 23: page 1 gives 10 < 23, page 2 gives 20 < 23, page 3
                    // gives 30 ≥ 23 and turns load-more off; page then becomes 4 until a refresh
                    // resets it.
                    page++;
                }
            }

            @Override
            public void onFault(String errorMsg) {
                if (refreshlayout != null) {
                    // Passing false ends the indicator as failed; page is unchanged, so the next
                    // pull retries the same page.
                    refreshlayout.finishRefresh(false);
                    refreshlayout.finishLoadMore(false);
                }
            }
        }));
    }
}
