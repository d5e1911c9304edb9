package com.pelsalio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.activity.HomeActivity;
import com.pelsalio.activity.Screens;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.widget.dialog.SelectPriceDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Price setting: the mine tab's video row offers the prices the user's level allows, and the
 * price chosen for video (and for voice) calls is saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceSettingTest {

    @Test
    public void chosenPricesAreSaved() {
        TestBackend.signIn(2, "小雨", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Index 3 is the fourth bottom tab, mine, which holds the price rows.
        home.selectBottomTabIndexToFragment(3);
        Screens.idle();

        // The mine tab's video row; a new user's level allows 10, 20 or 30 魔晶 a minute.
        home.findViewById(R.id.video_setting_layout).performClick();
        // Position 2 is the third allowed price, 30.
        choose(home, 2);
        TextView shown = home.findViewById(R.id.video_content);
        // The row's text changes after the choice is saved, not at the click, so wait for it.
        assertTrue(TestBackend.await(() -> "30魔晶/分钟".equals(shown.getText().toString())));
        List<Integer> saved = new ArrayList<>();
        // Type 2 sets the voice price, as the audio charge read below shows.
        PriceSetting.show(home, 2, (type, price) -> saved.add(price));
        // Position 1 is 20.
        choose(home, 1);

        // The listener hears each saved choice once.
        assertTrue(TestBackend.await(() -> saved.size() == 1));
        GetUserInfo me = Screens.me();
        // Both prices are read back from the user info, so saving the voice price kept the video
        // price.
        assertEquals(30, me.getVideoAnswerCharge().intValue());
        assertEquals(20, me.getAudioAnswerCharge().intValue());
    }

    /** Turns the wheel to that position and confirms. */
    private static void choose(HomeActivity host, int position) {
        // The dialog is attached asynchronously; wait until it is found before casting it.
        assertTrue(TestBackend.await(() -> Screens.dialog(host.getSupportFragmentManager(), SelectPriceDialog.TAG) != null));
        SelectPriceDialog dialog = (SelectPriceDialog) Screens.dialog(host.getSupportFragmentManager(), SelectPriceDialog.TAG);
        ((WheelPicker) dialog.getDialog().findViewById(R.id.wheel_price)).setSelectedItemPosition(position);
        dialog.getDialog().findViewById(R.id.confirm_button).performClick();
        // Runs the work the confirm click posts.
        Screens.idle();
    }
}
