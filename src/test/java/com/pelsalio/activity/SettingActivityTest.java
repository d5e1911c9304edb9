/*
 * Drives the settings screen under Robolectric in two tests. One logs out and expects the login
 * screen on a cleared task, with the stored token and user id blanked. The other gives the backend
 * stub a newer app version and expects the home screen to show the update dialog with the package
 * size, and the settings row to show that version.
 */
package com.pelsalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.wellanix.framework.preferences.AppPreferences;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/**
 * Settings as the mine tab opens it: logout back to the login screen, and the update prompt (on
 * the home screen and in the settings row) when the server has a newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void logoutReturnsToLogin() throws InterruptedException {
        TestBackend.signIn(1, "阿明", 0);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.view_login_exit).performClick();
        // The logout request goes out in real time, before the screen's 600 ms pass.
        Thread.sleep(300);
        // Advances the main looper clock by 700 ms, past the screen's 600 ms delay, so the queued
        // switch to the login screen runs before Screens.next looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Intent login = Screens.next(LoginActivity.class);
        // The login intent must clear the task, so no earlier screen remains under the login
        // screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logout stores both keys as empty strings rather than removing them; a removed key would
        // read back as the null default and fail these checks.
        assertEquals("", AppPreferences.getDefault().getString("userToken", null));
        assertEquals("", AppPreferences.getDefault().getString("userId", null));
    }

    @Test
    public void newerVersionIsOffered() {
        BackendServer server = TestBackend.start();
        TestBackend.signIn(2, "小美", 0);
        // 3 << 19 is 1,572,864 bytes, which is 1.5 × 1,048,576, so the app should report the
        // package size as 1.5MB.
        server.setAppVersion("1.2.0", new byte[3 << 19], 0, "修复问题");
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            assertTrue(TestBackend.await(() -> Screens.dialog(home.getSupportFragmentManager(), "UpdateDialog") != null));
            TextView size = Screens.dialog(home.getSupportFragmentManager(), "UpdateDialog").getDialog().findViewById(R.id.update_size);
            assertTrue(TestBackend.await(() -> "安装包大小：1.5MB".contentEquals(size.getText())));

            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            TextView update = setting.findViewById(R.id.tv_update);
            assertTrue(TestBackend.await(() -> "1.2.0".contentEquals(update.getText())));
            assertEquals(View.VISIBLE, update.getVisibility());
        } finally {
            // Runs in finally, so the newer version does not stay on the server after this test,
            // even when an assertion fails.
            server.setAppVersion("1.1.5", null, 0, "");
        }
    }
}
