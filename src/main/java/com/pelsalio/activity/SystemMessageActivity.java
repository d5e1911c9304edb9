/*
 * Shows system notices in a paged list with pull-to-refresh and load-more, 10 items per request.
 * The page field is shared by all three entry points. The first load and load-more request the
 * current page and append it. Refresh resets to page 1, re-enables load-more and replaces the
 * list. After each 200 response, setPageAndLoadMore advances the page and may switch load-more
 * off.
 */
package com.pelsalio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.SmartRefreshLayoutBinding;
import com.pelsalio.adapter.SystemMessageAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.BasePageListBean;
import com.pelsalio.data.account.bean.NoticeBean;
import com.pelsalio.widget.DividerDecoration;
import com.pelsalio.widget.ToolbarView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SystemMessageActivity extends BaseActivity {

    private SmartRefreshLayoutBinding binding;
    private SystemMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SmartRefreshLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // The toolbar only reacts to back; right and title taps do nothing.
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
        binding.toolbarTitle.setTitle("系统消息");


        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so a refresh always fetches the first page, wherever
                // paging had reached.
                page = 1;
                // Load-more may have been disabled by setPageAndLoadMore on the last page, so
                // refresh turns it back on.
                binding.refreshLayout.setEnableLoadMore(true);
                getNoticeList(refreshLayout, true);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getNoticeList(refreshLayout, false);
            }
        });


        binding.recyclerTask.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTask.addItemDecoration(new DividerDecoration(this));
        adapter = new SystemMessageAdapter(this);
        binding.recyclerTask.setAdapter(adapter);


        // The first load passes no layout, so no spinner is finished. isRefresh is false, so the
        // page is appended to the empty adapter.
        getNoticeList(null, false);

    }

    /**
     * Next page to request, starting at 1; it advances only after a 200 response, so a failed
     * request retries the same page.
     */
    int page = 1;
    private void getNoticeList( RefreshLayout refreshLayout, boolean isRefresh) {
        // The request size is fixed at 10, but setPageAndLoadMore uses the size reported back by
        // the server.
        AccountDataManager.getInstance().getSystemNotice(page, 10, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<BasePageListBean<NoticeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<BasePageListBean<NoticeBean>> response) {
                if (response.getCode() == 200) {
                    if (isRefresh) {
                        // A refresh clears the adapter before setting the new records, so page 1
                        // replaces everything shown.
                        adapter.removeAll();
                        adapter.setDataSource(response.getData().getRecords());
                    } else {
                        // The first load and load-more append, keeping earlier pages in place.
                        adapter.addToDataSource(response.getData().getRecords());
                    }
                    setPageAndLoadMore(response.getData().getTotal(), response.getData().getSize());
                }

                // Spinners are stopped whatever the response code; a non-200 code finishes them as
                // failed, and onFault does the same.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(response.getCode() == 200);
                    refreshLayout.finishLoadMore(response.getCode() == 200);
                }
            }

            @Override
            public void onFault(String errorMsg) {
                if (refreshLayout != null) {
                    // A fault finishes both spinners as failed and leaves the page number
                    // unchanged.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }
        }));
    }

    /**
     * Disables load-more once every page is covered, then advances to the next page. Example: page
     * 3, size 10, total 25 gives 30 >= 25, so load-more is turned off. onRefresh turns it back on.
     */
    private void setPageAndLoadMore(int total,int size) {
        if (page * size >= total) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        page++;
    }
}
