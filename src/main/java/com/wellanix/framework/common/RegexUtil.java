package com.wellanix.framework.common;

import java.util.regex.Pattern;

/**
 * Format checks on user input.
 */
public final class RegexUtil {

    /**
     * A mainland China mobile number: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Only static checks; the class is not instantiated.
     */
    private RegexUtil() {
    }

    /**
     * Whether the text is a mobile number, e.g. "13812345678" passes while "12345678901",
     * "1381234567" and null do not. Surrounding blanks are not accepted.
     */
    public static boolean checkPhoneNumberLegality(String phoneNumber) {
        // Null is checked first, since matcher cannot take it.
        return phoneNumber != null && PHONE_NUMBER.matcher(phoneNumber).matches();
    }
}
