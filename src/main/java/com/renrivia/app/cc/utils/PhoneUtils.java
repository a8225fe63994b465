package com.renrivia.app.cc.utils;

/**
 * Phone number display helpers.
 */
public class PhoneUtils {

    /**
     * Masks the middle of a phone number with four stars, keeping its length readable:
     * "13812345678" gives "138****5678", "12345678" gives "12****78". Numbers shorter than 7
     * characters keep only their first and last character, e.g. "12345" gives "1****5".
     * Null or empty gives "".
     */
    public static String getHiddenPhone(String phone) {
        if (phone == null || phone.length() == 0) {
            return "";
        }
        int length = phone.length();
        if (length == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        if (length >= 7) {
            int mid = length / 2;
            return phone.substring(0, mid - 2) + "****" + phone.substring(mid + 2);
        }
        if (length <= 2) {
            return phone.substring(0, 1) + "****";
        }
        return phone.charAt(0) + "****" + phone.charAt(length - 1);
    }
}
