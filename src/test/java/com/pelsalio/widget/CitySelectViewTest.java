/*
 * Attaches a CitySelectView, checks that both wheels first read 北京市, then taps near the bottom
 * edge of the province wheel and checks that the city wheel now shows the first city ParseAreaUtil
 * lists for the newly shown province.
 */
package com.pelsalio.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelsalio.data.bean.ProvinceBean;
import com.pelsalio.util.ParseAreaUtil;
import com.wellanix.quickdevframework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The area picker: the city wheel always lists the cities of the province on the province wheel.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySelectViewTest {

    @Test
    public void turningTheProvinceWheelLoadsItsCities() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        CitySelectView view = new CitySelectView(activity, null);
        activity.setContentView(view);
        // Running the main looper's queued work lets the view lay out, so the wheel has a real
        // width and height before the tap coordinates are taken from them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市", view.getProvince());
        assertEquals("北京市", view.getCity());

        // a tap near the bottom of the province wheel steps down to a province further on
        View wheel = view.findViewById(R.id.wheel_province);
        long now = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        // Height minus 1 is the last pixel row inside the wheel, the point farthest below its
        // centre.
        float y = wheel.getHeight() - 1;
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, a short press with no
        // movement.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        ParseAreaUtil areas = ParseAreaUtil.getInstance(activity);
        String province = view.getProvince();
        assertNotEquals("北京市", province);
        // parseCity takes a province id, so the shown province name is first matched against the
        // parsed provinces to find its id.
        for (ProvinceBean bean : areas.parseAreaProvince()) {
            if (bean.getName().equals(province)) {
                // get(0) is the first city of that province, the one the city wheel should show
                // after the province changes.
                assertEquals(areas.parseCity(bean.getId()).get(0).getName(), view.getCity());
            }
        }
    }
}
