package com.pelsalio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aigestudio.wheelpicker.WheelPicker;
import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.activity.MyGiftListActivity;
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
 * Price setting (J58): the wheel offers the prices the user's level allows, and the price chosen
 * for video and for voice calls is saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceSettingTest {

    @Test
    public void chosenPricesAreSaved() {
        TestBackend.signIn(2, "小雨", 0);
        MyGiftListActivity host = Robolectric.buildActivity(MyGiftListActivity.class).setup().get();
        List<Integer> saved = new ArrayList<>();

        PriceSetting.show(host, 1, (type, price) -> saved.add(price));
        choose(host, 2);
        PriceSetting.show(host, 2, (type, price) -> saved.add(price));
        choose(host, 1);

        assertTrue(TestBackend.await(() -> saved.size() == 2));
        GetUserInfo me = Screens.me();
        assertEquals(30, me.getVideoAnswerCharge().intValue());
        assertEquals(20, me.getAudioAnswerCharge().intValue());
        assertEquals(List.of(30, 20), saved);
    }

    /** Turns the wheel to that position and confirms. */
    private static void choose(MyGiftListActivity host, int position) {
        assertTrue(TestBackend.await(() -> Screens.dialog(host.getSupportFragmentManager(), SelectPriceDialog.TAG) != null));
        SelectPriceDialog dialog = (SelectPriceDialog) Screens.dialog(host.getSupportFragmentManager(), SelectPriceDialog.TAG);
        ((WheelPicker) dialog.getDialog().findViewById(R.id.wheel_price)).setSelectedItemPosition(position);
        dialog.getDialog().findViewById(R.id.confirm_button).performClick();
        Screens.idle();
    }
}
