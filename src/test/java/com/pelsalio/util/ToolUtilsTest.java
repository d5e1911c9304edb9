/*
 * Checks how version names map to version codes, with worked cases and the 0 given for empty or
 * null input.
 */
package com.pelsalio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellanix.quickdevframework.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The update check compares the server's version name, through versionToCode, with this build's
 * version code 10105.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolUtilsTest {

    @Test
    public void versionNamesBecomeVersionCodes() {
        assertEquals(BuildConfig.VERSION_CODE, ToolUtils.versionToCode(BuildConfig.VERSION_NAME));
        assertTrue(10105 < ToolUtils.versionToCode("1.1.6"));
        // Each part takes two decimal places: 1.2 is 1×10000 + 2×100 + 0, with the missing third
        // part counted as 0, and v2.0.1 gives 20001 once the leading v is dropped.
        assertEquals(10200, ToolUtils.versionToCode("1.2"));
        assertEquals(20001, ToolUtils.versionToCode("v2.0.1"));
        assertEquals(0, ToolUtils.versionToCode(""));
        assertEquals(0, ToolUtils.versionToCode(null));
    }
}
