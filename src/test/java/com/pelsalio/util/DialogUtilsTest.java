/*
 * Publishes version 1.1.6 on the test backend, asks DialogUtils to open the update prompt on a
 * bare FragmentActivity, and checks that the prompt shows that version.
 */
package com.pelsalio.util;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelsalio.TestBackend;
import com.pelsalio.widget.dialog.UpdateDialog;
import com.wellanix.quickdevframework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The update prompt HomeActivity opens when the server publishes a newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void updateDialogShowsThePublishedVersion() {
        TestBackend.start().setAppVersion("1.1.6", new byte[1], 0, "修复已知问题");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

        DialogUtils.showUpdateApkDialog(activity.getSupportFragmentManager());
        // Idling the main looper runs the pending fragment transaction, so the dialog fragment can
        // be found by its tag and is showing.
        shadowOf(Looper.getMainLooper()).idle();

        UpdateDialog dialog = (UpdateDialog) activity.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        assertTrue(dialog.getDialog().isShowing());
        TextView version = dialog.getDialog().findViewById(R.id.update_versionCode);
        // The version text is checked through TestBackend.await rather than read once, so a text
        // filled in after the dialog appears still passes.
        assertTrue(TestBackend.await(() -> "最新版本：1.1.6".contentEquals(version.getText())));
    }
}
