/*
 * Exercises AuthVideoActivity under Robolectric against the backend replacement. The first test
 * answers the video-capture request with a small file whose frame is registered with Robolectric's
 * metadata retriever. It waits for the uploaded URL and the thumbnail, submits, and checks the
 * selfies the server returns: type 2 is the video and type 3 the thumbnail. A freshly opened
 * screen must then show that thumbnail and hand the video URL to VideoPlayerActivity. The second
 * test opens the private upload dialog twice and fakes progress, checking that each run reaches
 * 上传完成 and then closes.
 */
package com.pelsalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.data.account.bean.UploadFileInfo;
import com.pelsalio.widget.ProgressBarDialog.ProgressBarDialog;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Video authentication: a recorded selfie video and its thumbnail are uploaded and
 * submitted; the screen then shows the thumbnail and plays the video in VideoPlayerActivity. The
 * upload dialog follows a slow upload to its end, for each recording.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthVideoTest {

    @Test
    public void recordedVideoUploadedSubmittedAndPlayed() throws Exception {
        TestBackend.signIn(2, "小美", 0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AuthVideoActivity auth = Robolectric.buildActivity(AuthVideoActivity.class).setup().get();
        ViewGroup tiles = auth.findViewById(R.id.video_img);
        Screens.idle();
        tiles.getChildAt(0).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());

        File video = new File(app.getCacheDir(), "selfie.mp4");
        // The file holds only zero bytes, so the thumbnail comes from the frame registered with
        // the shadow retriever, not from decoding a video.
        Files.write(video.toPath(), new byte[2048]);
        // The frame is registered at time 0 under the file's absolute path, which must match the
        // path the activity reads from the returned Uri.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 0, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(auth).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // videoThumbnail is private, so it is read through reflection; get wraps the checked
        // exception so it can be used inside the await lambda.
        Field thumbnail = AuthVideoActivity.class.getDeclaredField("videoThumbnail");
        thumbnail.setAccessible(true);
        // The upload and the thumbnail step both finish asynchronously, so both are awaited before
        // submitting.
        assertTrue(TestBackend.await(() -> auth.videoUrl != null && get(thumbnail, auth) != null));
        auth.findViewById(R.id.submit_video).performClick();
        Screens.toast("已提交审核");

        GetUserInfo me = Screens.me();
        String base = TestBackend.start().baseUrl();
        assertEquals(auth.videoUrl, url(me, 2));
        assertTrue(url(me, 2).startsWith(base + "files/video/"));
        assertTrue(url(me, 3).startsWith(base + "files/image/"));
        assertEquals(Integer.valueOf(0), me.getVideoReview());

        // Opened again, the tile shows the stored thumbnail and plays the stored video.
        AuthVideoActivity again = Robolectric.buildActivity(AuthVideoActivity.class).setup().get();
        // The new screen loads the stored selfies from the server, so the test waits until its
        // thumbnail list holds exactly one entry.
        assertTrue(TestBackend.await(() -> again.videoThumbnailList.size() == 1));
        assertEquals(url(me, 3), again.videoThumbnailList.get(0).getCropUrl());
        ViewGroup tile = (ViewGroup) ((ViewGroup) again.findViewById(R.id.video_img)).getChildAt(0);
        tile.getChildAt(0).performClick();
        Intent play = Screens.next(VideoPlayerActivity.class);
        assertEquals(url(me, 2), play.getStringExtra("url"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        StandardGSYVideoPlayer view = player.findViewById(R.id.video_player);
        assertEquals("认证视频", view.getTitleTextView().getText().toString());
    }

    @Test
    public void uploadDialogWaitsForASlowUploadEachTime() throws Exception {
        TestBackend.signIn(2, "小美", 0);
        AuthVideoActivity auth = Robolectric.buildActivity(AuthVideoActivity.class).setup().get();
        // configProgressbarCircleDialog is private, so it is invoked through reflection in each
        // round.
        Method open = AuthVideoActivity.class.getDeclaredMethod("configProgressbarCircleDialog");
        open.setAccessible(true);
        // Two rounds check that the dialog can be opened, completed and dismissed again on the
        // same activity, not only the first time.
        for (int recording = 1; recording <= 2; recording++) {
            // as uploadVideo opens it; no progress has arrived by the first polls
            open.invoke(auth);
            // After 600 ms with currentProgress not yet at 100, the dialog must not show 上传完成.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            TextView shown = Screens.dialog(auth.getSupportFragmentManager(), ProgressBarDialog.TAG).getDialog().findViewById(R.id.tvShow);
            assertNotEquals("上传完成", shown.getText().toString());
            // the upload's 200 answer
            auth.currentProgress = 100;
            // Setting currentProgress to 100 and running 500 ms more of looper time lets the
            // dialog's polling see completion and show 上传完成.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals("上传完成", shown.getText().toString());
            // Two more seconds let the finished dialog dismiss itself, so the lookup by tag
            // returns null before the next round opens it again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNull(Screens.dialog(auth.getSupportFragmentManager(), ProgressBarDialog.TAG));
        }
    }

    private static String url(GetUserInfo info, int type) {
        // Returns the URL of the first selfie with the given type, or null when none has that
        // type.
        return info.getUserSelfies().stream().filter(f -> f.getType() == type).map(UploadFileInfo::getUrl)
                .findFirst().orElse(null);
    }

    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
