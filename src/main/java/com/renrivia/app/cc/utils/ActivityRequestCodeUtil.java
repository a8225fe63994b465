/*
 * Integer codes for permission and activity requests, grouped in two inner classes;
 * QUERY_IMAGE_PATH reuses the READ_PHONE_STATE permission value rather than a literal of its own.
 */
package com.renrivia.app.cc.utils;

public class ActivityRequestCodeUtil {

    public class Permission {
        public static final int READ_PHONE_STATE = 0x1234;
    }

    public class RequestCode {
        public static final int NOTIFICATION_READ_RESULT = 0x1111;
        public static final int QUERY_IMAGE_PATH = Permission.READ_PHONE_STATE;
        public static final int QUEUE_SEARCH = 0x5555;
        public static final int CUSTOMER_SELECT_AGENT = 0x2222;
        public static final int CUSTOMER_NEW_CONTACT_PLAN = 0x2222;
        public static final int CUSTOMER_EDIT_CONTACT_PLAN = 0x3333;
        public static final int CHAT_QUICK_REPLY = 0x4444;
    }
}
