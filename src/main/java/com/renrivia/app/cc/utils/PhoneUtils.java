package com.renrivia.app.cc.utils;

import com.renrivia.app.cc.ui.customerpage.views.NumberTextView;

/**
 * Phone number display helpers.
 */
public class PhoneUtils {

    /**
     * The number with its middle masked, by the same rule as the customer detail texts:
     * "13812345678" gives "138****5678", "12345678" gives "12****78"; numbers shorter than 6
     * characters are shown as they are, and null gives "".
     */
    public static String getHiddenPhone(String phone) {
        return NumberTextView.convertPhoneNumToHide(phone);
    }
}
