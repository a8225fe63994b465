/*
 * Returns the "_id" of the cached customer configuration, but only while MobileAssitantCache holds
 * a non-empty agent map.
 */
package com.renrivia.app.cc.utils;

import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.model.MobileAssitantCache;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerUtils {

    /**
     * Returns "" when the agent map is null or empty, when the cached string is missing or empty,
     * when the JSON is invalid, or when it has no "_id".
     */
    public static String getDbType() {
        if (MobileAssitantCache.getInstance().getAgentMap() != null &&
                MobileAssitantCache.getInstance().getAgentMap().size() > 0) {
            String cache_cust = MobileApplication.cacheUtil.getAsString("cache_cust");
            if (cache_cust != null && !"".equals(cache_cust)) {
                try {
                    JSONObject jo = new JSONObject(cache_cust);
                    return jo.getString("_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

}
