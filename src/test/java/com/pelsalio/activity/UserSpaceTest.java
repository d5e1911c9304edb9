/*
 * Robolectric tests that open UserSpaceActivity against TestBackend and assert on its views. Users
 * are created with TestBackend.signIn, and the tests rely on requests going out as the user who
 * signed in last. Asynchronous loads are waited for through TestBackend.await before any
 * assertion. The first test covers another user's space (info, rates, posts, follow, chat and
 * video call) and then the user's own space, including paging the personal feed. The second test
 * checks that the call buttons match the callee's video switch.
 */
package com.pelsalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.adapter.DynamicAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.UserSpaceBean;
import com.pelsalio.data.account.bean.VideoSwitch;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.CallRecordBean;
import com.pelsalio.data.dynamic.DynamicDataManager;
import com.pelsalio.data.dynamic.bean.DynamicRecord;
import com.pelsalio.fragment.DynamicFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellanix.framework.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer.UserRef;

/**
 * User spaces: another user's info and posts, follow, chat and call; then one's own
 * space as the mine tab opens it (callerUserId 0).
 */
@RunWith(RobolectricTestRunner.class)
public class UserSpaceTest {

    @Test
    public void anotherUsersSpaceThenMyOwn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // Judging from the mine-tab test, signIn takes the sex, the nickname and the starting
        // recharge balance.
        UserRef other = TestBackend.signIn(1, "阿强", 0);
        DynamicDataManager.getInstance().postDynamic("阿强的动态", "", 0, 0).blockingFirst();
        // Signing in the second user makes her the viewer for the rest of the test.
        UserRef me = TestBackend.signIn(2, "小美", 10);
        // A voice call 阿强 leaves unanswered: the answer rate counts it, the video connection rate does not.
        BaseResponse<CallRecordBean> missed = TestBackend.call(c -> ChatDataManager.getInstance().startCall(1, String.valueOf(other.id), c));
        TestBackend.<BaseResponse<String>>call(c -> ChatDataManager.getInstance().cancelCall(2, missed.getData().getId(), c));

        // The other user's id opens his space rather than the viewer's own.
        UserSpaceActivity space = open(app, other.id);
        assertTrue(TestBackend.await(() -> hasText(space, "阿强的空间")));
        assertTrue(TestBackend.await(() -> other.platformId.equals(text(space, R.id.platform_id))));
        assertEquals("阿强", text(space, R.id.user_name));
        assertEquals("0.0%", text(space, R.id.answer_rate));
        assertEquals("100.0%", text(space, R.id.connection_rate));
        // The personal feed of the space should list only the one post he made before the viewer
        // signed in.
        DynamicFragment posts = PostNewsTest.feed(space.getSupportFragmentManager(), DynamicFragment.DynamicType.PERSONAL);
        DynamicAdapter adapter = (DynamicAdapter) ((RecyclerView) posts.getView().findViewById(R.id.fragment_circle_recyclerview)).getAdapter();
        assertTrue(TestBackend.await(() -> adapter.getItemCount() == 1));
        assertEquals("阿强的动态", adapter.getDataSource().get(0).getText());

        assertEquals(View.VISIBLE, space.findViewById(R.id.follow_ta_caption).getVisibility());
        // A successful follow shows a toast and then hides both the button and its caption.
        space.findViewById(R.id.follow_ta).performClick();
        Screens.toast("关注成功");
        assertEquals(View.GONE, space.findViewById(R.id.follow_ta).getVisibility());
        assertEquals(View.GONE, space.findViewById(R.id.follow_ta_caption).getVisibility());
        space.findViewById(R.id.chat_call_layout).performClick();
        // The chat screen receives the whole UserSpaceBean of the viewed user, not just the id.
        assertEquals(other.id, ((UserSpaceBean) Screens.next(ChatActivity.class).getSerializableExtra("chatUserInfo")).getId());
        space.findViewById(R.id.video_call_layout).performClick();
        Intent call = Screens.next(VideoCallActivity.class);
        assertEquals(String.valueOf(other.id), call.getStringExtra("calleeId"));
        // The video entry starts the call screen with callType 2 and the callee id as a string.
        assertEquals(2, call.getIntExtra("callType", 0));

