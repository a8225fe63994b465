/*
 * Static helpers that flatten option trees and JSON objects into key-sorted String maps and find
 * the largest value in an integer map. Each method works only on its arguments and keeps no state.
 */
package com.renrivia.app.cc.utils;

import com.renrivia.app.cc.model.Option;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 集合工具类
 */

public class CollectionUtils {

    /**
     * 把 Option 及其子 Option 的 key/name 递归放入 map
     * @param map
     * @param list
     */
    public static void dealListData(TreeMap<String,String> map ,List<Option> list){
        // Walks depth-first, so a parent's entry goes in before its children's, and a later option
        // with the same key overwrites the earlier name. Both map and list must be non-null.
        for (Option data : list) {
            map.put(data.key, data.name);
            if (data.options != null && data.options.size() > 0) {
                dealListData(map ,data.options);
            }
        }
    }


    /**
     * 将jsonobect转换成map(参数只为jsonobject)
     *
     * @param jsonObject
     * @return
     */
    public static TreeMap<String, String> JsonObjectToHashMap(JSONObject jsonObject) {
        TreeMap<String, String> data = new TreeMap<>();
        Iterator it = jsonObject.keys();
        while (it.hasNext()) {
            String key = it.next().toString();
            String value = null;
            try {
                // If reading the value fails, the key is still added, mapped to null.
                value = jsonObject.get(key).toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            data.put(key, value);
        }
        return data;
    }

    /**
     * @param map Map<Integer,Integer>
     * @return Object
     * @Title:getMaxValue
     * @Description: 获取map中value的最大值
     */
    public static Object getMaxValue(Map<Integer, Integer> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        int size = map.size();
        // Sorts a copy of the values in ascending order and takes the last one. For example,
        // values 5, 9 and 2 sort to 2, 5, 9, and 9 is returned.
        Object[] obj = map.values().toArray();
        Arrays.sort(obj);
        return obj[size - 1];
    }

}
