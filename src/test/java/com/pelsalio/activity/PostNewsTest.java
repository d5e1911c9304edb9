/*
 * Covers posting in the circle, from the editor through PostNewsService to the latest feed and the
 * actions of its row. An empty post is held in the editor with no service started, and a post of
 * spaces reaches the service and is refused with the server's message. A post with one photo goes
 * out as a service intent, which the test runs by hand; the server's newest record then carries
 * its text, the poster's id and an uploaded image URL. In HomeActivity's circle tab the latest
 * page shows it first, and its row likes and unlikes it, comments, and deletes it and then the
 * older post. The newest helper reads the server's latest page directly, so the checks compare
 * server state, not only the UI.
 */
package com.pelsalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.adapter.DynamicAdapter;
import com.pelsalio.data.dynamic.DynamicDataManager;
import com.pelsalio.data.dynamic.bean.DynamicRecord;
import com.pelsalio.fragment.DynamicFragment;
import com.pelsalio.service.PostNewsService;
import com.pelsalio.widget.ToolbarView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer.UserRef;

/**
 * The circle: a post with a photo reaches the latest feed under the poster's own id,
 * an empty one is refused (one of spaces by the server), and the post is liked, unliked, commented on and deleted from the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class PostNewsTest {

    @Test
    @Config(qualifiers = "h1600dp")
    public void postWithPhotoThenLikeCommentAndDeleteInTheLatestFeed() throws Exception {
        UserRef me = TestBackend.signIn(2, "小美", 0);
        Application app = RuntimeEnvironment.getApplication();
        // An older post is made first so the feed has a second row, the one deleted last.
        DynamicDataManager.getInstance().postDynamic("早上好", "", 0, 0).blockingFirst();
        String older = newest().getId();
        PostNewsActivity post = Robolectric.buildActivity(PostNewsActivity.class).setup().get();
        ToolbarView toolbar = post.findViewById(R.id.toolbar);
        toolbar.getRightText().performClick();
        // With no started service, the empty post never reached PostNewsService, and the editor
        // stays open.
        assertNull("an empty post is refused", shadowOf(app).getNextStartedService());
        assertFalse(post.isFinishing());

        // Pick one photo through the picker, which opens also when location, asked with it, is
        // declined; type the text and send.
        RecyclerView picker = post.findViewById(R.id.photo_picker);
        // Pending work runs so the picker's adapter has bound its first item before the tap.
        Screens.idle();
        picker.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The permissions the tap asked for are read back so the reply below can answer each one.
        String[] asked = shadowOf(post).getLastRequestedPermission().requestedPermissions;
        // Storage and camera are granted in the shadow application as well as in the reply, so
        // checks made after the result also see them granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Location entries are answered as denied and all the rest as granted; the photo picker
        // must still start.
        post.onRequestPermissionsResult(1, asked, Arrays.stream(asked).mapToInt(p -> p.contains("LOCATION")
                ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED).toArray());
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(new ComponentName(post, BGAPhotoPickerActivity.class), pick.intent.getComponent());
        File photo = new File(app.getCacheDir(), "circle.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 20x20 JPEG is written to disk so the picked path points to a real image file.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> photos = new ArrayList<>(List.of(photo.getAbsolutePath()));
        // The result is built with the picker library's own IntentBuilder, so it carries the
        // selected paths in the form that library defines.
        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK,
                new BGAPhotoPickerActivity.IntentBuilder(post).selectedPhotos(photos).build());
        ((EditText) post.findViewById(R.id.et_edit_news)).setText("今天天气不错");
        toolbar.getRightText().performClick();
        // With text and a photo, the send finishes the editor and leaves the upload to the
        // service.
        assertTrue(post.isFinishing());
        Intent upload = shadowOf(app).getNextStartedService();
        assertNotNull(upload);
        // Robolectric does not run started services on its own, so the captured intent is handled
        // here.
        Robolectric.buildIntentService(PostNewsService.class, upload).create().handleIntent();
        // Polls until the server's newest post has this text before reading its id.
        assertTrue(TestBackend.await(() -> newest() != null && "今天天气不错".equals(newest().getText())));
        String id = newest().getId();
        assertEquals(String.valueOf(me.id), newest().getUserId());
        // The photo was uploaded: the image field is a URL under the stub server's files/image/
        // path.
        assertTrue(newest().getImg().startsWith(TestBackend.start().baseUrl() + "files/image/"));

        // The circle tab shows it first on its latest page.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tab index 1 is the circle, and page 2 of its pager is the latest feed; setCurrentItem
        // with false skips the animation so the page changes at once.
        home.selectBottomTabIndexToFragment(1);
        Screens.idle();
        ((ViewPager) home.findViewById(R.id.circle_viewpager)).setCurrentItem(2, false);
        // feed searches the fragment tree for the DynamicFragment whose type argument is LATEST.
        DynamicFragment latest = feed(home.getSupportFragmentManager(), DynamicFragment.DynamicType.LATEST);
        RecyclerView list = latest.getView().findViewById(R.id.fragment_circle_recyclerview);
        DynamicAdapter adapter = (DynamicAdapter) list.getAdapter();
        // The wait also requires a bound view holder at position 0, without which the row lookup
        // below would return null.
        assertTrue(TestBackend.await(() -> adapter.getItemCount() > 0 && id.equals(adapter.getDataSource().get(0).getId())
                && list.findViewHolderForAdapterPosition(0) != null));
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        row.findViewById(R.id.item_circle_ll_like).performClick();
        // Both the server's record and the adapter's copy must show the like, since the rebound
        // row below renders from the adapter's data.
        assertTrue(TestBackend.await(() -> newest().getGiveLikeSign() == 1 && newest().getGiveLike() == 1));
        assertTrue(TestBackend.await(() -> adapter.getDataSource().get(0).getGiveLikeSign() == 1));
        // the row bound anew (as when it scrolls back) keeps the like count with no comment under it
        adapter.notifyItemChanged(0);
        Screens.idle();
        // The holder is fetched again because rebinding may give position 0 another view.
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_circle_ll_comment_list).getVisibility());
        assertTrue(ChatActivityTest.hasText(row.findViewById(R.id.item_circle_ll_comment_list), "点赞：1"));
        // A second tap on the same button takes the like back, bringing the sign and the count to
        // 0.
        row.findViewById(R.id.item_circle_ll_like).performClick();
        assertTrue(TestBackend.await(() -> newest().getGiveLikeSign() == 0 && newest().getGiveLike() == 0));

        FragmentManager fragments = home.getSupportFragmentManager();
        // The comment button opens an InputDialog in the home's fragment manager, and its sure
        // button sends the text.
        row.findViewById(R.id.item_circle_ll_comment).performClick();
        Screens.idle();
        ((EditText) Screens.dialog(fragments, "InputDialog").getDialog().findViewById(R.id.edit_content)).setText("真好看");
        Screens.clickInDialog(fragments, "InputDialog", R.id.dialog_sure);
        // The server must hold exactly one comment, with the typed text.
        assertTrue(TestBackend.await(() -> newest().getCommentList() != null && newest().getCommentList().size() == 1
                && "真好看".equals(newest().getCommentList().get(0).getText())));

        // The row is the user's own, so its button deletes after a confirmation; then the older
        // post, in the row below, bound before the first was removed.
        View below = list.findViewHolderForAdapterPosition(1).itemView;
        // On the user's own post this button deletes, behind an AlertDialog confirmation.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_circle_ll_call_video).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Done when neither the server's newest post nor the adapter's list holds the deleted id.
        assertTrue(TestBackend.await(() -> !id.equals(newest() == null ? null : newest().getId())
                && adapter.getDataSource().stream().noneMatch(r -> id.equals(r.getId()))));
        // The captured view still carries the older post's binding, so its button deletes that
        // post.
        below.findViewById(R.id.item_circle_ll_call_video).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // For the older post only the adapter's list is checked.
        assertTrue(TestBackend.await(() -> adapter.getDataSource().stream().noneMatch(r -> older.equals(r.getId()))));
    }

    @Test
    public void aPostOfSpacesIsRefusedWithTheServersWord() {
        TestBackend.signIn(2, "小美", 0);
        Application app = RuntimeEnvironment.getApplication();
        PostNewsActivity post = Robolectric.buildActivity(PostNewsActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.et_edit_news)).setText("   ");
        ((ToolbarView) post.findViewById(R.id.toolbar)).getRightText().performClick();
        // The editor lets a post of spaces through to the service, and the refusal, 请输入内容, comes
        // back from the server.
        Robolectric.buildIntentService(PostNewsService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        // ToastUtils shows the text in a view of its own
        assertTrue(TestBackend.await(() -> ShadowToast.getLatestToast() != null
                && ChatActivityTest.hasText(ShadowToast.getLatestToast().getView(), "请输入内容")));
    }

    /** The first post of the latest feed as the server now has it, or null. */
    private static DynamicRecord newest() {
        // Requests page 1, ten records, of the latest feed and blocks for the answer; null or
        // empty records give null.
        List<DynamicRecord> records = DynamicDataManager.getInstance().requestLatestDynamicList(1, 10)
                .blockingFirst().getData().getRecords();
        return records == null || records.isEmpty() ? null : records.get(0);
    }

    /** The feed page of that type among the fragments under this manager. */
    static DynamicFragment feed(FragmentManager fragments, int type) {
        // Depth first: a match at this level returns at once, otherwise each fragment's children
        // are searched, so feed pages nested in pagers are found.
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof DynamicFragment && fragment.getArguments().getInt("type") == type) {
                return (DynamicFragment) fragment;
            }
            // Only added fragments are descended into, since getChildFragmentManager throws for a
            // fragment that is not attached to a host.
            DynamicFragment inner = fragment.isAdded() ? feed(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
