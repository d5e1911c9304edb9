/*
 * Shows one account's money-flow records as a paged list with pull-to-refresh and load-more. The
 * account type comes from the intent and selects both the title and the type sent to
 * AccountDataManager. Pages of 10 are requested using the shared page counter. The counter is
 * reset on refresh, advanced after each successful load, and load-more is turned off once the
 * loaded count reaches the server total.
 */
package com.pelsalio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.InviteFriendListLayoutBinding;
import com.pelsalio.adapter.AccountFlowRecordAdapter;
import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.AccountFlowBean;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.DividerDecoration;
import com.pelsalio.widget.ToolbarView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class AccountMoneyRecordActivity extends BaseActivity {

    private InviteFriendListLayoutBinding binding;
    /**
     * Number of the next page to request; starts at 1 and is shared by the first load, refresh and
     * load-more.
     */
    int page = 1;
    private AccountFlowRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InviteFriendListLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        int accountType = 1;
        try {
            // When the extra is absent, the value is 0, which matches no case below, so no title
            // is set and requestDetail sends no request; the initial 1 is kept only if reading the
            // extra throws.
            accountType = getIntent().getIntExtra("accountType", 0);
        } catch (Exception e) {

        }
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
        switch (accountType) {
            case 1:
                binding.toolbarTitle.setTitle("充值账户明细");
                break;
            case 2:
                binding.toolbarTitle.setTitle("聊天收益明细");
                break;
            case 3:
                binding.toolbarTitle.setTitle("邀请收益明细");
                break;
        }
        // accountType is reassigned above, so the anonymous listeners below need this final copy
        // to capture it.
        final int finalAccountType = accountType;
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over from page 1 and re-enables load-more, which may have been
                // turned off after the last page of the previous pass.
                page = 1;
                binding.refreshLayout.setEnableLoadMore(true);
                requestDetail(finalAccountType, refreshlayout,true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestDetail(finalAccountType, refreshLayout,false);
            }
        });

        binding.recyclerTask.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTask.addItemDecoration(new DividerDecoration(this));
        adapter = new AccountFlowRecordAdapter(this);
        binding.recyclerTask.setAdapter(adapter);
        // The first load passes no RefreshLayout, so there is no spinner to finish, and isRefresh
        // is false, so records are appended to the empty adapter.
        requestDetail(accountType, null, false);
    }

    /**
     * Passes types 1, 2 and 3 through unchanged; any other type sends no request.
     */
    private void requestDetail(int accountType, RefreshLayout refreshLayout, boolean isRefresh) {
        switch (accountType) {
            case 1:
                getAccountFlow(1, refreshLayout,isRefresh);
                break;
            case 2:
                getAccountFlow(2,refreshLayout,isRefresh);
                break;
            case 3:
                getAccountFlow(3, refreshLayout,isRefresh);
                break;
        }

    }
    private void getAccountFlow(int accountType,RefreshLayout refreshlayout,boolean isRefresh) {
        // Requests the current page with a page size of 10; the response is delivered through
        // OnSuccessAndFaultSub to the listener below.
        AccountDataManager.getInstance().getFlowList(page, 10, accountType, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<BasePageResponse<AccountFlowBean>>>() {
            @Override
            public void onSuccess(BaseResponse<BasePageResponse<AccountFlowBean>> result) {
                // Any other code, or null records, leaves the list, page and load-more state
                // unchanged.
                if (result.getCode() == 200 && result.getData().getRecords() != null) {
                    // A refresh replaces the whole list; the first load and load-more append to
                    // it.
                    if (isRefresh){
                        adapter.removeAll();
                        adapter.setDataSource(result.getData().getRecords());
                    }else{
                        adapter.addToDataSource(result.getData().getRecords());
                    }
                    // Null on the first load from initView, which has no spinner to stop.
                    if (refreshlayout != null) {
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadMore();
                    }
                    // Uses the page just loaded: with page 2 and total 15, 20 >= 15 disables
                    // load-more, while with page 1 and total 25, 10 < 25 keeps it on.
                    if (page*10 >= result.getData().getTotal()) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                    // Incremented only after a successful load, so the next load-more asks for the
                    // following page.
                    page++;
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // page is not advanced on failure, so the next refresh or load-more asks for the
                // same page again.
                if (refreshlayout != null) {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                }
                ToolUtils.showToast(AccountMoneyRecordActivity.this, errorMsg);
            }
        }));
    }
}
