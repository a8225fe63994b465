package com.renrivia.app.cc.utils;

import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.ui.customerpage.views.NumberTextView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 坐席权限判断。The permission codes come from the login answer (Authority.limit_in), which
 * LoginActivity keeps in the app cache under "userLimit" as a JSON array of strings.
 */
public class UserInfoAuthUtils {

    /**
     * 隐藏客户电话号码
     */
    public static final String FUNC_HIDE_PHONE = "func_hide_customer_phone";
    /**
     * 在线咨询中可强拉（领取）他人的会话
     */
    public static final String FUNC_ROB_SESSION = "func_webchat_rob_session";

    public static boolean hasHidePhone() {
        return hasLimit(FUNC_HIDE_PHONE);
    }

    public static boolean hasRobSession() {
        return hasLimit(FUNC_ROB_SESSION);
    }

    /**
     * The number as the agent may see it: masked when phones are hidden for this agent.
     */
    public static String showPhoneNum(String phoneNum) {
        if (hasHidePhone()) {
            return convertPhoneNumToHide(phoneNum);
        }
        return phoneNum == null ? "" : phoneNum;
    }

    /**
     * Same masking as the customer detail texts: "13812345678" becomes "138****5678".
     */
    public static String convertPhoneNumToHide(String phoneNum) {
        return NumberTextView.convertPhoneNumToHide(phoneNum);
    }

    private static boolean hasLimit(String code) {
        if (MobileApplication.cacheUtil == null) {
            return false;
        }
        JSONArray array = MobileApplication.cacheUtil.getAsJSONArray("userLimit");
        if (array == null) {
            return false;
        }
        try {
            for (int i = 0; i < array.length(); i++) {
                if (code.equals(array.getString(i))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
