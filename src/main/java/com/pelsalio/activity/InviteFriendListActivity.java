/*
 * Shows a paged list of invited friends in one adapter, asking for ten records per request. The
 * first page loads once during setup, a pull-down refresh resets page to 1 and replaces the list,
 * and load more appends the next page. The page number and the load-more switch are shared state.
 * setPageAndLoadMore advances the page after each successful response and turns load more off once
 * the fetched pages reach the server's total.
 */
package com.pelsalio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.InviteFriendListLayoutBinding;
import com.pelsalio.adapter.InviteFriendListAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.InviteFriendListBean;
import com.pelsalio.widget.DividerDecoration;
import com.pelsalio.widget.ToolbarView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class InviteFriendListActivity extends BaseActivity {
    private InviteFriendListLayoutBinding binding;
    private InviteFriendListAdapter adapter;

    /**
     * Holds the next page number to request, starting at 1.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InviteFriendListLayoutBinding.inflate(LayoutInflater.from(this));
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
            public void onClickTitle() {

            }

            @Override
            public void onClickRight() {

            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Load more may have been turned off at the end of the list, so refresh turns it
                // back on before fetching page 1.
                binding.refreshLayout.setEnableLoadMore(true);
                getInviteFriendList(refreshLayout, true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getInviteFriendList(refreshLayout, false);
            }
        });
        binding.recyclerTask.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTask.addItemDecoration(new DividerDecoration(this));
        adapter = new InviteFriendListAdapter(this);
        binding.recyclerTask.setAdapter(adapter);
        // The first load passes no refresh layout because no indicator is showing. It also passes
        // refresh as false, so the records are appended to the adapter while it is still empty.
        getInviteFriendList(null, false);
    }

    private void getInviteFriendList(RefreshLayout refreshLayout, boolean refresh) {
        // The request asks for a fixed size of 10, but the end-of-list check uses the size the
        // server reports back.
        AccountDataManager.getInstance().getInviteFriendList(page, 10, new OnSuccessAndFaultSub<BaseResponse<InviteFriendListBean>>(new OnSuccessAndFaultListener<BaseResponse<InviteFriendListBean>>() {
            @Override
            public void onSuccess(BaseResponse<InviteFriendListBean> result) {
                if (result.getCode() == 200) {
                    if (result.getData() != null) {
                        if(refresh) {
                            // On refresh the old rows are cleared before the new first page is
                            // set, so rows are not duplicated across a refresh.
                            adapter.removeAll();
                            adapter.setDataSource(result.getData().getRecords());
                        } else {
                            adapter.addToDataSource(result.getData().getRecords());
                        }
                        // The page advances only on success. On a non-200 code, null data or a
                        // fault, page stays the same.
                        setPageAndLoadMore(result.getData().getTotal(), result.getData().getSize());
                    }
                }
                // Both finish calls run whatever the gesture was, so whichever indicator is active
                // stops; for the first load the layout is null and this step is skipped.
                if(refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure only the indicator stops, and the page and list are unchanged, so the
                // next load more asks for the same page again.
                if(refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }));
    }

    private void setPageAndLoadMore(int count, int size) {
        // Load more is turned off once the pages fetched cover the total. For example, page 3 with
        // size 10 and a total of 25 gives 30 >= 25. A pull-down refresh turns it back on.
        if(page * size >= count) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        // The page still advances when load more has just been turned off, and only a refresh sets
        // it back.
        page ++;
    }
}
