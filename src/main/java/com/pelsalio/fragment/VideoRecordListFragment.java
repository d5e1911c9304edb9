/*
 * Shows the paged list of video call records in a pull-to-refresh recycler, lets a long press open
 * a one-entry popup that deletes a record, and flags a record as seen for the tab indicator. The
 * shared field page ties the fetches together: getVideoRecordList requests the current page and
 * setPageAndLoadMore advances it after each accepted answer, while refreshVideoRecordList resets
 * it to 1 and replaces every row. The refresh layout's load-more and refresh listeners drive these
 * two fetches. showPopMenu reads mConversationPopActions, which initPopMenu fills during initView,
 * so the view must be created before any long press.
 */
package com.pelsalio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellanix.framework.architecture.BaseFragment;
import com.wellanix.framework.list.SingleItemAdapter;
import com.wellanix.framework.log.Logger;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.MsgListFragmentLayoutBinding;
import com.pelsalio.adapter.MsgIndicatorAdapter;
import com.pelsalio.adapter.VideoRecordItemAdapter;
import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.VideoRecordBean;
import com.pelsalio.util.UMEventUtil;
import com.brasalia.moyuchat.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoRecordListFragment extends BaseFragment{
    private MsgListFragmentLayoutBinding binding;
    private View mBaseView;

    /**
     * Owns the rows; remove reads a record id from its data source by position, and the popup
     * click then drops that same position from it.
     */
    private VideoRecordItemAdapter adapter;
    /**
     * The popup shown most recently; it is replaced on each long press, and the delayed runnable
     * reads this field when it fires, so it dismisses whichever popup is stored at that moment.
     */
    private PopupWindow mConversationPopWindow;
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    /**
     * Filled by getLocationOnScreen as {x, y} of the recycler; only the y value is used to place
     * the popup.
     */
    private int[] mLocation = new int[2];
    /**
     * Next page number to request, with a page size of 10 throughout; it starts at 1 and only
     * setPageAndLoadMore or a refresh changes it.
     */
    int page = 1;

    /**
     * Set by the host through setListener and called each time the fragment becomes visible; it
     * may be null.
     */
    MsgIndicatorAdapter.IsLookListener listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The returned view comes from this binding, so every widget touched later belongs to it;
        // mBaseView is its root, the shown view that anchors the popup and runs the delayed
        // dismiss.
        binding = MsgListFragmentLayoutBinding.inflate(LayoutInflater.from(getContext()));
        mBaseView = binding.getRoot();
        initView();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Wires the two refresh-layout listeners, the recycler and its long-press handler, then starts
     * the first fetch and builds the popup actions.
     */
    private void initView(){
        binding.msgSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getVideoRecordList();
            }
        });
        binding.msgSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshVideoRecordList();
            }
        });
        binding.msgRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoRecordItemAdapter(getContext());
        adapter.setOnItemLongClickListener(new SingleItemAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(SingleItemAdapter adapter, View view, int pos) {
                showPopMenu(view,pos);
            }
        });
        binding.msgRecycler.setAdapter(adapter);

        // The first page is fetched here, and setUserVisibleHint(true) fetches page 1 again
        // through refreshVideoRecordList; whichever answer comes last, the list holds page 1 once.
        getVideoRecordList();

        initPopMenu();

    }

    /**
     * Builds the single delete action; its own click listener does nothing, because the deletion
     * runs in the list click handler that showPopMenu installs. Clearing first keeps exactly one
     * entry if this is called again.
     */
    public void initPopMenu(){
        List<PopMenuAction> actionList = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName("删除记录");
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {

            }
        });
        actionList.add(action);
        mConversationPopActions.clear();
        mConversationPopActions.addAll(actionList);
    }

    /**
     * Anchors the popup at the pressed row: x is the row's x inside the recycler, y is the row's y
     * plus the recycler's screen top plus half the row height. Example: row y 300, recycler top
     * 200, row height 120 gives y = 560.
     */
    public void showPopMenu(View conversationView, int pos){
        binding.msgRecycler.getLocationOnScreen(mLocation);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        ListView popListview = contentView.findViewById(R.id.pop_menu_list);
        // The list holds one action, so any click deletes; pos is the position captured at the
        // long press.
        popListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //删除语音电话记录
                remove(pos);
                //通知列表刷新数据
                adapter.removeItem(pos);
                mConversationPopWindow.dismiss();
            }
        });
        // This local variable is declared after the click listener above, so inside that listener
        // the name adapter still refers to the record list field.
        PopDialogAdapter adapter = new PopDialogAdapter();
        popListview.setAdapter(adapter);
        adapter.setDataSource(mConversationPopActions);
        //显示弹窗
        mConversationPopWindow = PopWindowUtil.popupWindow(contentView,mBaseView,(int) conversationView.getX(), (int) conversationView.getY() + mLocation[1]+ conversationView.getHeight()/2);
        // Closes the popup automatically after 10000 ms if it is still open.
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mConversationPopWindow.dismiss();
            }
        }, 10000);
    }

    public void setListener(MsgIndicatorAdapter.IsLookListener listener) {
        this.listener = listener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshVideoRecordList();
            Logger.i("VideoRecordListFragment", "onResume");
            //事件统计
            UMEventUtil.onEventObject("messageCall");
            if (listener != null){
                listener.isLook();
            }
        }
    }

    /**
     * 移除会话
     *
     * @param position 会话位置
     */
    private void remove(int position) {
        long chatId = adapter.getDataSource().get(position).getId();
        ChatDataManager.getInstance().removeChat(chatId+"",
                new OnSuccessAndFaultSub<BaseResponse>(new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {

                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }
        }));
    }

    //获取视频通话记录列表
    private void getVideoRecordList(){
        final int asked = page;
        ChatDataManager.getInstance().getVideoRecordList(page, 10,
                new OnSuccessAndFaultSub<BaseResponse<BasePageResponse<VideoRecordBean>>>
                        (new OnSuccessAndFaultListener<BaseResponse<BasePageResponse<VideoRecordBean>>>() {
            @Override
            public void onSuccess(BaseResponse<BasePageResponse<VideoRecordBean>> response) {
                // Appends without clearing, so an answer for a page that is no longer the next
                // one (a refresh answered meanwhile) is dropped; on a non-200 code or null records
                // page stays unchanged. Every answer finishes the load-more spinner.
                if (response.getCode() == 200 && response.getData().getRecords() != null && asked == page) {
                    adapter.addToDataSource(response.getData().getRecords());

                    setPageAndLoadMore(response.getData().getTotal(),10);
                }
                binding.msgSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFault(String errorMsg) {
                binding.msgSmartRefreshLayout.finishLoadMore();
            }
        }));
    }

    //刷新视频通话记录列表
    private void refreshVideoRecordList(){
        page = 1;
        ChatDataManager.getInstance().getVideoRecordList(page, 10,
                new OnSuccessAndFaultSub<BaseResponse<BasePageResponse<VideoRecordBean>>>
                        (new OnSuccessAndFaultListener<BaseResponse<BasePageResponse<VideoRecordBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<BasePageResponse<VideoRecordBean>> response) {
                        if (response.getCode() == 200 && response.getData().getRecords() != null) {
                            // Replaces the whole list only on success; on another code the old
                            // rows stay and the spinner is finished in the else branch.
                            adapter.removeAll();
                            adapter.addToDataSource(response.getData().getRecords());
                            // A refresh, pulled or on showing the tab, re-enables load-more, which
                            // setPageAndLoadMore may have switched off after the last page before,
                            // and counts on from the page it loaded.
                            binding.msgSmartRefreshLayout.setEnableLoadMore(true);
                            page = 1;
                            setPageAndLoadMore(response.getData().getTotal(),10);
                            binding.msgSmartRefreshLayout.finishRefresh();
                            // Marks the first record on the first page with caller/callee type 1
                            // as seen under "videoRecord" plus its id, the key MsgIndicatorAdapter
                            // reads for the tab's red dot; the return only stops the scan.
                            for (VideoRecordBean videoRecordBean : response.getData().getRecords()){
                                if (videoRecordBean.getCallerAndCalleeType() == 1){
                                    AppPreferences.getDefault().put("videoRecord" + videoRecordBean.getId(), true);
                                    return;
                                }
                            }
                        } else {
                            binding.msgSmartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        binding.msgSmartRefreshLayout.finishRefresh();
                    }
                }));
    }

    /**
     * Disables load-more once the pages loaded so far cover total, then advances page. Example
     * with total 25: after page 1, 10 >= 25 is false and page becomes 2; after page 2, 20 is
     * false, page 3; after page 3, 30 >= 25 disables load-more and page becomes 4.
     */
    private void setPageAndLoadMore(int total,int pageSize){
        if (page*pageSize >= total) {
            binding.msgSmartRefreshLayout.setEnableLoadMore(false);
        }
        page = page + 1;
    }
}
