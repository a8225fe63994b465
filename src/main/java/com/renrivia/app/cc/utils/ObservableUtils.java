/*
 * Builds RxJava observables that fetch reference data from HttpManager: options, agents,
 * customers, queues, departments and roles. As a side effect on each emitted response, most of
 * them parse it into MobileAssitantCache and store the raw JSON string in a disk cache. Every
 * observable subscribes on the io scheduler and passes the raw response on to subscribers
 * unchanged. Nothing is requested or cached until something subscribes. JSON errors are printed
 * and swallowed, so a bad response does not end the stream.
 */
package com.renrivia.app.cc.utils;

import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.model.Dept;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MAOption;
import com.renrivia.app.cc.model.MAQueue;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.model.RoleCache;
import com.renrivia.app.cc.parser.MobileAssitantParser;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ObservableUtils {

    /**
     * 同步option缓存
     */
    public static Observable<String> getOptionCacheObservable(String sessionId) {
        // The response string is stored under cache_option as is, while the in-memory option map
        // is replaced with its parsed form.
        return HttpManager.getInstance().getOptionCache(sessionId)
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The success flag gates both updates, so a failed response leaves the
                            // earlier maps and stored strings in place. getBoolean throws if the
                            // key is missing, which ends in the catch.
                            if (jsonObject.getBoolean("success")) {
                                HashMap<String,MAOption> optionHashMap = MobileAssitantParser.transformOptionData(MobileAssitantParser.getOptions(s));
                                MobileAssitantCache.getInstance().setOptionMap(optionHashMap);
                                // 缓存服务器返回的数据信息
                                MobileApplication.cacheUtil.put("cache_option", s);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 同步agent缓存
     */
    public static Observable<String> getAgentCacheObservable(String sessionId) {
        return HttpManager.getInstance().getAgentCache(sessionId)
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getBoolean("success")) {
                                HashMap<String, MAAgent> agentHashMap = MobileAssitantParser.transformAgentData(MobileAssitantParser.getAgents(s));
                                MobileAssitantCache.getInstance().setAgentMap(agentHashMap);
                                // Unlike the other methods, this writes through
                                // CacheUtils.instance instead of MobileApplication.cacheUtil.
                                CacheUtils.instance.put("cache_maagent", s);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).subscribeOn(Schedulers.io());
    }

    public static Observable<String> getCustCacheObservable(String sessionId) {
        // Customer data is not parsed into MobileAssitantCache. Only the first element of the data
        // array is stored.
        return HttpManager.getInstance().getCustomerCache(sessionId)
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getBoolean("success")) {
                                JSONArray cust_infos = jsonObject.getJSONArray("data");

                                // An empty data array stores nothing, leaving any earlier
                                // cache_cust entry untouched.
                                if (cust_infos.length() != 0) {
                                    // The expiry passed below is 3600 * 24 * 99 = 8,553,600
                                    // seconds.
                                    String json = cust_infos.getJSONObject(0).toString();
                                    // 缓存服务器返回的第一条客户数据，有效期99天
                                    MobileApplication.cacheUtil.put("cache_cust", json, 3600 * 24 * 99);
                                }
                            }
                        } catch (Exception e) {
                            // This catch takes any Exception, not just JSONException, so a failure
                            // in the cache put is swallowed too.
                            e.printStackTrace();
                        }
                    }
                }).subscribeOn(Schedulers.io());
    }

    public static Observable<String> getQueueCacheObservable(String sessionId) {
        return HttpManager.getInstance().getQueueCache(sessionId)
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getBoolean("success")) {
                                HashMap<String,MAQueue> map = MobileAssitantParser.transformQueueData(MobileAssitantParser.getQueues(s));
                                // Memory and disk are updated together, and only when success is
                                // true.
                                MobileAssitantCache.getInstance().setQueueMap(map);
                                MobileApplication.cacheUtil.put("cache_maqueue", s);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).subscribeOn(Schedulers.io());
    }

    public static Observable<String> getDeptCacheObservable(String sessionId) {
        return HttpManager.getInstance().getDeptCache(sessionId)
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // This endpoint's flag key is Succeed, capitalised, unlike the
                            // lowercase success checked elsewhere. getBoolean is case-sensitive,
                            // so a response carrying only success would throw and cache nothing.
                            if (jsonObject.getBoolean("Succeed")) {
                                HashMap<String,Dept> map = MobileAssitantParser.transformDeptData(MobileAssitantParser.getDeptss(s));
                                MobileAssitantCache.getInstance().setDeptMap(map);
                                MobileApplication.cacheUtil.put("cache_dept", s);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).subscribeOn(Schedulers.io());
    }

    public static Observable<String> getRoleCacheObservable(String sessionId) {
        return HttpManager.getInstance().getRoleCache(sessionId)
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getBoolean("success")) {
                                // Roles go into a LinkedHashMap, which keeps the insertion order
                                // that transformListToMap produces.
                                LinkedHashMap<String, RoleCache> map = MobileAssitantParser.transformListToMap(MobileAssitantParser.getRoles(s));
                                MobileAssitantCache.getInstance().setRoleMap(map);
                                MobileApplication.cacheUtil.put("cache_role", s);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).subscribeOn(Schedulers.io());
    }
}
