/*
 * Shows the message screen: a tab indicator bound to a view pager of child pages, plus three entry
 * icons that open the customer-service, system-message and who-viewed-me screens, each with its
 * own unread dot. Each time the fragment starts or is shown again, it sends three independent
 * requests. Each success callback sets its own dot by checking per-item read flags in the shared
 * AppPreferences store, so the dots reflect both server data and what the user has already opened.
 * initView must run before any refresh, because the callbacks and the re-show handler use the
 * badges and adapter it creates. A failed request leaves its dot unchanged.
 */
package com.pelsalio.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wellanix.framework.architecture.BaseFragment;
import com.wellanix.framework.log.Logger;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.MsgFragmentLayoutBinding;
import com.pelsalio.activity.CustomerServiceActivity;
import com.pelsalio.activity.SeeMeActivity;
import com.pelsalio.activity.SystemMessageActivity;
import com.pelsalio.adapter.MsgIndicatorAdapter;
import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.BasePageListBean;
import com.pelsalio.data.account.bean.BasePageRequest;
import com.pelsalio.data.account.bean.LookMeListBean;
import com.pelsalio.data.account.bean.NoticeBean;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.ManagerMsgBean;
import com.pelsalio.util.UMEventUtil;
import com.pelsalio.widget.BadgeHelperView;
import com.brasalia.moyuchat.R;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.List;

