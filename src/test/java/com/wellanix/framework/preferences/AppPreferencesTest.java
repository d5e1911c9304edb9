package com.wellanix.framework.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The default store as the app uses it: the login token and user id as strings, read flags as
 * booleans, with the caller's default when a key was never written.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void putValuesAreReadBackAndAbsentKeysGiveTheDefault() {
        AppPreferences preferences = AppPreferences.getDefault();
        assertEquals("", preferences.getString("userToken", ""));
        assertEquals("moyu", preferences.getString("umengChannel", "moyu"));
        assertFalse(preferences.getBoolean("seeMeMsg42", false));

        preferences.put("userToken", "token-1");
        preferences.put("seeMeMsg42", true);

        // Both ways of reaching the store see the same values.
        AppPreferences withContext = AppPreferences.getDefault(ApplicationProvider.getApplicationContext());
        assertEquals("token-1", withContext.getString("userToken", ""));
        assertTrue(withContext.getBoolean("seeMeMsg42", false));

        // Logging out clears the token by writing an empty one.
        withContext.put("userToken", "");
        assertEquals("", AppPreferences.getDefault().getString("userToken", "none"));
    }
}
