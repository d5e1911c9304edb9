package com.pelsalio.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration formatting.
 */
public class DateUtils {

    /**
     * Age in whole years on today's date: the year difference, one less if this year's birthday
     * has not come yet. Month is 1-based. Never negative.
     */
    public static int calculateAge(int year, int month, int day) {
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        // Calendar months are 0-based; adding 1 compares them with the 1-based argument.
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        // A birth date in the future gives 0, not a negative age.
        return Math.max(age, 0);
    }

    /**
     * Formats a running duration: "HH:mm:ss" when showHour is true or it reaches an hour,
     * otherwise "mm:ss". E.g. 65000 ms gives "00:01:05" with hours, "01:05" without.
     */
    public static String getCountTimeString(long millis, boolean showHour) {
        // Negative durations count as 0, and part seconds are dropped, so 1999 ms shows "00:01".
        long seconds = Math.max(millis, 0) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (showHour || hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * Today's date as "yyyy-MM-dd".
     */
    public static String nowTimeToString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
