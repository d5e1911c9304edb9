package com.pelsalio.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.WidgetBottomTabBinding;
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

import java.util.List;

/**
 * The home screen's bottom bar with four tabs: 0 home, 1 circle, 2 messages, 3 mine. The
 * selected tab's views are in the selected state (the layout's selectors colour them). The
 * messages tab carries a red dot while something there is unread: a chat with unread messages,
 * or, by the messages page's own rules, a system notice, the latest customer-service reply or the
 * newest visitor not yet marked read in AppPreferences.
 */
public class BottomTabView extends FrameLayout {

    private final WidgetBottomTabBinding binding;
    private final View[] tabs;
    final BadgeHelperView msgBadge;
    private OnSelectTabListener listener;
    private boolean chatUnread;
    private boolean systemUnread;
    private boolean customerUnread;
    private boolean seeMeUnread;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetBottomTabBinding.inflate(LayoutInflater.from(context), this, true);
        // This order defines the indices 0 to 3 used by selectTab and the listener.
        tabs = new View[]{binding.viewHome, binding.viewCircle, binding.viewMsg, binding.viewMine};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab is selected first, so the listener already sees the new selection.
                    selectTab(index);
                    if (listener != null) {
                        listener.onClickTab(index);
                    }
                }
            });
        }
        msgBadge = new BadgeHelperView(context)
                .setBadgeType(0)
                .setBadgeTextSize(4)
                .setBadgeOverlap(true);
        msgBadge.setBadgeColor(Color.parseColor("#F53341"));
        // imgMsg is already attached, because the inflate above adds the layout to this view.
        msgBadge.bindToTargetView(binding.imgMsg);
        // The dot stays hidden until refreshBadge reports something unread.
        msgBadge.setBadgeEnable(false);
    }

    public void setListener(OnSelectTabListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the tab selected and the others not. It does not call the listener: only a tap does.
     */
    public void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    /**
     * Asks the IM service for its conversations and the server for the three lists the messages
     * page marks, and updates the dot as each answer comes; a failed request leaves its part as
     * it was.
     */
    public void refreshBadge() {
        V2TIMManager.getConversationManager().getConversationList(0, 0,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        boolean unread = false;
                        for (V2TIMConversation conversation : result.getConversationList()) {
                            unread |= conversation.getUnreadCount() > 0;
                        }
                        chatUnread = unread;
                        showBadge();
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        // Only the first page of 10 notices is checked. A notice counts as unread until the key
        // "systemMsg" + its id, e.g. "systemMsg42", is true.
        AccountDataManager.getInstance().getSystemNotice(1, 10, new OnSuccessAndFaultSub<>(
                new OnSuccessAndFaultListener<BaseResponse<BasePageListBean<NoticeBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<BasePageListBean<NoticeBean>> response) {
                        if (response.getCode() == 200 && response.getData() != null
                                && response.getData().getRecords() != null) {
                            boolean unread = false;
                            for (NoticeBean notice : response.getData().getRecords()) {
                                unread |= !AppPreferences.getDefault().getBoolean("systemMsg" + notice.getId(), false);
                            }
                            systemUnread = unread;
                            showBadge();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                    }
                }));
        ChatDataManager.getInstance().getManagerMsg(new OnSuccessAndFaultSub<>(
                new OnSuccessAndFaultListener<BaseResponse<List<ManagerMsgBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ManagerMsgBean>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            ManagerMsgBean latest = null;
                            for (ManagerMsgBean msg : response.getData()) {
                                // The last message in list order with answer role 1 is taken as
                                // the latest reply. Its read mark is keyed by "customerMsg" + its
                                // date.
                                if (msg.getAnswerRole() == 1) {
                                    latest = msg;
                                }
                            }
                            customerUnread = latest != null
                                    && !AppPreferences.getDefault().getBoolean("customerMsg" + latest.getDate(), false);
                            showBadge();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                    }
                }));
        AccountDataManager.getInstance().getLookMeList(new BasePageRequest(1, 10), new OnSuccessAndFaultSub<>(
                new OnSuccessAndFaultListener<BaseResponse<BasePageResponse<LookMeListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<BasePageResponse<LookMeListBean>> response) {
                        if (response.getCode() == 200 && response.getData() != null
                                && response.getData().getRecords() != null) {
                            List<LookMeListBean> records = response.getData().getRecords();
                            // Only the first record is checked, by the key "seeMeMsg" + its
                            // visitor id. An empty list means nothing unread.
                            seeMeUnread = !records.isEmpty() && !AppPreferences.getDefault()
                                    .getBoolean("seeMeMsg" + records.get(0).getLookmeUserId(), false);
                            showBadge();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                    }
                }));
    }

    private void showBadge() {
        msgBadge.setBadgeEnable(chatUnread || systemUnread || customerUnread || seeMeUnread);
    }

    public interface OnSelectTabListener {
        void onClickTab(int index);
    }
}
