/*
 * Validates a mobile number with one anchored regular expression after rejecting null or empty
 * text.
 */
package com.prinelio.friendread.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks mainland China mobile numbers: 11 digits, starting with 1 and a second digit of 3 to 9.
 */
public final class PhoneNumberValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneNumberValidator() {
    }

    public static boolean isValid(String phone) {
        // matches() needs the whole string to fit, so "13912345678" passes while text with spaces
        // or a +86 prefix fails.
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }
}
