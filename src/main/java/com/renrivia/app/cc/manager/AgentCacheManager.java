/*
 * Refreshes the agent cache for a session and records the server's agent version in the main_sp
 * preferences. getCacheVersion asks HttpManager for the dictionary cache version and parses the
 * JSON reply. On a Succeed reply it hands the agentVersion to processAgentCache, which subscribes
 * to the agent cache download. The version is written only after that download emits. Every
 * failure path, whether request, parsing or download, ends in onLoadFail.
 */
package com.renrivia.app.cc.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.listener.OnAgentCacheListener;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.ObservableUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class AgentCacheManager {

    /**
     * Shared by every call: each getCacheVersion call replaces it, and processAgentCache commits
     * through whichever editor was assigned last.
     */
    private static SharedPreferences.Editor mEditor;

    public static void getCacheVersion(final String _id, final OnAgentCacheListener listener){
        final SharedPreferences mSp = MobileApplication.getInstance().getSharedPreferences("main_sp", Context.MODE_PRIVATE);
        mEditor = mSp.edit();
        // onFailed covers only the request itself failing; parse errors and unsuccessful replies
        // are handled inside onSuccess.
        HttpManager.getInstance().getDicCacheVersion(_id, new ResponseListener() {
            @Override
            public void onFailed() {
                listener.onLoadFail();
            }

            @Override
            public void onSuccess(String response) {
                Loger.dTag("缓存版本号：" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // When Succeed is false, or the Succeed field is missing, onLoadFail is reported.
                    boolean succeed = object.getBoolean("Succeed");
                    if (succeed){
                        // A reply with Succeed true but no data object throws JSONException here
                        // and ends in onLoadFail.
                        JSONObject jsonObject = object.getJSONObject("data");
                        // Starts empty, so a data object without agentVersion still leads to a
                        // download, and "" is stored as the version once that download emits.
                        String agentVersion = "";
                        try {
                            agentVersion = jsonObject.getString("agentVersion");
                        } catch (Exception ignored){
                        }
                        String lV = mSp.getString("agentVersion", "");
                        processAgentCache(agentVersion, lV, _id, listener);
                    } else {
                        listener.onLoadFail();
                    }
                } catch (JSONException e) {
                    listener.onLoadFail();
                }
            }
        });
    }

    /**
     * Downloads the agent cache regardless of the two versions. A failed download reports
     * onLoadFail.
     */
    private static void processAgentCache(final String agentVersion, String lV, String _id, final OnAgentCacheListener listener){
        Loger.dTag("版本号发生改变，从网络加载坐席缓存");
        ObservableUtils.getAgentCacheObservable(_id)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Runs for each emitted string, and success is reported before the version
                        // is committed, so the listener still sees the old stored value if it
                        // reads the preference.
                        listener.onLoadSuccess();
                        mEditor.putString("agentVersion", agentVersion);
                        mEditor.commit();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        listener.onLoadFail();
                    }
                });
    }
}
