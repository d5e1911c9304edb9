/*
 * Pages through the list from getLookMeList, ten records at a time, with pull-to-refresh and
 * load-more. The page field is shared by the listeners and getList. A refresh resets it to 1 and
 * re-enables load-more. Each 200 response advances it through setPageAndLoadMore, which turns
 * load-more off once the pages cover the server's total. Each 200 response with records also sets
 * a preference flag for the first record's lookmeUserId.
 */
package com.pelsalio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.SeeMeLayoutBinding;
import com.pelsalio.adapter.SeeMeAdapter;
import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.BasePageRequest;
import com.pelsalio.data.account.bean.LookMeListBean;
import com.pelsalio.widget.DividerDecoration;
import com.pelsalio.widget.ToolbarView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SeeMeActivity extends BaseActivity {
    private SeeMeLayoutBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SeeMeLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initView();
    }

    private SeeMeAdapter adapter;

    private void initView() {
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

            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // page is reset before the request so that it asks for page 1. Load-more is
                // re-enabled in case an earlier last page turned it off.
                page = 1;
                binding.refreshLayout.setEnableLoadMore(true);
                getList(refreshLayout, true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Appends the page held in page, which the previous response has already advanced.
                getList(refreshLayout, false);
            }
        });
        binding.recyclerTask.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTask.addItemDecoration(new DividerDecoration(this));
        adapter = new SeeMeAdapter(this);
        binding.recyclerTask.setAdapter(adapter);
        // The first load uses the initial page 1 and appends to the empty adapter, with no spinner
        // to stop.
        getList(null, false);
    }

    int page = 1;

    private void getList(final RefreshLayout refreshLayout, final boolean isRefresh) {
        // The request carries the current page and a size of 10. setPageAndLoadMore uses the same
        // 10 to judge the last page.
        AccountDataManager.getInstance().getLookMeList(new BasePageRequest(page, 10), new OnSuccessAndFaultSub<BaseResponse<BasePageResponse<LookMeListBean>>>(new OnSuccessAndFaultListener<BaseResponse<BasePageResponse<LookMeListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<BasePageResponse<LookMeListBean>> response) {
                if (response.getCode() == 200) {
                    if (isRefresh) {
                        adapter.removeAll();
                        adapter.setDataSource(response.getData().getRecords());
                    } else {
                        adapter.addToDataSource(response.getData().getRecords());
                    }
                    if(response.getData().getRecords()!=null && response.getData().getRecords().size()>0) {
                        // Stores true under seeMeMsg plus the first record's lookmeUserId, and
                        // does so on load-more pages too.
                        AppPreferences.getDefault().put("seeMeMsg"+response.getData().getRecords().get(0).getLookmeUserId(),true);
                    }
                    setPageAndLoadMore(response.getData().getTotal());
                }
                // The spinners stop after any response, 200 or not, and also on a fault.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }));
    }

    /**
     * With a total of 25: page 1 gives 10 < 25, so page becomes 2; page 2 gives 20 < 25, so page
     * becomes 3; page 3 gives 30 >= 25, so load-more is disabled and page becomes 4. page is
     * advanced even on the last page, and a refresh resets it.
     */
    private void setPageAndLoadMore(int total) {
        if (page * 10 >= total) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        page++;
    }

}
