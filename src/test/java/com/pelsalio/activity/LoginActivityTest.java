/*
 * Exercises the launch screen against the stub backend started before each test. The login buttons
 * act only once the agreement row is ticked, and WeChat and QQ report that their apps are missing.
 * A stored sign-in starts CallService and goes on to HomeActivity. A WeChat auth answer with a
 * code logs in a new account and stores its token and name, and one without a code returns to
 * LoginActivity. A token the server rejects sends HomeActivity back to login with the token
 * cleared.
 */
package com.pelsalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brasalia.moyuchat.R;
import com.brasalia.moyuchat.wxapi.WXEntryActivity;
import com.pelsalio.TestBackend;
import com.pelsalio.rtc.CallService;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wellanix.framework.preferences.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher: its login buttons behind the agreement, going on with a stored token, the WeChat
 * answer, and the way back here when the session has expired.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void buttonsNeedTheAgreementAndTheApps() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.phone_login).performClick();
        Screens.toast("请先阅读并同意用户协议和隐私政策");
        // No activity was started, so before agreement the phone button did nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Tapping the agreement row ticks it, and the buttons tapped after this get past the
        // agreement check.
        activity.findViewById(R.id.is_agree_layout).performClick();
        activity.findViewById(R.id.weixin_login).performClick();
        Screens.toast("您还没有安装微信，请先安装微信客户端");
        activity.findViewById(R.id.qq_login).performClick();
        // Neither app is installed in the test environment, so both buttons end with their
        // not-installed message.
        Screens.toast("QQ登录失败：没有安装应用");
        activity.findViewById(R.id.phone_login).performClick();
        Screens.next(PhoneLoginActivity.class);
    }

    @Test
    public void storedTokenGoesOnToHome() {
        TestBackend.signIn(1, "阿明", 0);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(CallService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        Screens.next(HomeActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weChatAnswerLogsIn() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // The nanoTime suffix gives each run a fresh code for the server.
        resp.code = "wx-" + System.nanoTime();
        // errCode 0 is the WeChat SDK's success value.
        resp.state = "wechat_login";
        entry.onResp(resp);
        // A new WeChat account has no gender yet.
        Screens.next(SelectGenderActivity.class);
        AppPreferences preferences = AppPreferences.getDefault();
        assertFalse(preferences.getString("userToken", "").isEmpty());
        assertEquals(Screens.me().getNickName(), preferences.getString("userName", ""));

        // An answer without a code is refused by the server, and the login screen opens again.
        entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // The same response object is reused with only the code cleared, so errCode and state
        // still describe a successful answer.
        resp.code = null;
        entry.onResp(resp);
        Screens.next(LoginActivity.class);
        Screens.toast("登录失败");
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        // With the token expired and user 1, the launcher trusts the stored token and opens home.
        // The server's refusal there sends the app back to login, with userToken reset to an empty
        // string.
        AppPreferences.getDefault().put("userToken", "expired");
        AppPreferences.getDefault().put("userId", "1");
        Robolectric.buildActivity(LoginActivity.class).setup();
        Robolectric.buildActivity(HomeActivity.class, Screens.next(HomeActivity.class)).setup();
        Screens.next(LoginActivity.class);
        assertEquals("", AppPreferences.getDefault().getString("userToken", null));
    }
}
