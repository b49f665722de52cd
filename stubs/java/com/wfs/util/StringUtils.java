/*
 * Stand-in for com.wfs.util.StringUtils of the private "wfs" utility library (not served by any
 * registry). Written from its callers: isEmpty and isMobiolePhoneNumber (the library's spelling).
 */
package com.wfs.util;

import java.util.regex.Pattern;

public class StringUtils {

    /** Mainland China mobile numbers: 11 digits, "1" then a carrier digit 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private StringUtils() {
    }

    /**
     * True for null, "" and text made only of blanks (spaces, tabs, line breaks).
     */
    public static boolean isEmpty(String input) {
        if (input == null) {
            return true;
        }
        for (int i = 0; i < input.length(); i++) {
            if (!Character.isWhitespace(input.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the text (surrounding blanks ignored) is an 11-digit mainland mobile number.
     */
    public static boolean isMobiolePhoneNumber(String phone) {
        if (isEmpty(phone)) {
            return false;
        }
        return MOBILE.matcher(phone.trim()).matches();
    }
}
