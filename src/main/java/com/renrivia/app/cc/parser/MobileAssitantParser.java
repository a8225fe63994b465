/*
 * Turns raw JSON answer bodies into typed lists, and those lists into maps keyed by id. Every
 * getter goes through getList with an array key and a Gson Type. getList falls back to an empty
 * ArrayList on any parse failure, so its result can go straight to the transform methods. The
 * transform methods only index: only the role map keeps list order, and a later entry with the
 * same _id replaces an earlier one.
 */
package com.renrivia.app.cc.parser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrivia.app.cc.model.AllWebchatData;
import com.renrivia.app.cc.model.Dept;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MAOption;
import com.renrivia.app.cc.model.MAQueue;
import com.renrivia.app.cc.model.RoleCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 手机助手接口回答的解析。
 * 缓存接口（common.getDicCache：agents、queues、options、depts、role）的列表在 "data" 数组里；
 * 会话列表（webchat.queryWebchatSession）在 "list" 数组里。数组缺失或格式不对时返回空列表。
 * transformXxx 把列表按 _id 做成 map。
 */
public class MobileAssitantParser {

    /**
     * One Gson instance serves all calls; Gson instances can be used from several threads at once.
     */
    private static final Gson gson = new Gson();

    public static List<MAAgent> getAgents(String body) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds MAAgent
        // objects instead of generic maps. Each getter follows this pattern with its own element
        // type.
        return getList(body, "data", new TypeToken<List<MAAgent>>() {
        }.getType());
    }

    public static List<MAQueue> getQueues(String body) {
        return getList(body, "data", new TypeToken<List<MAQueue>>() {
        }.getType());
    }

    public static List<MAOption> getOptions(String body) {
        return getList(body, "data", new TypeToken<List<MAOption>>() {
        }.getType());
    }

    public static List<Dept> getDeptss(String body) {
        return getList(body, "data", new TypeToken<List<Dept>>() {
        }.getType());
    }

    public static List<RoleCache> getRoles(String body) {
        return getList(body, "data", new TypeToken<List<RoleCache>>() {
        }.getType());
    }

    public static List<AllWebchatData> getAllWebChatData(String body) {
        return getList(body, "list", new TypeToken<List<AllWebchatData>>() {
        }.getType());
    }

    /**
     * Example: agents with _id a, b, a give a map of two entries, where a points to the third
     * agent. A null _id becomes the null key of the HashMap.
     */
    public static HashMap<String, MAAgent> transformAgentData(List<MAAgent> agents) {
        HashMap<String, MAAgent> map = new HashMap<>();
        for (MAAgent agent : agents) {
            map.put(agent._id, agent);
        }
        return map;
    }

    public static HashMap<String, MAQueue> transformQueueData(List<MAQueue> queues) {
        HashMap<String, MAQueue> map = new HashMap<>();
        for (MAQueue queue : queues) {
            map.put(queue._id, queue);
        }
        return map;
    }

    public static HashMap<String, MAOption> transformOptionData(List<MAOption> options) {
        HashMap<String, MAOption> map = new HashMap<>();
        for (MAOption option : options) {
            map.put(option._id, option);
        }
        return map;
    }

    public static HashMap<String, Dept> transformDeptData(List<Dept> depts) {
        HashMap<String, Dept> map = new HashMap<>();
        for (Dept dept : depts) {
            map.put(dept._id, dept);
        }
        return map;
    }

    /**
     * 角色按回答里的顺序放入 LinkedHashMap
     */
    public static LinkedHashMap<String, RoleCache> transformListToMap(List<RoleCache> roles) {
        // A repeated _id keeps its first position in iteration order but takes the later value.
        LinkedHashMap<String, RoleCache> map = new LinkedHashMap<>();
        for (RoleCache role : roles) {
            map.put(role.get_id(), role);
        }
        return map;
    }

    private static <T> List<T> getList(String body, String key, Type type) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            // optJSONArray gives null both when the key is missing and when its value is not an
            // array, as in {"data":{}}. Either case ends in the empty list below.
            JSONArray array = jsonObject.optJSONArray(key);
            if (array != null) {
                // The array is written back to a string so Gson can parse it with the requested
                // Type. Entries Gson cannot map throw a RuntimeException such as
                // JsonSyntaxException, which is caught below.
                List<T> list = gson.fromJson(array.toString(), type);
                if (list != null) {
                    return list;
                }
            }
        } catch (JSONException e) {
            // Thrown when the body is not a JSON object, for example a bare array or plain text.
            e.printStackTrace();
        } catch (RuntimeException e) {
            // Gson 解析不了的条目
            e.printStackTrace();
        }
        // Returns a new list each time, so a caller can modify it without affecting other results.
        return new ArrayList<>();
    }
}
