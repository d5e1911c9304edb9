/*
 * Shows a paged list from the follow-list request with kind 1, with pull-to-refresh and load-more.
 * The first load and load-more call getList with refresh false, which appends; refresh sets page
 * back to 1, turns load-more back on and replaces the list. After each response with code 200,
 * setPageAndLoadMore moves page to the next page and turns load-more off once ten records per page
 * reach the total.
 */
package com.pelsalio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellanix.framework.architecture.BaseFragment;
import com.wellanix.quickdevframework.databinding.MsgListFragmentLayoutBinding;
import com.pelsalio.adapter.FollowAdapter;
import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.FollowAndFansListBean;
import com.pelsalio.data.account.bean.FollowListRequest;
import com.pelsalio.util.UMEventUtil;
import com.pelsalio.widget.DividerDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FollowFragment extends BaseFragment {
    private MsgListFragmentLayoutBinding binding;
    private FollowAdapter adapter;



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MsgListFragmentLayoutBinding.inflate(LayoutInflater.from(getContext()));
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.msgSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getList(refreshLayout,false);
            }
        });
        binding.msgSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more may have been turned off at the last page; a refresh starts over, so
                // it is turned back on.
                binding.msgSmartRefreshLayout.setEnableLoadMore(true);
                page = 1 ;
                getList(refreshLayout,true);
            }
        });
        binding.msgRecycler.setLayoutManager(new LinearLayoutManager(getContext() ));
        binding.msgRecycler.addItemDecoration(new DividerDecoration(getContext()));
        adapter = new FollowAdapter(getContext());
        binding.msgRecycler.setAdapter(adapter);
        // The first load appends to the empty adapter and has no layout to finish.
        getList(null,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMEventUtil.onEventObject("messageFocus");
    }

    /**
     * The next page to request; it only advances after a 200 response, so a failed request asks
     * for the same page again.
     */
    int  page=1 ;
    private void   getList(@Nullable RefreshLayout refreshLayout,boolean refresh){

        // The page size of 10 here must match the 10 in setPageAndLoadMore.
        AccountDataManager.getInstance().getFollowList(new FollowListRequest(page,10,1),new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<BasePageResponse<FollowAndFansListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<BasePageResponse<FollowAndFansListBean>> bean) {



                // Non-200 codes and faults leave the list untouched; non-200 codes do not finish
                // the layout's spinner.
                if(bean.getCode()==200){


                    if(refresh){
                        // The old records are removed before the first page is set, so a refresh
                        // shows only fresh results.
                        adapter.removeAll();
                        adapter.setDataSource(bean.getData().getRecords());

                    }else {
                        adapter.addToDataSource(bean.getData().getRecords());
                    }
                    setPageAndLoadMore(bean.getData().getTotal());
                    if(refreshLayout!=null){
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                }

            }

            @Override
            public void onFault(String errorMsg) {
                if(refreshLayout!=null){
                    // The finish calls here take no false argument, so a fault ends the spinner
                    // the same way a success does; page stays unchanged.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }));




    }
    private void setPageAndLoadMore(int  total){



        // With page 3 and a total of 30, 30 >= 30 turns load-more off and page becomes 4; with a
        // total of 31 load-more stays on.
        if(page*10>=total){

            binding.msgSmartRefreshLayout.setEnableLoadMore(false);

        }
        page++ ;


    }
}
