/*
 * Wraps the conversation list of ConversationLayout: tapping an item parses its id as a user id,
 * fetches that user's profile and opens ChatActivity. A long-press shows a popup menu with pin and
 * delete actions. A one-shot global layout listener records the layout's screen position in
 * location, which startPopShow needs to place the popup. The menu actions in
 * mConversationPopActions are built in initView and relabelled on each long-press to match the
 * conversation's pinned state.
 */
package com.pelsalio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellanix.framework.log.Logger;
import com.pelsalio.MYApplication;
import com.pelsalio.activity.ChatActivity;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.UserSpaceBean;
import com.pelsalio.util.UMEventUtil;
import com.brasalia.moyuchat.R;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends BaseFragment {

    private View mBaseView;
    private ConversationLayout mConversationLayout;
    /**
     * Screen x and y of the conversation layout; stays null until the first layout pass runs the
     * listener.
     */
    private int[] location;
    private PopupWindow mConversationPopWindow;
    private PopDialogAdapter mConversationPopAdapter;
    private ListView mConversationPopList;
    /**
     * The same list object is the popup adapter's data source, so a row's position in the popup is
     * its index here.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.conversation_fragment, container, false);
        initView();
        return mBaseView;
    }

    private void initView() {
        mConversationLayout = mBaseView.findViewById(R.id.conversation_layout);

        // Registered before the first layout, so the listener sees the layout's final position.
        mBaseView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        mConversationLayout.initDefault();

        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                Logger.i("conversationInfo", "conversationInfo : " + conversationInfo.toString());
                try {
                    // A non-numeric conversation id throws NumberFormatException, which is caught
                    // and printed; no chat is opened.
                    long id = Long.parseLong(conversationInfo.getId());
                    getUserInfoById(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversation) {
                startPopShow(view, position, conversation);
            }
        });

        initTitleAction();
        initPopMenuAction();
    }

    @Override
    public void onResume() {
        super.onResume();
        UMEventUtil.onEventObject("messageDirect");//消息
    }

    private void initTitleAction() {
        mConversationLayout.getTitleBar().setVisibility(View.GONE);//隐藏自带标题栏
    }

    /**
     * 初始化会话长按菜单
     */
    private void initPopMenuAction() {
        // Built in a local list and then copied in, so the field keeps the same list object; pin
        // comes first and delete second.
        List<PopMenuAction> conversationPopActions = new ArrayList<>();
        PopMenuAction top = new PopMenuAction();
        top.setActionName(getResources().getString(R.string.chat_top));
        top.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        conversationPopActions.add(top);

        PopMenuAction delete = new PopMenuAction();
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        delete.setActionName(getResources().getString(R.string.chat_delete));
        conversationPopActions.add(delete);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);
    }

    private void showItemPopMenu(final int pos, ConversationInfo conversationInfo, float x, float y) {
        // With no actions there is nothing to show, so no popup is created.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = popView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // pos is the long-pressed conversation's position captured by the closure, while
                // position is the tapped menu row.
                PopMenuAction action = mConversationPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(pos, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            // Only the label changes: a pinned conversation shows the un-pin text, otherwise the
            // pin text is restored; both call setConversationTop.
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        // x and y are window coordinates computed in startPopShow.
        mConversationPopWindow = PopWindowUtil.popupWindow(popView, mBaseView, (int) x, (int) y);
        // The popup closes itself after 10000 ms (10 seconds) if not dismissed earlier.
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mConversationPopWindow.dismiss();
            }
        }, 10000);
    }

    public void refreshConversationList() {

    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            location = new int[2];
            mConversationLayout.getLocationOnScreen(location);
            Logger.i(ConversationFragment.class.getName(), "fragment x2 = " + location[0] + ", y2 = " + location[1]);
            // Removing itself means location is measured only once, after the first layout pass.
            mBaseView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    };

    private void startPopShow(View targetView, int position, ConversationInfo conversationInfo) {
        // A y of 0 is taken as a failed measurement, and no popup is shown.
        if (location[1] == 0) { // 说明获取位置有问题
            return;
        }
        float x = targetView.getX();
        float y = targetView.getY();
        // Example: item y 300, layout at screen y 200 and item height 120 give 300 + 200 + 60 =
        // 560, the item's vertical middle on screen.
        y = y + location[1] + targetView.getHeight() / 2;
        showItemPopMenu(position, conversationInfo, x, y);
    }

    private void startChatActivity(UserSpaceBean result) {
        // The activity is started from the application context, which needs FLAG_ACTIVITY_NEW_TASK
        // because it is not an activity context.
        Intent intent = new Intent(MYApplication.getApplication(), ChatActivity.class);
        intent.putExtra("chatUserInfo", result);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MYApplication.getApplication().startActivity(intent);
    }

    /**
     * 获取用户
     */
    private void getUserInfoById(long userId) {
        AccountDataManager.getInstance().getUserInfoById(userId, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<com.pelsalio.data.account.bean.UserSpaceBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserSpaceBean> result) {
                // Only a 200 response opens the chat; other codes and faults do nothing.
                if (result.getCode() == 200) {
                    startChatActivity(result.getData());
                }
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }
}
