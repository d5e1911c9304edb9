/*
 * Seeds a profile through AccountDataManager with an avatar, a sign, a birthday, one home photo
 * and three album photos, then drives ChangeUserInfoActivity under Robolectric. The nickname
 * dialog must cut input to six characters and copy the result to the nick label. The album is then
 * changed while a newly picked photo uploads, save is repeated until the 已保存 toast appears, and
 * the server's profile is read back. A second screen then deletes the only home photo and must
 * refuse to save.
 */
package com.pelsalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.UploadFileInfo;
import com.pelsalio.data.account.bean.UserInfo;
import com.pelsalio.data.upload.bean.UploadBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing one's profile: a new nickname is saved and read back, characters over its limit
 * of 6 are refused, deleted album and home photos stay deleted, and a photo still uploading keeps
 * its place.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserInfoTest {

    @Test
    public void nicknameSavedOverLimitRefusedAndPhotosDeleted() throws Exception {
        TestBackend.signIn(2, "小美", 0);
        String files = TestBackend.start().baseUrl() + "files/image/";
        UserInfo profile = new UserInfo();
        profile.setAvatar(files + "avatar.jpg");
        profile.setPersonalSign("你好呀");
        profile.setBirthday("2000-01-01");
        profile.setIndexFiles(List.of(new UploadBean(0, 4, files + "home.jpg")));
        // The order a, b, c matters: the later deletes remove the first two, and c must come back
        // first.
        profile.setUserFiles(List.of(new UploadBean(0, 1, files + "a.jpg"), new UploadBean(1, 1, files + "b.jpg"),
                new UploadBean(2, 1, files + "c.jpg")));
        AtomicBoolean saved = new AtomicBoolean();
        AccountDataManager.getInstance().setUserInfo(profile, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                saved.set(result.getCode() == 200);
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
        // The activity reads the profile when it starts, so the seed must be stored before the
        // screen is built.
        assertTrue(TestBackend.await(saved::get));

        ChangeUserInfoActivity edit = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();
        TextView nick = edit.findViewById(R.id.nick);
        assertTrue(TestBackend.await(() -> "小美".equals(nick.getText().toString())));
        FragmentManager fragments = edit.getSupportFragmentManager();
        edit.findViewById(R.id.nick_layout).performClick();
        Screens.idle();
        EditText input = Screens.dialog(fragments, "EditDialog").getDialog().findViewById(R.id.edit_content);
        // Eight characters are typed and the field keeps only the first six, so 一二三四五六七八 becomes
        // 一二三四五六.
        input.setText("一二三四五六七八");
        assertEquals("一二三四五六", input.getText().toString());
        Screens.clickInDialog(fragments, "EditDialog", R.id.dialog_sure);
        assertEquals("一二三四五六", nick.getText().toString());

        // Pick a photo, then delete the first album photo twice, a and b, while it uploads: saving
        // waits for the upload, and the new photo follows c.
        ViewGroup album = edit.findViewById(R.id.photo_gridLayout);
        File png = new File(edit.getCacheDir(), "new.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Child 3 comes after the three album photos and starts a picker for a result; that
        // request is answered with the PNG written above.
        album.getChildAt(3).performClick();
        ShadowActivity shadow = shadowOf(edit);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ((ViewGroup) album.getChildAt(0)).getChildAt(1).performClick();
        ((ViewGroup) album.getChildAt(0)).getChildAt(1).performClick();
        // Save is clicked inside the polled condition, so it is retried on each pass until the
        // toast reads 已保存, and the test needs no signal for when the upload ends.
        assertTrue(TestBackend.await(() -> {
            edit.findViewById(R.id.save_info).performClick();
            return "已保存".equals(ShadowToast.getTextOfLatestToast());
        }));
        assertEquals("一二三四五六", Screens.me().getNickName());
        List<String> albumUrls = Screens.me().getUserFiles().stream().map(UploadFileInfo::getUrl).collect(Collectors.toList());
        // Deleting child 0 twice removes a and then b, leaving c first, followed by the new photo:
        // 3 − 2 + 1 = 2 album photos.
        assertEquals(files + "c.jpg", albumUrls.get(0));
        assertEquals(2, albumUrls.size());

        // The home photo dropped in the preview is gone from the form too: saving asks for one.
        ChangeUserInfoActivity again = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();
        assertTrue(TestBackend.await(() -> "一二三四五六".contentEquals(((TextView) again.findViewById(R.id.nick)).getText())));
        ((ViewGroup) ((ViewGroup) again.findViewById(R.id.shouye_gridLayout)).getChildAt(0)).getChildAt(0).performClick();
        // Tapping the home photo opens a dialog, which is searched for its 删除 text to remove the
        // only home photo from the form.
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        Screens.idle();
        again.findViewById(R.id.save_info).performClick();
        // With no home photo left, save must refuse with this toast.
        Screens.toast("请上传首页照片");
    }
}
