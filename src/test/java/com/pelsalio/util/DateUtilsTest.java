/*
 * Checks DateUtils against the running clock: the age for a birthday set relative to today, the
 * share date as today in yyyy-MM-dd under Locale.US, and the timer text for 65 seconds with and
 * without hours.
 */
package com.pelsalio.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The age the birthday picker reports, the date on the share poster and the call timer text.
 */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void ageCountsOnlyBirthdaysAlreadyReached() {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -20);
        // Calendar months count from 0, hence the +1 for the 1-based month calculateAge takes.
        assertEquals(20, DateUtils.calculateAge(birthday.get(Calendar.YEAR),
                birthday.get(Calendar.MONTH) + 1, birthday.get(Calendar.DAY_OF_MONTH)));
        // One day later puts this year's birthday at tomorrow, so the 20th year is not yet
        // complete and the age is 19.
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(19, DateUtils.calculateAge(birthday.get(Calendar.YEAR),
                birthday.get(Calendar.MONTH) + 1, birthday.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void shareDateAndTimerText() {
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime()),
                DateUtils.nowTimeToString());
        assertEquals("00:01:05", DateUtils.getCountTimeString(65 * 1000, true));
        assertEquals("01:05", DateUtils.getCountTimeString(65 * 1000, false));
    }
}
