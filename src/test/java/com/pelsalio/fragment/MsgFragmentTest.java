/*
 * Robolectric tests of the messages tab in HomeActivity, run against a fresh BackendServer for
 * each test. The helpers find a tab fragment inside MsgFragment, read the rows of its list, make
 * requests as another user by swapping the stored token, and build the activity that a click
 * started. The tests cover the following and fans lists with their follow buttons, the
 * who-viewed-me screen, system notices, customer service, and call records, including deleting a
 * record and paging after the tab is shown again.
 */
package com.pelsalio.fragment;

import static com.pelsalio.TestBackend.call;
import static com.pelsalio.activity.ChatActivityTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.activity.CustomerServiceActivity;
import com.pelsalio.activity.HomeActivity;
import com.pelsalio.activity.OfficialMsgActivity;
import com.pelsalio.activity.Screens;
import com.pelsalio.activity.SeeMeActivity;
import com.pelsalio.activity.SystemMessageActivity;
import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.FollowAndFansListBean;
import com.pelsalio.data.account.bean.LookMeBean;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.CallRecordBean;
import com.pelsalio.data.chat.bean.VideoRecordBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellanix.framework.list.SingleItemAdapter;
import com.wellanix.framework.preferences.AppPreferences;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import stubs.server.BackendServer.UserRef;

/**
 * The messages tab against the backend replacement: the following and fans
 * tabs, the call records, and the three icons (who viewed me, system messages, customer service).
 */
@RunWith(RobolectricTestRunner.class)
public class MsgFragmentTest {
    /**
     * Each test gets a new server and signs in the same user, who holds a balance of 100.
     */
    private BackendServer server;
    private UserRef me;
    private AccountDataManager account;

    @Before
    public void setUp() {
        server = TestBackend.start();
        me = TestBackend.signIn(1, "小明", 100);
        account = AccountDataManager.getInstance();
    }