public class MsgFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by initView and every callback, which all assume the view
     * exists.
     */
    private MsgFragmentLayoutBinding binding;
    /**
     * Assigned inline in initView; onHiddenChanged asks it for the page currently shown.
     */
    private MsgIndicatorAdapter adapter;
    //系统消息未读标记
    private BadgeHelperView systemMsgBadgeView;
    //客服消息未读标记
    private BadgeHelperView customerMsgBadgeView;
    /**
     * Newest customer-service entry with answer role 1 from the last successful fetch, or null
     * before any response or when none matches. Its date forms the read-flag key that the customer
     * click writes.
     */
    private ManagerMsgBean latestMsg;
    private BadgeHelperView seeMeBadgeView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager attaches the returned
        // root itself.
        binding = MsgFragmentLayoutBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from one of the screens opened below, so a read
        // flag written by a tap is picked up straight away.
        getNoticeList();
        getManagerMsg();
        lookMe();

    }

    private void initView() {
        binding.officialCustomerImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMEventUtil.onEventObject("messageService");
                // Records the current newest message as read before leaving. The dot is not
                // cleared here; the getManagerMsg call in onStart clears it on return. If no
                // response has arrived yet, nothing is recorded.
                if (latestMsg!= null) {
                    AppPreferences.getDefault().put("customerMsg"+latestMsg.getDate(),true);
                }
                startActivity(new Intent(getContext(),CustomerServiceActivity.class));
            }
        });
        //官方消息
        binding.officialMsgImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMEventUtil.onEventObject("messageSystem");
                startActivity(new Intent(getContext(), SystemMessageActivity.class));
            }
        });
        //谁看过我
        binding.officialSeeMeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMEventUtil.onEventObject("messageSeeMe");
                // Clears the dot at once. No read flag is written here, so the next lookMe call
                // decides the dot again from the stored flag.
                seeMeBadgeView.setBadgeEnable(false);
                startActivity(new Intent(getContext(), SeeMeActivity.class));
            }
        });
        // 设置滚动条作为文字背景
        binding.msgIndicator.setScrollBar(new DrawableBar(getContext(), R.mipmap.tab_bg, ScrollBar.Gravity.CENTENT_BACKGROUND) {

            @Override
            public int getHeight(int tabHeight) {
                // Returning the full tab height and width makes the drawable fill the whole tab
                // behind the text.
                return tabHeight;
            }

            @Override
            public int getWidth(int tabWidth) {
                return tabWidth;
            }
        });

        //设置文字颜色，大小
        binding.msgIndicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(getResources().getColor(R.color.phone_button), getResources().getColor(R.color._33))
                .setSize(14, 13));


        // 让系统自动分配tab的宽度
        binding.msgIndicator.setSplitAuto(true);
        // Keeps up to three pages on each side alive, so child pages keep their state while the
        // user swipes.
        binding.msgViewpager.setOffscreenPageLimit(3);
        //设置适配器
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.msgIndicator, binding.msgViewpager);
        // Uses the child fragment manager so the pages belong to this fragment and follow its
        // lifecycle.
        indicatorViewPager.setAdapter(adapter = new MsgIndicatorAdapter(getContext(), getChildFragmentManager()));

        // All three badges share one setup. Each is bound over its icon and starts hidden until
        // its request answers.
        systemMsgBadgeView = new BadgeHelperView(getContext())
                .setBadgeType(0)
                .setBadgeTextSize(4)
                .setBadgeOverlap(true);
        systemMsgBadgeView.setBadgeColor(Color.parseColor("#F53341"));
        systemMsgBadgeView.bindToTargetView(binding.msgImg);
        systemMsgBadgeView.setBadgeEnable(false);

        customerMsgBadgeView = new BadgeHelperView(getContext())
                .setBadgeType(0)
                .setBadgeTextSize(4)
                .setBadgeOverlap(true);
        customerMsgBadgeView.setBadgeColor(Color.parseColor("#F53341"));
        customerMsgBadgeView.bindToTargetView(binding.customerImg);
        customerMsgBadgeView.setBadgeEnable(false);

        seeMeBadgeView = new BadgeHelperView(getContext())
                .setBadgeType(0)
                .setBadgeTextSize(4)
                .setBadgeOverlap(true);
        seeMeBadgeView.setBadgeColor(Color.parseColor("#F53341"));
        seeMeBadgeView.bindToTargetView(binding.officialSeeMeImg);
        seeMeBadgeView.setBadgeEnable(false);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 重新显示时刷新数据
        if (!hidden) {
            Logger.i("MsgFragment", "onHiddenChanged");
            //当前Fragment为会话
            Fragment currentFragment = adapter.getCurrentFragment();
            // Only a conversation page is refreshed directly; other pages are left as they are.
            if (currentFragment != null && currentFragment instanceof ConversationFragment) {
                ((ConversationFragment) currentFragment).refreshConversationList();
            }
            getNoticeList();
            getManagerMsg();
            lookMe();
        }
    }

    //获取客服消息
    private void getManagerMsg() {
        ChatDataManager.getInstance().getManagerMsg(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<List<ManagerMsgBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ManagerMsgBean>> baseResponse) {
                // A dot is updated only on code 200 with non-null data. Any other response keeps
                // the previous dot.
                if (baseResponse.getCode() == 200){
                    if (baseResponse.getData() != null){
                        latestMsg = getLatestCustomMsg(baseResponse.getData());
                        if (latestMsg != null){
                            // The key is the prefix plus the message date, the same key the
                            // customer click writes. So after that tap, this check finds true and
                            // the dot is hidden.
                            boolean isLook = AppPreferences.getDefault().getBoolean("customerMsg"+latestMsg.getDate(),false);
                            if (!isLook){
                                customerMsgBadgeView.setBadgeEnable(true);
                            } else {
                                customerMsgBadgeView.setBadgeEnable(false);
                            }
                        } else {
                            // No role-1 entry in the list means there is nothing to flag.
                            customerMsgBadgeView.setBadgeEnable(false);
                        }
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    /**
     * Scans from the end, so it returns the last role-1 entry in list order. For roles [1, 0, 1,
     * 0] it returns index 2. An empty list or no match gives null.
     */
    private ManagerMsgBean getLatestCustomMsg(List<ManagerMsgBean> data) {
        ManagerMsgBean managerMsgBean = null;
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getAnswerRole() == 1) {
                managerMsgBean = data.get(i);
                break;
            }
        }
        return managerMsgBean;
    }

    //谁看过我
    private void lookMe(){
        // Requests only page 1 with 10 records.
        AccountDataManager.getInstance().getLookMeList(new BasePageRequest(1, 10), new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<BasePageResponse<LookMeListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<BasePageResponse<LookMeListBean>> response) {
                if (response.getCode() == 200){
                    if (response.getData().getRecords() != null){
                        if (response.getData().getRecords().size() > 0){
                            // Only the first record decides the dot. If its lookmeUserId has a
                            // true "seeMeMsg" flag, the dot is hidden; otherwise it is shown.
                            boolean isLook = AppPreferences.getDefault().getBoolean("seeMeMsg"+response.getData().getRecords().get(0).getLookmeUserId(),false);
                            if (!isLook){
                                seeMeBadgeView.setBadgeEnable(true);
                            }else {
                                seeMeBadgeView.setBadgeEnable(false);
                            }
                        }else {
                            // An empty page hides the dot. A null record list leaves the dot
                            // unchanged.
                            seeMeBadgeView.setBadgeEnable(false);
                        }
                    }
                }

            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }


    //获取系统消息
    private void getNoticeList() {
        // Checks only the first page of 10 notices, so unread notices beyond it do not light the
        // dot.
        AccountDataManager.getInstance().getSystemNotice(1,
                10, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<BasePageListBean<NoticeBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<BasePageListBean<NoticeBean>> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            if (baseResponse.getData().getRecords() != null) {
                                int unRead = 0;
                                // Counts notices whose "systemMsg"+id flag is unset. For example,
                                // 10 records with 2 unset give unRead 2, and the dot is shown.
                                for (NoticeBean noticeBean: baseResponse.getData().getRecords()){
                                    boolean isRead = AppPreferences.getDefault().getBoolean("systemMsg" + noticeBean.getId(), false);
                                    if (!isRead){
                                        unRead ++;
                                    }
                                }
                                if (unRead != 0){
                                    systemMsgBadgeView.setBadgeEnable(true);
                                }else {
                                    systemMsgBadgeView.setBadgeEnable(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFault(String s) {

                    }
                }));
    }
}
