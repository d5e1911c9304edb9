/*
 * Lists the gifts the signed-in user received, fetched page by page from the account server into
 * an adapter. page holds the next page to ask for. The first load, a refresh and each load-more
 * all go through getGiftRecord, which replaces or appends the rows and moves page on after each
 * good reply. Load-more is switched off once the fetched pages reach the server's total, and a
 * refresh switches it on again.
 */
package com.pelsalio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.MyGiftListLayoutBinding;
import com.pelsalio.adapter.MyGiftListAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.SummaryRecordGift;
import com.pelsalio.widget.DividerDecoration;
import com.pelsalio.widget.ToolbarView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The gifts the user received ("who gave me gifts"): their count and worth, then the gifts page by
 * page, 10 at a time; pull to refresh starts again at page 1.
 */
public class MyGiftListActivity extends BaseActivity {
    private MyGiftListLayoutBinding binding;
    private MyGiftListAdapter adapter;
    /**
     * Next page to request, starting at 1; only a successful reply moves it on, so a failed
     * load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyGiftListLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setOnClickListener(new ToolbarView.SimpleToolbarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            binding.refreshLayout.setEnableLoadMore(true);
            getGiftRecord(refreshLayout, true);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getGiftRecord(refreshLayout, false));
        binding.recyclerTask.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTask.addItemDecoration(new DividerDecoration(this));
        adapter = new MyGiftListAdapter(this);
        binding.recyclerTask.setAdapter(adapter);
        // The first load passes no refresh layout, so there is no spinner to stop, but like a
        // refresh it replaces the list.
        getGiftRecord(null, true);
    }

    private void getGiftRecord(RefreshLayout refreshLayout, boolean refresh) {
        AccountDataManager.getInstance().getGiftRecord(page, 10, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<SummaryRecordGift>>() {
            @Override
            public void onSuccess(BaseResponse<SummaryRecordGift> result) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                SummaryRecordGift data = result.getData();
                // A bad code or a missing page leaves the list, the header and page unchanged.
                if (result.getCode() != 200 || data == null || data.getPage() == null) {
                    return;
                }
                binding.inviteIncome.setText("共收到" + data.getGiftTotalSize() + "个礼物，价值"
                        + (data.getGiftAmountTotal() == null ? 0 : data.getGiftAmountTotal().intValue()) + "魔晶");
                if (refresh) {
                    adapter.removeAll();
                    adapter.setDataSource(data.getPage().getRecords());
                } else {
                    adapter.addToDataSource(data.getPage().getRecords());
                }
                // Total is the server's record count. With total 25, pages 1 and 2 give 10 and 20,
                // which are below it; page 3 gives 30 >= 25 and load-more turns off.
                if (page * 10 >= data.getPage().getTotal()) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                page++;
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
}
