/*
 * Shows the user's recharge records in a pull-to-refresh list built on the invite-friend list
 * layout. The screen loads once from initView with no RefreshLayout. The refresh and load-more
 * listeners call the same getPayDetail, passing the layout whose spinner must be stopped. The
 * isRefresh flag decides whether rows are replaced or appended.
 */
package com.pelsalio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.InviteFriendListLayoutBinding;
import com.pelsalio.adapter.RechargeDetailAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.bean.RechargeDetailBean;
import com.pelsalio.data.pay.PayDataManager;
import com.pelsalio.widget.DividerDecoration;
import com.pelsalio.widget.ToolbarView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class RechargeDetailActivity extends BaseActivity {
    private InviteFriendListLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because this is the shared invite-friend list binding, the toolbar is toolbarTitle and
        // its title is set in code below.
        binding = InviteFriendListLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initView();
    }

    private RechargeDetailAdapter adapter;

    private void initView() {
        // Only back does anything; title and right clicks are ignored.
        binding.toolbarTitle.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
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

        binding.toolbarTitle.setTitle("充值明细");
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Reset here, but getPayDetail sends no page: the endpoint returns the whole list.
                page=1;
                getPayDetail(refreshLayout, true);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // The endpoint has no pages, so a load-more reloads the whole list in place.
                getPayDetail(refreshLayout, true);
            }
        });
        binding.recyclerTask.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTask.addItemDecoration(new DividerDecoration(this));
        // The adapter must exist before the first getPayDetail call, since its callback writes
        // into this field.
        adapter = new RechargeDetailAdapter(this);
        binding.recyclerTask.setAdapter(adapter);
        // Passing null skips the spinner calls in both callbacks, and false sends the rows through
        // addToDataSource.
        getPayDetail(null, false);
    }

    int page;

    /**
     * Fetches the whole record list. A null refreshLayout means there is no spinner to stop, and
     * isRefresh chooses replacing over appending.
     */
    private void getPayDetail(final RefreshLayout refreshLayout, final boolean isRefresh) {
        PayDataManager.getInstance().getPayDetail(new OnSuccessAndFaultSub<BaseResponse<List<RechargeDetailBean>>>(new OnSuccessAndFaultListener<BaseResponse<List<RechargeDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RechargeDetailBean>> response) {
                // Success needs code 200 and non-null data. An empty list still counts, and on a
                // refresh it clears the rows.
                if (response.getCode() == 200 && response.getData()!=null) {
                    if (isRefresh) {
                        // A refresh or load-more clears the old rows before setting new ones;
                        // only the first load appends, to the empty adapter.
                        adapter.removeAll();
                        adapter.setDataSource(response.getData());
                    } else {
                        adapter.addToDataSource(response.getData());
                    }
                    // Spinners are stopped on a 200 response with data or on a fault; on another
                    // code they keep running.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // On a fault the current rows stay as they are, and only the spinners stop.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }));
    }
}
