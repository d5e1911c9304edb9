package com.wellanix.framework.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The phone-number check the phone login runs before it asks for a code.
 */
public class RegexUtilTest {

    @Test
    public void acceptsMobileNumbersOnly() {
        // Eleven digits with a prefix the check knows are accepted.
        assertTrue(RegexUtil.checkPhoneNumberLegality("13812345678"));
        assertTrue(RegexUtil.checkPhoneNumberLegality("19900001111"));

        assertFalse(RegexUtil.checkPhoneNumberLegality("1381234567"));    // 10 digits
        assertFalse(RegexUtil.checkPhoneNumberLegality("12812345678"));   // no such prefix
        assertFalse(RegexUtil.checkPhoneNumberLegality("1381234567a"));
        // Empty and null are rejected rather than throwing.
        assertFalse(RegexUtil.checkPhoneNumberLegality(""));
        assertFalse(RegexUtil.checkPhoneNumberLegality(null));
    }
}
