/*
 * Shows a two-column staggered grid of hall records for one search type, loaded ten at a time from
 * HallDataManager. On creation and on pull-to-refresh it first fetches the user's search config,
 * maps its chat-amount text and sex to a price range, then requests page 1. Load-more reuses the
 * last sex and price range kept in mSex, mPriceBegin and mPriceEnd. The page counter is shared by
 * getHall and refresh and is advanced by setPageAndLoadMore after each 200 response, which also
 * turns load-more off once the last page is reached. refresh lets a caller skip the config and
 * load page 1 with its own filters.
 */
package com.pelsalio.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellanix.framework.architecture.BaseFragment;
import com.wellanix.quickdevframework.databinding.ChatListLayoutBinding;
import com.pelsalio.adapter.VideoListAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.SearchConfig;
import com.pelsalio.data.hall.HallBaseResponse;
import com.pelsalio.data.hall.HallBean;
import com.pelsalio.data.hall.HallDataManager;
import com.pelsalio.util.UMEventUtil;
import com.pelsalio.widget.SpacesItemDecoration;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ChatListFragment extends BaseFragment {
    private int mSex;
    private int searchType;
    private int mPriceBegin;
    /**
     * Starts with no upper price bound, so a load-more before any request has set filters asks for
     * price 0 and up, with sex 0.
     */
    private int mPriceEnd = Integer.MAX_VALUE;
    private ChatListLayoutBinding binding;
    private VideoListAdapter adapter;
    /**
     * 1-based number of the next page to request; reset to 1 on refresh and incremented after each
     * successful page.
     */
    int page = 1;

    /**
     * The search type goes into the arguments bundle, which the framework restores when the
     * fragment is recreated; initData reads it back, and onResume logs "recommend" for type 1 and
     * "sameCity" for any other.
     */
    public static ChatListFragment getInstance(int searchType) {
        ChatListFragment fragment = new ChatListFragment();
        Bundle args = new Bundle();
        args.putInt("searchType", searchType);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChatListLayoutBinding.inflate(LayoutInflater.from(getContext()));
        // initData must run before initView, because initView starts the first request, which
        // sends searchType.
        initData();
        initView();
        return binding.getRoot();
    }


    /**
     * 读取传入的搜索类型
     */
    private void initData() {
        try {
            // If the fragment was built without arguments, getArguments returns null, the
            // exception is swallowed and searchType stays 0.
            searchType = getArguments().getInt("searchType");
        } catch (Exception e) {

        }

    }

    /**
     * 初始化视图
     */
    private void initView() {
        binding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page is reset before the request so getHall asks for page 1, and isRefresh true
                // makes it replace the adapter contents.
                page = 1;
                //设置不是最后一页
                binding.smartRefresh.setEnableLoadMore(true);
                getSearchConfig(refreshlayout, true);
            }
        });
        binding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The next page keeps the filters of the first page.
                getHall(refreshlayout, false, mSex, mPriceBegin, mPriceEnd);
            }
        });

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new SpacesItemDecoration(UIUtils.dp2px(getContext(), 5), UIUtils.dp2px(getContext(), 7)));
        adapter = new VideoListAdapter(getContext(), getActivity());
        binding.recycler.setAdapter(adapter);
        // The first load passes no refresh layout, so no spinner is finished, and isRefresh false
        // appends the records to the still empty adapter.
        getSearchConfig(null, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 获取用户搜索配置
     */
    private void getSearchConfig(RefreshLayout refreshlayout, boolean isRefresh) {
        AccountDataManager.getInstance().getSearchConfig(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<SearchConfig>>() {

            @Override
            public void onSuccess(BaseResponse<SearchConfig> result) {
                // A non-200 code or missing data falls back to sex 0 and the full price range 0 to
                // Integer.MAX_VALUE.
                if (result.getCode() == 200 && result.getData() != null) {
                    if (!TextUtils.isEmpty(result.getData().getChatAmount())) {
                        // Example: "51-100" fails the "-50" check and contains "100", giving 51 to
                        // 100; "151-200" matches neither of the first three checks and gives 151
                        // to 200.
                        String s = result.getData().getChatAmount();
                        // Contains-checks run in order; the first asks for the end "-50", so
                        // "101-150" is not taken for 0-50.
                        if (s.endsWith("-50")) {
                            getHall(refreshlayout, isRefresh, result.getData().getSex(), 0, 50);
                        } else if (s.contains("100")) {
                            getHall(refreshlayout, isRefresh, result.getData().getSex(), 51, 100);
                        } else if (s.contains("101")) {
                            getHall(refreshlayout, isRefresh, result.getData().getSex(), 101, 150);
                        } else if (s.contains("151")) {
                            getHall(refreshlayout, isRefresh, result.getData().getSex(), 151, 200);
                        } else if (s.contains("200+")) {
                            getHall(refreshlayout, isRefresh, result.getData().getSex(), 201, Integer.MAX_VALUE);
                        } else {
                            getHall(refreshlayout, isRefresh, result.getData().getSex(), 0, Integer.MAX_VALUE);
                        }
                    } else {
                        getHall(refreshlayout, isRefresh, result.getData().getSex(), 0, Integer.MAX_VALUE);
                    }

                } else {
                    getHall(refreshlayout, isRefresh, 0, 0, Integer.MAX_VALUE);
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // On fault no hall request is made; the adapter and page stay as they were and
                // only the spinners are stopped.
                if (refreshlayout != null) {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                }
            }
        }));
    }

    /**
     * 获取大厅
     */
    private void getHall(RefreshLayout refreshlayout, boolean isRefresh, int sex, int chatPriceBegin, int chatPriceEnd) {
        // The filters are stored before the request is sent, so later load-mores repeat them even
        // if this request fails.
        mSex = sex;
        mPriceBegin = chatPriceBegin;
        mPriceEnd = chatPriceEnd;
        HallBean hallBean = new HallBean(page, 10, searchType);
        hallBean.setSex(sex);
        hallBean.setChatPriceBegin(chatPriceBegin);
        hallBean.setChatPriceEnd(chatPriceEnd);
        HallDataManager.getInstance().hall(hallBean, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<HallBaseResponse>>() {
            @Override
            public void onSuccess(BaseResponse<HallBaseResponse> result) {
                // The refresh spinner is finished on every response and on fault; only a 200
                // response updates the list.
                if (result.getCode() == 200) {
                    // A refresh replaces the list; the first load and load-more append to it.
                    if (isRefresh) {
                        adapter.removeAll();
                        adapter.setDataSource(result.getData().getRecords());
                    } else {
                        adapter.addToDataSource(result.getData().getRecords());
                    }
                    // Runs only on a 200 response, so a failed page is not skipped: the next
                    // load-more asks for the same page again.
                    setPageAndLoadMore(result.getData().getTotal(), result.getData().getSize());
                }
                if (refreshlayout != null) {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                if (refreshlayout != null) {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                }
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.searchType == 1) {
            UMEventUtil.onEventObject("recommend");
        } else {
            UMEventUtil.onEventObject("sameCity");
        }
    }

    /**
     * 设置 page 和 是否加载更多
     */
    private void setPageAndLoadMore(int total, int size) {
        // Example: total 23 and size 10 keep load-more on after pages 1 (10) and 2 (20), then turn
        // it off after page 3 (30 >= 23).
        if ((page * size) >= total) {
            binding.smartRefresh.setEnableLoadMore(false);
        }
        // Incremented even when the last page is reached, so page always names the page after the
        // one just loaded.
        page++;
    }

    /**
     * Loads page 1 directly with the given filters, not through the search config, and stores
     * them for load-more. A null record list leaves the adapter and page unchanged.
     */
    public void refresh(int sex, int mPriceBegin, int mPriceEnd) {
        page = 1;
        binding.smartRefresh.setEnableLoadMore(true);
        mSex = sex;
        this.mPriceBegin = mPriceBegin;
        this.mPriceEnd = mPriceEnd;
        // Uses page 1 directly; page was just reset to 1, so setPageAndLoadMore moves it to 2 as
        // in getHall.
        HallBean hallBean = new HallBean(1, 10, searchType);
        hallBean.setSex(mSex);
        hallBean.setChatPriceBegin(mPriceBegin);
        hallBean.setChatPriceEnd(mPriceEnd);
        HallDataManager.getInstance().hall(hallBean, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<HallBaseResponse>>() {
            @Override
            public void onSuccess(BaseResponse<HallBaseResponse> result) {
                if (result.getCode() == 200) {
                    if (result.getData().getRecords() != null) {
                        adapter.removeAll();
                        adapter.setDataSource(result.getData().getRecords());
                        setPageAndLoadMore(result.getData().getTotal(), result.getData().getSize());
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }
}
