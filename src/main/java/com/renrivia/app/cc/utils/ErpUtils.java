/*
 * Turns a JSON object that maps keys to status names into Option lists, and looks up the current
 * status name for a key.
 */
package com.renrivia.app.cc.utils;

import com.renrivia.app.cc.model.Option;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ErpUtils {

    /**
     * Creates one Option per key, in the order of the JSONObject key iterator. A key whose value
     * getString rejects is skipped, because it.next() has already consumed that key before the
     * exception is swallowed.
     */
    public static List<Option> getStatusDatas(JSONObject jo) {
        List<Option> dataList = new ArrayList<>();
        Iterator<String> it = jo.keys();
        while (it.hasNext()) {
            try {
                Option option = new Option();
                String key = it.next();
                option.name = jo.getString(key);
                option.key = key;
                dataList.add(option);
            } catch (Exception ignored) {
            }
        }
        return dataList;
    }

    /**
     * Builds the same kind of list as getStatusDatas, with the same skipping rule.
     */
    public static List<Option> getStatusDatasAll(JSONObject jo) {
        List<Option> dataList = new ArrayList<>();
        Iterator<String> it = jo.keys();
        while (it.hasNext()) {
            try {
                Option option = new Option();
                String key = it.next();
                option.name = jo.getString(key);
                option.key = key;
                dataList.add(option);
            } catch (Exception ignored) {
            }
        }
        return dataList;
    }

    private static boolean isEnabled(String key, JSONObject jo) {
        Boolean is_enabled = false;
        try {
            is_enabled = jo.getJSONObject(key).getString("status").equals("enabled");
        } catch (Exception ignored) {
        }
        return is_enabled;
    }

    /**
     * Falls back to the key itself. For example, with {"a":"Open"}, key "a" gives "Open" and key
     * "b" gives "b".
     */
    public static String getNowStatus(JSONObject jo, String customerStateKey) {
        String result = customerStateKey;
        try {
            result = jo.getString(customerStateKey);
        } catch (Exception ignored) {
        }
        return result;
    }

}
