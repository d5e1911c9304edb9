/*
 * Tests PhoneLoginActivity against a fresh stub server and screen for each test, reading the SMS
 * codes it sends back from the server. One test logs in by code after a wrong code is rejected.
 * The other registers, resets the password with a second code, and logs in with the new password
 * after the old one fails. Both end on SelectGenderActivity, where a new account goes first.
 */
package com.pelsalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.widget.EditLoginView;
import com.wellanix.framework.preferences.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/**
 * The phone screen as the launcher opens it: SMS-code login, and register, reset and password
 * login with the server's answers shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
    private BackendServer server;
    private PhoneLoginActivity activity;

    @Before
    public void setUp() {
        server = TestBackend.start();
        activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
    }

    @Test
    public void smsCodeLogin() {
        // nanoTime % 10^8 plus 10^8, divided by 10, gives eight digits: 12345678 becomes
        // 112345678, then 11234567, so the phone is 13811234567 and differs between runs.
        String phone = "138" + (System.nanoTime() % 100000000 + 100000000L) / 10;
        field(R.id.edit_login_phone).setEditContext(phone);
        String code = sendCode(phone, null);
        // Appending a 9 gives a code that cannot match the one sent, so the server must answer
        // with its wrong-or-expired message.
        field(R.id.edit_login_code).setEditContext(code + "9");
        click(R.id.tv_login_submit);
        Screens.toast("验证码错误或已过期");

        field(R.id.edit_login_code).setEditContext(code);
        click(R.id.tv_login_submit);
        // A new account chooses its gender first.
        Screens.next(SelectGenderActivity.class);
        assertFalse(AppPreferences.getDefault().getString("userToken", "").isEmpty());
        // The stored userId must equal the id of the profile the server returns for the new
        // session.
        assertEquals(String.valueOf(Screens.me().getId()), AppPreferences.getDefault().getString("userId", ""));
    }

    @Test
    public void registerResetThenPasswordLogin() {
        String phone = "139" + (System.nanoTime() % 100000000 + 100000000L) / 10;
        // Register mode is switched on before the phone number is typed.
        click(R.id.register_account);
        field(R.id.edit_login_phone).setEditContext(phone);
        String code = sendCode(phone, null);
        fill(code, "abc123");
        click(R.id.tv_login_submit);
        Screens.toast("注册成功，请登录");
        // After registering, the screen goes to password login, where the code field is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.edit_login_code).getVisibility());

        click(R.id.forget_password);
        // Passing the registration code as previous makes sendCode wait for a new code instead of
        // returning the old one still on the server.
        fill(sendCode(phone, code), "new456");
        click(R.id.tv_login_submit);
        Screens.toast("修改成功，请登录");

        // The old password must now fail.
        field(R.id.edit_login_password).setEditContext("abc123");
        click(R.id.tv_login_submit);
        Screens.toast("账号或密码错误");
        field(R.id.edit_login_password).setEditContext("new456");
        click(R.id.tv_login_submit);
        Screens.next(SelectGenderActivity.class);

        // Back in code mode the register link is offered again.
        click(R.id.switch_login);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.register_account).getVisibility());
    }

    private EditLoginView field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Each click is followed by Screens.idle so the work it posted has run before the next
     * assertion.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        Screens.idle();
    }

    /**
     * Register and reset share these three fields, so one helper fills the code, the password and
     * its repeat.
     */
    private void fill(String code, String password) {
        field(R.id.edit_login_code).setEditContext(code);
        field(R.id.edit_login_password).setEditContext(password);
        field(R.id.edit_login_password_again).setEditContext(password);
    }

    /** Presses "get code" and returns the code the server sent (one other than the previous). */
    private String sendCode(String phone, String previous) {
        field(R.id.edit_login_code).findViewById(R.id.tv_edit_code).performClick();
        // Polls until the server holds a code for this phone that differs from previous; with
        // previous null, any code counts.
        assertTrue(TestBackend.await(() -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(previous)));
        return server.lastSmsCode(phone);
    }
}
