/*
 * Builds a BottomTabView directly into a bare FragmentActivity. One test selects a tab in code,
 * then taps another, and expects only the tap to reach the listener. The other signs a user in,
 * adds an unread notice for them, then marks it read through its stored flag, and watches the
 * messages badge appear and then go away.
 */
package com.pelsalio.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelsalio.TestBackend;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer.UserRef;

/**
 * The home screen's bottom bar: which tab is selected, what a tap reports, and the messages dot.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomTabViewTest {
    /**
     * The tab views in index order, so TABS[i] is the view for the index that selectTab takes and
     * the listener reports.
     */
    private static final int[] TABS = {R.id.view_home, R.id.view_circle, R.id.view_msg, R.id.view_mine};

    private BottomTabView tabs;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        tabs = new BottomTabView(activity, null);
        activity.setContentView(tabs);
    }

    @Test
    public void selectingAndTappingTabs() {
        List<Integer> taps = new ArrayList<>();
        tabs.setListener(taps::add);

        // Selecting from code moves the highlight but does not call the listener, hence the empty
        // list right after.
        tabs.selectTab(2);
        assertSelected(2);
        assertTrue(taps.isEmpty());

        tabs.findViewById(R.id.view_circle).performClick();
        assertSelected(1);
        assertEquals(Arrays.asList(1), taps);
    }

    @Test
    public void messagesDotFollowsUnreadNotices() {
        UserRef me = TestBackend.signIn(1, null, 0);
        // The notice id is kept because the read flag written further down is keyed by it.
        long notice = TestBackend.start().addNotice(me.id, 0, "系统通知", "欢迎来到魔鱼", 0);

        tabs.refreshBadge();
        // The badge is checked through await, since it may be set some time after refreshBadge
        // returns.
        assertTrue(TestBackend.await(() -> tabs.msgBadge.getVisibility() == View.VISIBLE));

        // Writing true under "systemMsg" plus the notice id marks that notice read, so after a
        // refresh the badge is hidden.
        AppPreferences.getDefault().put("systemMsg" + notice, true);
        tabs.refreshBadge();
        assertTrue(TestBackend.await(() -> tabs.msgBadge.getVisibility() == View.GONE));
    }

    private void assertSelected(int index) {
        for (int i = 0; i < TABS.length; i++) {
            // Every tab is checked, so the assertion fails both when the wanted tab is off and
            // when any other tab is on.
            assertEquals(i == index, tabs.findViewById(TABS[i]).isSelected());
        }
    }
}
