/*
 * Drives the complaint flow in Robolectric against the stub backend. A ComplainBean with business
 * type 2 and id 99 opens the reason list, and a tap on the second reason hands the bean, now
 * titled, to InitiateComplainActivity. The form's picture slots in complain.urls are the state the
 * test watches: each finished upload puts an http URL in its slot, and deleting a picture in the
 * preview moves the later one down to slot 0. The submitted text, title, kept picture and business
 * fields must arrive as one new server record. A second form built without the bean must refuse to
 * submit and leave the count unchanged.
 */
package com.pelsalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.data.chat.bean.ComplainBean;
import com.pelsalio.widget.ToolbarView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

/**
 * Complaints: a reason picked from the list, a text and the picture kept in the preview
 * reach the server; a complaint that came without its type and target is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplainListActivityTest {

    @Test
    public void complaintWithAPictureIsSubmittedAndOneWithoutItsTypeIsRefused() throws Exception {
        BackendServer server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(1, "小明", 0);
        // The count taken before the run lets the final checks look for exactly one new complaint,
        // whatever the server already holds.
        int before = server.complaints().size();

        // as the evaluation after call 99 opens it
        ComplainBean call = new ComplainBean();
        call.setBusinessType(2);
        call.setBusinessId(99L);
        ComplainListActivity list = Robolectric.buildActivity(ComplainListActivity.class,
                new Intent(app, ComplainListActivity.class).putExtra("complainBean", call)).setup().get();
        RecyclerView reasons = list.findViewById(R.id.recycler_view);
        // The list holds ten reasons; position 1 is the second, whose title the form must carry as
        // 欺诈骗钱.
        assertEquals(10, reasons.getAdapter().getItemCount());
        reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.complain_item).performClick();

        // Screens.next yields the intent the list started, so the form is built from exactly what
        // the list passed on, bean included.
        Intent next = Screens.next(InitiateComplainActivity.class);
        assertEquals("欺诈骗钱", ((ComplainBean) next.getSerializableExtra("complainBean")).getTitle());
        InitiateComplainActivity complain = Robolectric.buildActivity(InitiateComplainActivity.class, next).setup().get();
        // 120 characters typed, 100 kept as the counter allows
        ((EditText) complain.findViewById(R.id.edit_content)).setText("骗我充值" + "。".repeat(116));
        // two pictures picked, the first dropped again in the preview
        GridLayout grid = complain.findViewById(R.id.shouye_gridLayout);
        // Each pass picks a picture into grid cell i and waits until slot i holds a URL starting
        // with http, the sign that its upload finished: cell 0 fills slot 0 and cell 1 fills slot
        // 1.
        for (int i = 0; i < 2; i++) {
            pickPicture(complain, grid.getChildAt(i), "proof" + i);
            // The lambda needs an effectively final copy of the loop index.
            int slot = i;
            assertTrue(TestBackend.await(() -> complain.urls[slot] != null && complain.urls[slot].startsWith("http")));
        }
        // Slot 1's URL is remembered so the check after deleting slot 0 can show it moved into
        // slot 0.
        String kept = complain.urls[1];
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        // The preview is a dialog, and its decor view is searched for the delete and done labels.
        View preview = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.clickText(preview, "删除");
        Screens.clickText(preview, "完成");
        // Pending work is run before urls is read, so the preview's deletion has been applied.
        Screens.idle();
        assertEquals(kept, complain.urls[0]);
        // a third picked, and the one kept deleted while the third is still uploading
        pickPicture(complain, grid.getChildAt(1), "proof2");
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
        // The third picture went into cell 1 and the kept one was removed from cell 0, so slot 0
        // must end up with the third picture's URL once that upload completes.
        assertTrue(TestBackend.await(() -> complain.urls[0] != null && complain.urls[0].startsWith("http")));
        kept = complain.urls[0];
        ((ToolbarView) complain.findViewById(R.id.toolbar)).getRightText().performClick();
        Screens.toast("提交成功");
        List<Map<String, Object>> complaints = server.complaints();
        assertEquals(before + 1, complaints.size());
        Map<String, Object> sent = complaints.get(complaints.size() - 1);
        assertEquals("欺诈骗钱", sent.get("title"));
        // Only the first 100 of the 120 characters typed are sent: the 4 of 骗我充值 plus 96 of the
        // 116 full stops.
        assertEquals("骗我充值" + "。".repeat(96), sent.get("content"));
        assertEquals(kept, sent.get("image"));
        // Both numbers are compared as text, so the check holds whether the server stored them as
        // numbers or as strings.
        assertEquals("2", String.valueOf(sent.get("businessType")));
        assertEquals("99", String.valueOf(sent.get("businessId")));

        // Built from a bare intent, this form has no ComplainBean, so its submit must stop with
        // the missing-target toast.
        InitiateComplainActivity untyped = Robolectric.buildActivity(InitiateComplainActivity.class,
                new Intent(app, InitiateComplainActivity.class)).setup().get();
        ((EditText) untyped.findViewById(R.id.edit_content)).setText("没有类型");
        ((ToolbarView) untyped.findViewById(R.id.toolbar)).getRightText().performClick();
        Screens.toast("缺少投诉对象信息，请重新投诉");
        // The count is still before + 1, so the refused submit sent nothing to the server.
        assertEquals(before + 1, server.complaints().size());
    }

    /**
     * Writes an 8x8 PNG into the activity's cache directory and taps the cell so the form starts
     * its picker. The pending activity-for-result is then answered with RESULT_OK and the file's
     * Uri, which is how the form receives a picked image without a gallery.
     */
    private static void pickPicture(InitiateComplainActivity complain, View cell, String name) throws Exception {
        File png = new File(complain.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The 100 is the quality argument, which the lossless PNG format ignores.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        cell.performClick();
        ShadowActivity shadow = shadowOf(complain);
        // The started intent is handed back unchanged so receiveResult can pair the result with
        // the form's own request.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }
}
