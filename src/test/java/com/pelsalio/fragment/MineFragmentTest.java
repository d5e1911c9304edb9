/*
 * A Robolectric test of the mine tab inside HomeActivity, run against TestBackend. It checks the
 * loaded profile, that the switches reach the server (read back through Screens.me), and that each
 * entry starts its screen. It then recreates the activity to check which tab shows, and destroys
 * it while a call-switch request is still out.
 */
package com.pelsalio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.activity.ApplyGodActivity;
import com.pelsalio.activity.AuthVideoActivity;
import com.pelsalio.activity.ChangeUserInfoActivity;
import com.pelsalio.activity.FloatPreInsActivity;
import com.pelsalio.activity.HomeActivity;
import com.pelsalio.activity.InviteFriendActivity;
import com.pelsalio.activity.MyGiftListActivity;
import com.pelsalio.activity.RechargeActivity;
import com.pelsalio.activity.Screens;
import com.pelsalio.activity.SettingActivity;
import com.pelsalio.activity.UserSpaceActivity;
import com.pelsalio.activity.WithdrawActivity;
import com.pelsalio.data.account.bean.GetUserInfo;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The mine tab: the profile and balances, the switches saved on the server, and its entries.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void profileSwitchesAndEntries() {
        // Sex 2 and a recharge balance of 88.
        TestBackend.signIn(2, "小美", 88);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        // Index 3 is the mine tab.
        activity.selectBottomTabIndexToFragment(3);
        // The view exists only after the tab is built, and the name only after the profile answer,
        // so both are awaited.
        assertTrue(TestBackend.await(() -> activity.findViewById(R.id.user_name) != null
                && "小美".equals(((TextView) activity.findViewById(R.id.user_name)).getText().toString())));
        // money prints the whole value 88.0 without decimals.
        assertEquals("88", ((TextView) activity.findViewById(R.id.account_mojing)).getText().toString());
        // A new user has no god title: no badge, and the prompt to apply for one.
        assertEquals("申请女神", ((TextView) activity.findViewById(R.id.is_god)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.god_level).getVisibility());

        // Both switches start as the server has them (calls on, paid messages off).
        CompoundButton calls = activity.findViewById(R.id.video_switch);
        CompoundButton messages = activity.findViewById(R.id.direct_messages);
        assertTrue(calls.isChecked());
        // Turning calls off must store -1 for both video and audio, and turning paid messages on
        // must store 1.
        calls.performClick();
        messages.performClick();
        assertTrue(TestBackend.await(() -> {
            GetUserInfo me = Screens.me();
            return me.getVideoSwitch() == -1 && me.getAudioSwitch() == -1 && me.getPrivateMsgTollFlag() == 1;
        }));

        // Map.of gives no order, but each click is checked on its own, so the order does not
        // matter.
        Map<Integer, Class<? extends Activity>> entries = Map.of(R.id.edit_info, ChangeUserInfoActivity.class,
                R.id.editor, SettingActivity.class, R.id.recharge, RechargeActivity.class,
                R.id.withdraw_cash, WithdrawActivity.class, R.id.invite_friend_layout, InviteFriendActivity.class,
                R.id.video_auth_layout, AuthVideoActivity.class, R.id.head_layout, UserSpaceActivity.class,
                R.id.float_ins_layout, FloatPreInsActivity.class, R.id.give_gift, MyGiftListActivity.class);
        entries.forEach((id, screen) -> {
            activity.findViewById(id).performClick();
            // Screens.next checks that the next started activity is this screen.
            Screens.next(screen);
        });
        activity.findViewById(R.id.equity_layout).performClick();
        Intent god = Screens.next(ApplyGodActivity.class);
        // The apply-god entry passes the sex of the loaded profile, 2.
        assertEquals(2, god.getIntExtra("sex", 0));

        // Recreated on this tab, the screen shows the home tab alone.
        HomeActivity again = home.recreate().get();
        assertEquals(List.of(HomeFragment.class), again.getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isVisible).map(Object::getClass).collect(Collectors.toList()));

        // Calls turned back on and the screen closed before the answer: voice calls follow.
        again.selectBottomTabIndexToFragment(3);
        // The reloaded profile shows calls off, as stored above.
        assertTrue(TestBackend.await(() -> again.findViewById(R.id.video_switch) != null
                && !((CompoundButton) again.findViewById(R.id.video_switch)).isChecked()));
        again.findViewById(R.id.video_switch).performClick();
        // The view is destroyed before the answer arrives. saved does not need the view, so the
        // audio request still follows and both values become 1.
        home.pause().stop().destroy();
        assertTrue(TestBackend.await(() -> {
            GetUserInfo me = Screens.me();
            return me.getVideoSwitch() == 1 && me.getAudioSwitch() == 1;
        }));
    }
}