    private HomeActivity openMessagesTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Index 2 is the messages tab. Its pager exists only once the tab is built, so it is
        // awaited.
        home.selectBottomTabIndexToFragment(2);
        assertTrue(TestBackend.await(() -> home.findViewById(R.id.msg_viewpager) != null));
        return home;
    }

    /**
     * MsgFragment is found by its simple class name as tag. A page counts only once it has a view,
     * so this returns null while the pager has not built it.
     */
    private static Fragment tab(HomeActivity home, Class<? extends Fragment> type) {
        Fragment msg = home.getSupportFragmentManager().findFragmentByTag(MsgFragment.class.getSimpleName());
        for (Fragment fragment : msg.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** The items of the list on the tab, empty while the tab has no list yet. */
    private static List<?> rows(HomeActivity home, Class<? extends Fragment> type) {
        Fragment fragment = tab(home, type);
        List<RecyclerView> lists = fragment == null ? List.of() : Screens.views(fragment.getView(), RecyclerView.class);
        return lists.isEmpty() ? Collections.emptyList() : ((SingleItemAdapter<?, ?>) lists.get(0).getAdapter()).getDataSource();
    }

    /** A request made by another signed-in user. */
    private <R> R as(UserRef user, Consumer<OnSuccessAndFaultSub<R>> request) {
        AppPreferences.getDefault().put("userToken", user.token);
        try {
            return call(request);
        } finally {
            AppPreferences.getDefault().put("userToken", me.token);
        }
    }

    /** Starts the screen the click asked for, as the system would. */
    private static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> type) {
        // The started intent must name the expected class. The activity is then built from that
        // intent, so its extras arrive as a real start would pass them.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void followingAndFansTabsListThem() {
        UserRef star = server.createUser(2, "我关注的", 0);
        UserRef fan = server.createUser(2, "我的粉丝", 0);
        // The signed-in user follows one user, and a second user follows the signed-in user.
        call((Consumer<OnSuccessAndFaultSub<BaseResponse>>) s -> account.follow(star.id, s));
        as(fan, (Consumer<OnSuccessAndFaultSub<BaseResponse>>) s -> account.follow(me.id, s));

        HomeActivity home = openMessagesTab();
        assertTrue(TestBackend.await(() -> rows(home, FollowFragment.class).size() == 1 && rows(home, FansFragment.class).size() == 1));
        assertEquals("我关注的", ((FollowAndFansListBean) rows(home, FollowFragment.class).get(0)).getNickName());
        assertEquals("我的粉丝", ((FollowAndFansListBean) rows(home, FansFragment.class).get(0)).getNickName());

        // each row's button turns the follow over, and a row bound anew (scrolled back) shows the same
        ViewPager tabs = home.findViewById(R.id.msg_viewpager);
        // Page 2 is the following list and page 3 the fans list, as the two toggle groups show.
        tabs.setCurrentItem(2);
        // The followed user's button first unfollows ("关注") and then follows again ("取消关注"). On
        // the fans page, following back shows "已关注".
        toggle(home, FollowFragment.class, star, "关注", false);
        toggle(home, FollowFragment.class, star, "取消关注", true);
        tabs.setCurrentItem(3);
        toggle(home, FansFragment.class, fan, "已关注", true);
    }

    /**
     * Each toggle is checked three ways: the clicked label, the follow state on the server, and
     * the label after the row is bound again. The last would fail if the label changed only on the
     * clicked view and not in the row's data.
     */
    private void toggle(HomeActivity home, Class<? extends Fragment> tab, UserRef user, String label, boolean followed) {
        RecyclerView list = Screens.views(tab(home, tab).getView(), RecyclerView.class).get(0);
        assertTrue(TestBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null));
        TextView clicked = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow);
        clicked.performClick();
        assertTrue(TestBackend.await(() -> label.contentEquals(clicked.getText())));
        assertEquals(followed, call((Consumer<OnSuccessAndFaultSub<BaseResponse<Boolean>>>)
                s -> account.checkFollow(user.id, s)).getData());
        // notifyItemChanged followed by an idle looper rebinds row 0 much as scrolling back would.
        list.getAdapter().notifyItemChanged(0);
        Screens.idle();
        TextView button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow);
        assertEquals(label, button.getText().toString());
    }

    @Test
    public void whoViewedMeListsTheVisitor() {
        UserRef visitor = server.createUser(2, "来访者", 0);
        // The visitor records a view of the signed-in user's space.
        as(visitor, (Consumer<OnSuccessAndFaultSub<BaseResponse>>) s -> account.submitLookMe(new LookMeBean(me.id), s));

        HomeActivity home = openMessagesTab();
        home.findViewById(R.id.official_see_me_img).performClick();
        SeeMeActivity seeMe = follow(home, SeeMeActivity.class);
        assertTrue(TestBackend.await(() -> hasText(seeMe.getWindow().getDecorView(), "来访者")));
    }

    @Test
    public void officialNoticeOpensFromSystemMessages() {
        long id = server.addNotice(me.id, 0, "版本更新", "新版本已上线", 0);
        HomeActivity home = openMessagesTab();
        home.findViewById(R.id.official_msg_img_layout).performClick();
        SystemMessageActivity notices = follow(home, SystemMessageActivity.class);
        assertTrue(TestBackend.await(() -> notices.findViewById(R.id.message_item) != null));
        notices.findViewById(R.id.message_item).performClick();
        // Opening a notice stores "systemMsg" plus its id as true, which marks it as seen.
        assertTrue(AppPreferences.getDefault().getBoolean("systemMsg" + id, false));

        OfficialMsgActivity notice = follow(notices, OfficialMsgActivity.class);
        assertTrue(TestBackend.await(() -> hasText(notice.getWindow().getDecorView(), "新版本已上线")));
        assertTrue(hasText(notice.getWindow().getDecorView(), "版本更新"));
    }

    @Test
    public void customerServiceShowsTheReplyAndSendsAMessage() {
        server.replyAsService(me.id, "您好，请问有什么可以帮您");
        HomeActivity home = openMessagesTab();
        home.findViewById(R.id.official_customer_img_layout).performClick();
        CustomerServiceActivity service = follow(home, CustomerServiceActivity.class);
        View list = service.findViewById(R.id.rv_chat_list);
        assertTrue(TestBackend.await(() -> hasText(list, "您好，请问有什么可以帮您")));

        ((EditText) service.findViewById(R.id.edit_content)).setText("充值没到账");
        service.findViewById(R.id.send_msg).performClick();
        assertTrue(TestBackend.await(() -> hasText(list, "充值没到账")));
        // Sending clears the input box.
        assertEquals("", ((EditText) service.findViewById(R.id.edit_content)).getText().toString());
    }

    @Test
    public void callRecordIsListedMarkedSeenAndRemoved() {
        UserRef callee = server.createUser(2, "通话对象", 0);
        CallRecordBean record = call((Consumer<OnSuccessAndFaultSub<BaseResponse<CallRecordBean>>>)
                s -> ChatDataManager.getInstance().startCall(2, String.valueOf(callee.id), s)).getData();

        HomeActivity home = openMessagesTab();
        assertTrue(TestBackend.await(() -> rows(home, VideoRecordListFragment.class).size() == 1));
        assertEquals("通话对象", ((VideoRecordBean) rows(home, VideoRecordListFragment.class).get(0)).getNickName());
        ((ViewPager) home.findViewById(R.id.msg_viewpager)).setCurrentItem(1);
        assertTrue(TestBackend.await(() -> AppPreferences.getDefault().getBoolean("videoRecord" + record.getId(), false)));
        assertEquals(1, rows(home, VideoRecordListFragment.class).size());

        RecyclerView rows = tab(home, VideoRecordListFragment.class).getView().findViewById(R.id.msg_recycler);
        assertTrue(TestBackend.await(() -> rows.getChildCount() == 1));
        // the row spans the whole screen width, as the tab page fills its container
        assertEquals(home.findViewById(R.id.frame_container).getWidth(), rows.getChildAt(0).getWidth());
        // A long press opens a popup menu on the record.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // the menu closes by itself after ten seconds untouched
        PopupWindow untouched = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Ten idle seconds on the main looper must close the untouched menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(untouched.isShowing());
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.pop_menu_list);
        // The first menu item deletes the record. The row leaves the adapter at once, and the
        // server page is then polled until it is empty.
        menu.performItemClick(null, 0, 0);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(TestBackend.await(() -> call((Consumer<OnSuccessAndFaultSub<BaseResponse<BasePageResponse<VideoRecordBean>>>>)
                s -> ChatDataManager.getInstance().getVideoRecordList(1, 10, s)).getData().getRecords().isEmpty()));
    }

    @Test
    public void callRecordsLoadTheirLastPageAgainAfterTheTabIsShownAgain() throws InterruptedException {
        // Twelve records, each cancelled, are two more than the ten a page holds.
        for (int i = 0; i < 12; i++) {
            UserRef callee = server.createUser(2, "通话对象" + i, 0);
            CallRecordBean record = call((Consumer<OnSuccessAndFaultSub<BaseResponse<CallRecordBean>>>)
                    s -> ChatDataManager.getInstance().startCall(2, String.valueOf(callee.id), s)).getData();
            call((Consumer<OnSuccessAndFaultSub<BaseResponse<String>>>) s -> ChatDataManager.getInstance().cancelCall(1, record.getId(), s));
        }
        HomeActivity home = openMessagesTab();
        ViewPager tabs = home.findViewById(R.id.msg_viewpager);
        // shown, left and shown again before any answer is handled: both refreshes are out at once
        tabs.setCurrentItem(1);
        tabs.setCurrentItem(0);
        tabs.setCurrentItem(1);
        assertTrue(TestBackend.await(() -> rows(home, VideoRecordListFragment.class).size() == 10));
        // The pause lets a late second answer arrive, and idle runs its main-looper work before
        // the counts are read.
        Thread.sleep(500);
        Screens.idle();
        assertEquals(10, rows(home, VideoRecordListFragment.class).stream().map(r -> ((VideoRecordBean) r).getId()).distinct().count());
        assertEquals(10, rows(home, VideoRecordListFragment.class).size());
        SmartRefreshLayout list = tab(home, VideoRecordListFragment.class).getView().findViewById(R.id.msg_smart_refresh_layout);
        // Loading more fetches the last two records, for 12 in all.
        Screens.pull(list, false, () -> rows(home, VideoRecordListFragment.class).size() == 12);
        tabs.setCurrentItem(0);
        tabs.setCurrentItem(1);
        // Showing the tab again reloads only the first page, 10 rows, and loading more must then
        // fetch the last page again to reach 12.
        assertTrue(TestBackend.await(() -> rows(home, VideoRecordListFragment.class).size() == 10));
        Screens.pull(list, false, () -> rows(home, VideoRecordListFragment.class).size() == 12);
    }
}
