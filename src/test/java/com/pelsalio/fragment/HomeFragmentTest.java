/*
 * Drives HomeActivity under Robolectric against the backend. Each test finds the HomeFragment by
 * its tag, finds a hall tab as the ChatListFragment child with a matching searchType, and reads
 * the card ids from its VideoListAdapter. Loads run asynchronously, so most checks poll with
 * TestBackend.await. The Screens helpers idle the UI, pull refresh layouts, find dialogs by tag,
 * click inside them, and read the next started intent and toasts. Server-side changes such as
 * createUser and setCity happen between UI steps. Saved state, such as the hall filter and the
 * newUserGift flag, carries over to a second HomeActivity built in the same test.
 */
package com.pelsalio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.activity.AccountMoneyRecordActivity;
import com.pelsalio.activity.HomeActivity;
import com.pelsalio.activity.InviteFriendListActivity;
import com.pelsalio.activity.MyGiftListActivity;
import com.pelsalio.activity.RechargeDetailActivity;
import com.pelsalio.activity.Screens;
import com.pelsalio.activity.SearchActivity;
import com.pelsalio.activity.SeeMeActivity;
import com.pelsalio.activity.SystemMessageActivity;
import com.pelsalio.activity.UserSpaceActivity;
import com.pelsalio.activity.WithdrawFlowActivity;
import com.pelsalio.adapter.SearchItemAdapter;
import com.pelsalio.adapter.VideoListAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.dynamic.DynamicDataManager;
import com.pelsalio.data.hall.VidoeRecords;
import com.pelsalio.widget.CitySelectView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellanix.framework.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/**
 * The home tab: the hall and its filter drawer, city, search, top sort and the first-time
 * prompts.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Used to add users and set their city from outside the UI while a screen is open.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @Test
    public void filterChangesTheHall() {
        // The viewer is a man, so the sex filter below has someone to drop.
        TestBackend.signIn(1, "阿明", 0);
        long woman = server.createUser(2, "小红", 0).id;
        long man = server.createUser(1, "小刚", 0).id;
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = home(activity);
        // Before any filter, both new users appear in the 推荐 tab.
        assertTrue(TestBackend.await(() -> ids(home, 1).contains(woman) && ids(home, 1).contains(man)));
        // A card opens the user's space.
        RecyclerView cards = chatList(home, 1).getView().findViewById(R.id.recycler);
        // Waits for a bound card, because the adapter fills after the load.
        assertTrue(TestBackend.await(() -> cards.findViewHolderForAdapterPosition(0) != null));
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the first card starts UserSpaceActivity with that card's id as callerUserId.
        assertEquals((long) ids(home, 1).get(0), Screens.next(UserSpaceActivity.class).getLongExtra("callerUserId", 0));

        // Opens the filter drawer; the idle lets it finish before its buttons are clicked.
        activity.findViewById(R.id.screen_button).performClick();
        Screens.idle();
        // The woman filter has to drop the man and keep the woman.
        activity.findViewById(R.id.woman).performClick();
        assertTrue(TestBackend.await(() -> ids(home, 1).contains(woman) && !ids(home, 1).contains(man)));
        // Every user asks 20 a minute, so none is left at 101-150.
        activity.findViewById(R.id.price_3).performClick();
        // With price 101–150 chosen, the hall ends up empty.
        assertTrue(TestBackend.await(() -> ids(home, 1).isEmpty()));

        // Back closes the drawer first.
        activity.onBackPressed();
        // Back only closes the drawer, so the activity must not be finishing.
        assertFalse(activity.isFinishing());

        // A new hall reads the saved filter ("101-150" is not 0-50).
        HomeFragment again = home(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // Waits for the new hall's page counter to pass 1 before its empty list means anything.
        assertTrue(TestBackend.await(() -> chatList(again, 1) != null && chatList(again, 1).page > 1));
        assertTrue(ids(again, 1).isEmpty());

        // 0-50 again: 26 women more, shown 10 a page; pulls load and end, and can be pulled again.
        for (int i = 0; i < 26; i++) {
            server.createUser(2, "女" + i, 0);
        }
        activity.findViewById(R.id.price_1).performClick();
        // The first page shows 10 of the 27.
        assertTrue(TestBackend.await(() -> ids(home, 1).size() == 10));
        SmartRefreshLayout hall = chatList(home, 1).getView().findViewById(R.id.smart_refresh);
        // Up loads 20, then the rest (27), and down resets to 10. One more pull up shows that
        // loading works again after the list has ended.
        Screens.pull(hall, false, () -> ids(home, 1).size() == 20);
        Screens.pull(hall, false, () -> ids(home, 1).size() > 20);
        Screens.pull(hall, true, () -> ids(home, 1).size() == 10);
        Screens.pull(hall, false, () -> ids(home, 1).size() == 20);
    }

    @Test
    public void everyListEndsItsPullsAndCanBePulledAgain() {
        TestBackend.signIn(1, "阿明", 0);
        DynamicDataManager.getInstance().postDynamic("新动态", "", 0, 0).blockingFirst();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Visits the second tab, switches its pager to its second page and then visits the third
        // tab, so that all their lists exist before they are collected.
        home.selectBottomTabIndexToFragment(1);
        Screens.idle();
        ((ViewPager) home.findViewById(R.id.circle_viewpager)).setCurrentItem(1, false);
        home.selectBottomTabIndexToFragment(2);
        Screens.idle();
        // Collects every SmartRefreshLayout under the home window; the seven screens below add
        // theirs.
        List<SmartRefreshLayout> lists = new ArrayList<>(Screens.views(home.getWindow().getDecorView(), SmartRefreshLayout.class));
        for (Class<? extends Activity> screen : List.of(SeeMeActivity.class, InviteFriendListActivity.class, MyGiftListActivity.class,
                AccountMoneyRecordActivity.class, RechargeDetailActivity.class, WithdrawFlowActivity.class, SystemMessageActivity.class)) {
            Intent intent = new Intent().putExtra("accountType", 2); // the ledger's account
            lists.addAll(Screens.views(Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView(), SmartRefreshLayout.class));
        }
        // hall 2, circle 3, call records, following, fans, and the 7 screens
        assertEquals(15, lists.size());
        for (SmartRefreshLayout list : lists) {
            // Each list is pulled down, up, then down again.
            for (boolean down : new boolean[] {true, false, true}) {
                // each list has one page here: load-more on, so that the pull-up asks the server too
                list.setEnableLoadMore(true);
                // Cleared each time, because an earlier pull may have marked the list as ended.
                list.setNoMoreData(false);
                // The condition always holds, so the pull waits on no change in content.
                Screens.pull(list, down, () -> true);
            }
        }
    }

    @Test
    public void citySearchAndTopSort() {
        TestBackend.signIn(2, "小美", 0);
        BackendServer.UserRef other = server.createUser(1, "老乡", 0);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = home(activity);
        FragmentManager fragments = home.getChildFragmentManager();

        // Opens AreaSelectDialog; the city it shows is read and given to the other user before
        // confirming, so the 同城 tab (searchType 2) must list them.
        activity.findViewById(R.id.city_select).performClick();
        Screens.idle();
        String city = ((CitySelectView) Screens.dialog(fragments, "AreaSelectDialog").getDialog().findViewById(R.id.city_view)).getCity();
        server.setCity(other.id, city);
        Screens.clickInDialog(fragments, "AreaSelectDialog", R.id.tv_verify);
        assertTrue(TestBackend.await(() -> ids(home, 2).contains(other.id)));
        // After confirming, the button's label shows the chosen city.
        assertEquals(city, ((TextView) activity.findViewById(R.id.city_select)).getText().toString());

        ((EditText) activity.findViewById(R.id.search_edit)).setText(other.platformId);
        activity.findViewById(R.id.search_button).performClick();
        Intent search = Screens.next(SearchActivity.class);
        SearchActivity found = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        RecyclerView results = found.findViewById(R.id.recycler_view);
        // Polls until the adapter exists and holds just the searched user.
        assertTrue(TestBackend.await(() -> results.getAdapter() != null
                && ((SearchItemAdapter) results.getAdapter()).getDataSource().size() == 1
                && ((SearchItemAdapter) results.getAdapter()).getDataSource().get(0).getId() == other.id));
        // A nickname is not accepted as a search, and only the toast is checked.
        Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra(SearchActivity.SEARCH_TEXT, "小美")).setup();
        Screens.toast("请输入平台id");

        activity.findViewById(R.id.top_sort_button).performClick();
        Screens.idle();
        TextView left = Screens.dialog(fragments, "TopSortDialog").getDialog().findViewById(R.id.residue_degree);
        // Polls until the dialog shows 3次 remaining, which fills in after its load.
        assertTrue(TestBackend.await(() -> "3次".equals(left.getText().toString())));
        Screens.clickInDialog(fragments, "TopSortDialog", R.id.sure);
        Screens.toast("置顶成功");
        // After a successful top sort the dialog closes.
        assertTrue(TestBackend.await(() -> Screens.dialog(fragments, "TopSortDialog") == null));
    }

    @Test
    public void newUserGiftThenReferrer() {
        // A WeChat account gets the new-user gift.
        String[] token = new String[1];
        // The nanoTime suffix makes a new WeChat account each run, so it counts as a new user.
        AccountDataManager.getInstance().wxLogin("gift-" + System.nanoTime(), "moyu", new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                token[0] = result.getData();
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
        assertTrue(TestBackend.await(() -> token[0] != null));
        // Stores the token and user id, so later calls and screens act as this WeChat user.
        AppPreferences.getDefault().put("userToken", token[0]);
        AppPreferences.getDefault().put("userId", String.valueOf(Screens.me().getId()));
        BackendServer.UserRef inviter = server.createUser(1, "邀请人", 0);

        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first HomeActivity shows NewUserGiftDialog, and dismissing it must set the
        // newUserGift preference.
        Screens.clickInDialog(home(first).getChildFragmentManager(), "NewUserGiftDialog", R.id.i_know_warn);
        assertTrue(AppPreferences.getDefault().getBoolean("newUserGift", false));

        // Next time: no gift, but the offer to bind an inviter.
        FragmentManager fragments = home(Robolectric.buildActivity(HomeActivity.class).setup().get()).getChildFragmentManager();
        assertTrue(TestBackend.await(() -> Screens.dialog(fragments, "BindingReferrerDialog") != null));
        ((EditText) Screens.dialog(fragments, "BindingReferrerDialog").getDialog().findViewById(R.id.edit_referrer)).setText(inviter.platformId);
        Screens.clickInDialog(fragments, "BindingReferrerDialog", R.id.binding_referrer);
        Screens.toast("绑定成功");
        // After binding, the user's referrer is the inviter's id as text.
        assertEquals(String.valueOf(inviter.id), Screens.me().getReferrerUserId());
    }

    private static HomeFragment home(HomeActivity activity) {
        // HomeActivity adds the fragment under its class's simple name as the tag.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
    }

    /** The hall page of one tab (searchType 1 推荐, 2 同城), once its view is made. */
    private static ChatListFragment chatList(HomeFragment home, int searchType) {
        // Skips pages whose view is not made yet, so callers can read the recycler at once;
        // getArguments is expected to be set on every ChatListFragment.
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ChatListFragment && fragment.getView() != null
                    && fragment.getArguments().getInt("searchType") == searchType) {
                return (ChatListFragment) fragment;
            }
        }
        // Null when no page of that searchType has a view yet.
        return null;
    }

    private static List<Long> ids(HomeFragment home, int searchType) {
        ChatListFragment page = chatList(home, searchType);
        if (page == null) {
            // Empty rather than null, so polling through ids works before the page exists.
            return List.of();
        }
        VideoListAdapter list = (VideoListAdapter) ((RecyclerView) page.getView().findViewById(R.id.recycler)).getAdapter();
        return list.getDataSource().stream().map(VidoeRecords::getId).collect(Collectors.toList());
    }
}
