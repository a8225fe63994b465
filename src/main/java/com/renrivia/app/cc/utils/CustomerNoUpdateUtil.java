/*
 * Answers edit-permission questions from the "userLimit" JSON array in the application cache,
 * where a listed function code means the action is forbidden. Each method re-reads the array on
 * every call, so cache changes take effect immediately. The owner, status and increase checks
 * return true only when both their own code and the general customer-field code are present.
 */
package com.renrivia.app.cc.utils;

import com.renrivia.app.cc.app.MobileApplication;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 判断客户字段是否能够更改  true为不能更改
 */

public class CustomerNoUpdateUtil {

    private static JSONArray userLimitArray;

    public static Boolean notUpdateCustomer() {
        // If the array is missing, result stays false and editing is allowed.
        userLimitArray = MobileApplication.cacheUtil.getAsJSONArray("userLimit");
        Boolean result = false;
        if (userLimitArray != null) {
            try {
                for (int i = 0; i < userLimitArray.length(); i++) {
                    // The loop does not stop at a match. A JSONException aborts it, but any true
                    // already found is kept.
                    if ("func_not_update_customer_fields".equals(userLimitArray.getString(i))) {
                        result = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static Boolean notUpdateCustomerOwner() {
        userLimitArray = MobileApplication.cacheUtil.getAsJSONArray("userLimit");
        Boolean result = false;
        if (userLimitArray != null) {
            try {
                for (int i = 0; i < userLimitArray.length(); i++) {
                    if ("func_not_allow_user_edit_owner".equals(userLimitArray.getString(i))) {
                        result = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // notUpdateCustomer reads the array again. For example, a list holding only the owner code
        // returns false here.
        return notUpdateCustomer() && result;
    }

    public static Boolean notUpdateCustomerState() {
        userLimitArray = MobileApplication.cacheUtil.getAsJSONArray("userLimit");
        Boolean result = false;
        if (userLimitArray != null) {
            try {
                for (int i = 0; i < userLimitArray.length(); i++) {
                    if ("func_not_update_customer_status".equals(userLimitArray.getString(i))) {
                        result = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return notUpdateCustomer() && result;
    }

    public static Boolean notUpdateCustomerIncrease() {
        userLimitArray = MobileApplication.cacheUtil.getAsJSONArray("userLimit");
        Boolean result = false;
        if (userLimitArray != null) {
            try {
                for (int i = 0; i < userLimitArray.length(); i++) {
                    if ("func_not_update_customer_increase".equals(userLimitArray.getString(i))) {
                        result = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return notUpdateCustomer() && result;
    }

}