        // 0L is the value the mine tab sends for the user's own space.
        UserSpaceActivity mine = open(app, 0L);
        assertTrue(TestBackend.await(() -> hasText(mine, "小美的空间")));
        // The user's own space has no follow button and no follow caption, and a user with no
        // level shows no level image.
        assertEquals(View.GONE, mine.findViewById(R.id.follow_ta).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.follow_ta_caption).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.level_image).getVisibility());
        mine.findViewById(R.id.video_call_layout).performClick();
        // Calling from one's own space still starts the call screen, with the viewer's own id as
        // the callee.
        assertEquals(String.valueOf(me.id), Screens.next(VideoCallActivity.class).getStringExtra("calleeId"));

        // My posts: none shows the empty page; eleven come a page at a time, a refused load-more
        // asks for the same page again, and a refresh after all are deleted empties the list.
        DynamicFragment myPosts = PostNewsTest.feed(mine.getSupportFragmentManager(), DynamicFragment.DynamicType.PERSONAL);
        assertTrue(TestBackend.await(() -> hasText(mine, "暂无动态")));
        for (int i = 0; i < 11; i++) {
            DynamicDataManager.getInstance().postDynamic("小美的动态" + i, "", 0, 0).blockingFirst();
        }
        SmartRefreshLayout layout = myPosts.getView().findViewById(R.id.smart_refresh);
        DynamicAdapter mineAdapter = (DynamicAdapter) ((RecyclerView) myPosts.getView().findViewById(R.id.fragment_circle_recyclerview)).getAdapter();
        // With true the layout refreshes: 11 posts exist but only 10 arrive on the first page, and
        // the empty page goes away.
        Screens.pull(layout, true, () -> mineAdapter.getItemCount() == 10 && !hasText(mine, "暂无动态"));
        // A bad token makes the load-more be refused. The wait ends when the app has cleared the
        // stored token.
        AppPreferences.getDefault().put("userToken", "refused");
        Screens.pull(layout, false, () -> AppPreferences.getDefault().getString("userToken", "").isEmpty());
        // With the token restored, the next load-more must ask for the same page again and reach
        // 11 posts. It would not if the refused page had been counted as loaded.
        AppPreferences.getDefault().put("userToken", me.token);
        Screens.pull(layout, false, () -> mineAdapter.getItemCount() == 11);
        for (DynamicRecord post : mineAdapter.getDataSource()) {
            DynamicDataManager.getInstance().delete(Long.parseLong(post.getId())).blockingFirst();
        }
        // After every post is deleted on the server, a refresh must drop the old rows and show the
        // empty page again.
        Screens.pull(layout, true, () -> mineAdapter.getItemCount() == 0 && hasText(mine, "暂无动态"));
    }

    @Test
    public void callButtonsFollowWhatTheUserAccepts() {
        UserRef voiceOnly = TestBackend.signIn(2, "阿丽", 0);
        VideoSwitch off = new VideoSwitch();
        off.setVideoSwitch(-1);
        // The cast picks the callback type for the generic call helper.
        TestBackend.call((Consumer<OnSuccessAndFaultSub<BaseResponse<Boolean>>>) s -> AccountDataManager.getInstance().switchVideo(off, s));
        // A second user signs in, so the space is viewed by someone other than its owner.
        TestBackend.signIn(1, "小刚", 0);

        UserSpaceActivity space = open(RuntimeEnvironment.getApplication(), voiceOnly.id);
        assertTrue(TestBackend.await(() -> hasText(space, "阿丽的空间")));
        // Because her video switch is -1, only the voice entry shows.
        assertEquals(View.GONE, space.findViewById(R.id.video_call_layout).getVisibility());
        assertEquals(View.VISIBLE, space.findViewById(R.id.voice_call_layout).getVisibility());
    }

    /**
     * setup runs create, start and resume, so the space starts loading as soon as this returns.
     */
    private static UserSpaceActivity open(Application app, long userId) {
        return Robolectric.buildActivity(UserSpaceActivity.class,
                new Intent(app, UserSpaceActivity.class).putExtra("callerUserId", userId)).setup().get();
    }

    /**
     * Returns null when the activity has no view with that id.
     */
    private static String text(UserSpaceActivity space, int id) {
        TextView view = space.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * findViewsWithText collects each view in the window whose text contains the given string.
     */
    private static boolean hasText(UserSpaceActivity space, String text) {
        ArrayList<View> found = new ArrayList<>();
        space.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
