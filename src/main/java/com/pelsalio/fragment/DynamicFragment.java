/*
 * Shows a paged, pull-to-refresh list of dynamic records of one of four kinds, chosen by the
 * "type" argument; the personal kind also sends the "userId" argument. onCreateView reads the
 * arguments, wires the refresh layout, builds the adapter and loads page 1 with no layout
 * attached. Refresh and load-more both set mPage and call loadData, which picks the request for
 * mType, runs it off the main thread and, on the main thread, replaces the list for page 1 or
 * appends later pages. The result handlers lower mPage again after a failed load-more, and
 * onDestroyView disposes the latest subscription.
 */
package com.pelsalio.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellanix.framework.architecture.BaseFragment;
import com.wellanix.framework.rx.thread.ProviderSchedulers;
import com.wellanix.quickdevframework.databinding.FragmentDynamicBinding;
import com.pelsalio.adapter.DynamicAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.dynamic.DynamicDataManager;
import com.pelsalio.data.dynamic.bean.DynamicListResponse;
import com.pelsalio.data.dynamic.bean.DynamicRecord;
import com.pelsalio.rtc.model.ProfileManager;
import com.pelsalio.util.LocationUtils;
import com.pelsalio.util.UMEventUtil;
import com.pelsalio.widget.DynamicEmptyView;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DynamicFragment extends BaseFragment {
    /**
     * Passes an empty userId, which only the personal kind sends to the server.
     */
    public static DynamicFragment create(int type) {
        return create(type, "");
    }

    /**
     * The values go into the arguments Bundle rather than fields so that a fragment recreated by
     * the system gets them back; initData reads them.
     */
    public static DynamicFragment create(int type, String userId) {
        DynamicFragment dynamicFragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userId", userId);
        dynamicFragment.setArguments(bundle);
        return dynamicFragment;
    }


    private FragmentDynamicBinding mBinding;

    @DynamicType
    private int mType;

    private DynamicAdapter mAdapter;

    /**
     * These constants are the values mType takes and the cases in onResume and loadData; any other
     * value makes loadData send no request.
     */
    public @interface DynamicType {
        /**
         * 个人动态
         */
        int PERSONAL = 0;
        /**
         * 附近动态
         */
        int NEARBY = 1;
        /**
         * 推荐动态
         */
        int RECOMMEND = 2;
        /**
         * 最新动态
         */
        int LATEST = 3;
    }

    public DynamicFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentDynamicBinding.inflate(inflater);
        // initData must run before initView, because initAdapter and the first loadData read mType
        // and personalUserId.
        initData();
        initView();
        return mBinding.getRoot();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // RECOMMEND is used only when the Bundle lacks "type"; with no Bundle at all mType
            // keeps its field default 0, which is PERSONAL.
            mType = bundle.getInt("type", DynamicType.RECOMMEND);
            personalUserId = bundle.getString("userId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // PERSONAL has no case here, so it logs no event.
        switch (mType) {
            case DynamicType.NEARBY:
                UMEventUtil.onEventObject("circleNearby");
                break;
            case DynamicType.RECOMMEND:
                UMEventUtil.onEventObject("circleRecommend");
                break;
            case DynamicType.LATEST:
                UMEventUtil.onEventObject("circleNewest");
                break;
        }
    }

    private void initView() {
        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes a successful result replace the adapter's list instead
                // of appending to it.
                mPage = 1;
                loadData(refreshLayout);
            }
        });
        mBinding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request; a failed load-more lowers it again
                // so the next attempt asks for the same page.
                mPage += 1;
                loadData(refreshLayout);
            }
        });
        mBinding.smartRefresh.setEnableNestedScroll(true);
        initAdapter();
        // Passing null means the first load finishes no spinner; every result branch checks for
        // that null.
        loadData(null);
    }

    private void initAdapter() {
        mAdapter = new DynamicAdapter(getActivity(), getActivity());
        // Adapter type 1 only for a personal list whose userId equals the signed-in user's id as a
        // string, 2 for nearby, and 0 for everything else, including another user's personal list.
        if (mType == DynamicType.PERSONAL && TextUtils.equals(this.personalUserId, String.valueOf(ProfileManager.getInstance().getUserModel().getUserId())))
            mAdapter.setType(1);
        else if (mType == DynamicType.NEARBY)
            mAdapter.setType(2);
        else
            mAdapter.setType(0);
        mBinding.fragmentCircleRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.fragmentCircleRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Ten records per request; the same value sets how many records mPage pages cover in the
     * end-of-data check.
     */
    int pageSize = 10;
    int mPage = 1;
    /**
     * Replaced by the "userId" argument in initData.
     */
    String personalUserId = "";

    private void loadData(final RefreshLayout refreshLayout) {
        // Stays null for an unknown mType; nothing is then requested and no spinner is finished.
        Observable<BaseResponse<DynamicListResponse>> observable = null;
        switch (mType) {
            case DynamicType.PERSONAL:

                observable = DynamicDataManager.getInstance().requestPersonalDynamicList(personalUserId, mPage, pageSize);
                break;
            case DynamicType.NEARBY:
                // The current latitude and longitude are read again on every request, so a refresh
                // uses the latest location.
                observable = DynamicDataManager.getInstance()
                        .requestNearbyDynamicList(LocationUtils.getLatitude(getActivity()),LocationUtils.getLongitude(getActivity()), mPage, pageSize);
                break;
            case DynamicType.RECOMMEND:

                observable = DynamicDataManager.getInstance()
                        .requestRecommendDynamicList(mPage, pageSize);
                break;
            case DynamicType.LATEST:
                observable = DynamicDataManager.getInstance()
                        .requestLatestDynamicList(mPage, pageSize);
                break;
        }
        // The request runs on the network scheduler and the handlers on the main thread, since
        // they change the adapter and views.
        if (observable != null)
            disposable = observable
                    .subscribeOn(ProviderSchedulers.net())
                    .observeOn(ProviderSchedulers.main())
                    .subscribe(response -> {
                        Logger.d("queryDynamicList next:" + response);
                        // A null response or null data is handled like a failure in the else
                        // branch below.
                        if (response != null && response.getData() != null) {
                            List<DynamicRecord> list = response.getData().getRecords();
                            // An empty page on page 1 clears the list, shows the empty view and
                            // ends the refresh in no-more-data state.
                            if (list == null || list.size() == 0) {
                                // On later pages an empty result keeps the records already shown.
                                if (mPage == 1) {
                                    mAdapter.setDataSource(list);
                                    showEmptyView();
                                }
                                if (refreshLayout != null)
                                    if (mPage == 1) {
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                            } else {
                                if (mPage == 1) {
                                    mBinding.fragmentDynamicEmptyPage.setVisibility(View.GONE);
                                    mAdapter.setDataSource(list);
                                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                                        refreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    mAdapter.addToDataSource(list);
                                    if (refreshLayout != null && refreshLayout.isLoading()) {
                                        refreshLayout.finishLoadMore(true);
                                    }
                                }
                            }
                            // With mPage 3, pageSize 10 and a total of 25, 30 >= 25 marks no more
                            // data; a total of 31 lets loading continue. This runs after the
                            // branches above, so it can follow finishRefresh on the first page.
                            if (mPage * pageSize >= response.getData().getTotal()) {
                                if (refreshLayout != null)
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else if (refreshLayout != null) {
                            if (mPage == 1)
                                refreshLayout.finishRefresh(false);
                            else {
                                refreshLayout.finishLoadMore(false);
                                mPage -= 1;
                            }
                        }
                    }, e -> {
                        // Errors stop the spinner as failed and keep the list; a failed load-more
                        // takes mPage back to the last page shown.
                        if (refreshLayout != null) {
                            if (mPage == 1)
                                refreshLayout.finishRefresh(false);
                            else {
                                refreshLayout.finishLoadMore(false);
                                mPage -= 1;
                            }
                        }
                    });
    }

    /**
     * Only the personal kind replaces the container's children with a new DynamicEmptyView filling
     * it; other kinds just make the container visible.
     */
    private void showEmptyView() {
        mBinding.fragmentDynamicEmptyPage.setVisibility(View.VISIBLE);
        if (mType == DynamicType.PERSONAL) {
            DynamicEmptyView emptyView = new DynamicEmptyView(getActivity());
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mBinding.fragmentDynamicEmptyPage.removeAllViews();
            mBinding.fragmentDynamicEmptyPage.addView(emptyView);
        }
    }

    /**
     * Holds only the latest subscription; each loadData overwrites it.
     */
    private Disposable disposable;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops handlers from touching mBinding and the adapter after the view is gone.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
