/*
 * Drives the apply flow and the floating-window guide under Robolectric against the backend
 * replacement. The first test signs in a user with sex 1 and follows ApplyGodActivity to
 * EditApplyActivity. It then watches the two condition labels change as the profile and the video
 * are saved through AccountDataManager and the server reviews the video, pausing and resuming the
 * screen before each check. The second test taps each brand row of the guide and checks the
 * example type that each ImageActivity intent carries.
 */
package com.pelsalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.AuthVideoBean;
import com.pelsalio.data.account.bean.UserInfo;
import com.pelsalio.data.upload.bean.UploadBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.BackendServer.UserRef;

/**
 * Applying to become 男神/女神: the apply screen shows both conditions as the server has
 * them and leads to the screens that fulfil them; and the floating-window guide.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyGodTest {

    @Test
    public void applyScreenShowsTheConditionsAsTheyAreMet() {
        // Sex 1 matches the sex extra passed to ApplyGodActivity below, which must reach the apply
        // screen and produce the 男神 hint.
        UserRef me = TestBackend.signIn(1, "阿强", 0);
        Application app = RuntimeEnvironment.getApplication();
        ApplyGodActivity god = Robolectric.buildActivity(ApplyGodActivity.class,
                new Intent(app, ApplyGodActivity.class).putExtra("sex", 1)).setup().get();
        god.findViewById(R.id.to_god).performClick();
        Intent intent = Screens.next(EditApplyActivity.class);
        assertEquals(1, intent.getIntExtra("sex", 0));
        ActivityController<EditApplyActivity> controller = Robolectric.buildActivity(EditApplyActivity.class, intent).setup();
        EditApplyActivity apply = controller.get();
        assertTrue(text(apply, R.id.edit_hint).contains("男神"));
        // The labels are filled from the server after setup, so await runs the main looper until
        // both show the unmet states.
        assertTrue(TestBackend.await(() -> text(apply, R.id.userinfo_check).contains("未完善")
                && text(apply, R.id.video_check).contains("未认证")));
        apply.findViewById(R.id.edit_user_info).performClick();
        Screens.next(ChangeUserInfoActivity.class);
        apply.findViewById(R.id.edit_video).performClick();
        Screens.next(AuthVideoActivity.class);

        // Saving the profile and the video, as those screens do, puts the application up for review.
        String files = TestBackend.start().baseUrl() + "files/";
        UserInfo profile = new UserInfo();
        profile.setAvatar(files + "image/avatar.jpg");
        profile.setIndexFiles(List.of(new UploadBean(0, 4, files + "image/home.jpg")));
        AuthVideoBean video = new AuthVideoBean();
        video.setUserSelfies(List.of(new UploadBean(0, 2, files + "video/v.mp4"), new UploadBean(1, 3, files + "image/t.jpg")));
        AtomicBoolean profileSaved = new AtomicBoolean();
        AtomicBoolean videoSaved = new AtomicBoolean();
        // Both saves run at once; each flag is set true only on a 200 code, and onFault does
        // nothing, so a failed save shows up as the await below timing out.
        AccountDataManager.getInstance().setUserInfo(profile, saved(profileSaved));
        AccountDataManager.getInstance().setAuthVideo(video, saved(videoSaved));
        assertTrue(TestBackend.await(() -> profileSaved.get() && videoSaved.get()));
        // Pause then resume takes the screen through its lifecycle again, so it can pick up the
        // profile and video saved just above before the labels are polled.
        controller.pause().resume();
        assertTrue(TestBackend.await(() -> text(apply, R.id.userinfo_check).contains("已完善")
                && text(apply, R.id.video_check).contains("审核中")));
        // The server approves this user's video, which should move the video label from 审核中 to 已认证
        // after the next resume.
        TestBackend.start().reviewVideo(me.id, true, null);
        controller.pause().resume();
        assertTrue(TestBackend.await(() -> text(apply, R.id.video_check).contains("已认证")));
    }

    @Test
    public void floatingWindowGuideShowsEachBrandsExample() {
        FloatPreInsActivity guide = Robolectric.buildActivity(FloatPreInsActivity.class).setup().get();
        int[] rows = {R.id.huawei_layout, R.id.xiaomi_layout, R.id.vivo_layout, R.id.oppo_layout};
        Intent example = null;
        // Rows are clicked in array order and must send phoneExampleType 1 to 4, so the array
        // order has to match the types: i = 0 (huawei) expects 1, i = 3 (oppo) expects 4.
        for (int i = 0; i < rows.length; i++) {
            guide.findViewById(rows[i]).performClick();
            example = Screens.next(ImageActivity.class);
            assertEquals(i + 1, example.getIntExtra("phoneExampleType", 0));
        }
        // Only the last intent is opened, the oppo one with type 4, and its screen must show the
        // oppo title exactly once.
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, example).setup().get();
        ArrayList<View> title = new ArrayList<>();
        image.getWindow().getDecorView().findViewsWithText(title, "oppo系列手机", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass.
     */
    private static String text(EditApplyActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static OnSuccessAndFaultSub<BaseResponse<String>> saved(AtomicBoolean done) {
        return new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                done.set(result.getCode() == 200);
            }

            @Override
            public void onFault(String errorMsg) {
            }
        });
    }
}
