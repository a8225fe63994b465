/*
 * Keeps one process-wide copy of the customer configuration, parsed from the JSON string stored
 * under "cache_cust" in the application cache. The constructor, refreshCache and getCustCacheData
 * each read that string and pass it to parseJson, which fills a CustCacheData through private
 * helpers for each nested list and map. The status and version getters read the parsed data and
 * return fixed defaults when it is missing. cleanCustCache drops the parsed data, so the next
 * getCustCacheData call rebuilds it from the cache.
 */
package com.renrivia.app.cc.utils;

import android.text.TextUtils;

import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.model.CustCacheData;
import com.renrivia.app.cc.model.Option;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户缓存工具
 */

public class CustCacheUtils {
    /**
     * Raw JSON from the last successful parse of the cached string.
     */
    private JSONObject custCache ;
    private static CustCacheUtils instance;
    /**
     * Stays null until a non-empty cached string parses; the getters treat null as no data.
     */
    private CustCacheData custCacheData;//ACache存进的对象
    /**
     *获取客户缓存数据,未加载时从缓存中解析
     */

    public  CustCacheData  getCustCacheData (){
        // This is a lazy reload. After cleanCustCache, the first call re-reads the cache. If the
        // string is missing, empty or not valid JSON, null is returned and the next call tries
        // again.
        if (custCacheData==null){
            String cache_cust = MobileApplication.cacheUtil.getAsString("cache_cust");
            if (cache_cust != null && !"".equals(cache_cust)) {
                try {
                    custCache = new JSONObject(cache_cust);

                    custCacheData =parseJson(custCache);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return custCacheData;
    }
    /**
     * Because the constructor parses, the first getInstance call already has data when the cache
     * holds a valid string.
     */
    private CustCacheUtils() {
        //初始化客户缓存对象
        String cache_cust = MobileApplication.cacheUtil.getAsString("cache_cust");
        if (cache_cust != null && !"".equals(cache_cust)) {
            try {
                custCache = new JSONObject(cache_cust);
                custCacheData =parseJson(custCache);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building an instance.
     */
    public static CustCacheUtils getInstance() {
        if (instance == null) {
            synchronized (CustCacheUtils.class) {
                if (instance == null) {
                    instance = new CustCacheUtils();
                }
            }
        }
        return instance;
    }

    public boolean hasStatusConfig(){
        try {
            // A null data field throws into the catch below and also gives false.
            if (custCacheData != null && custCacheData.data.statusConfig != null){
                return true;
            }else{
                return false;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Returns the configured colour for a status key. It returns "#999999" when the key is empty,
     * when nothing is parsed, or when the key has no config entry.
     */
    public String getStatusColor(String key) {
        if (TextUtils.isEmpty(key)) {
            return "#999999";
        }
        try {
            if (custCacheData != null && custCacheData.data.statusConfig != null) {
                // For an unknown key, get returns null and reading color throws the
                // NullPointerException caught below, so the grey default is returned.
                return custCacheData.data.statusConfig.get(key).color;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return "#999999";
    }

    /**
     * Returns the parsed verion field. When nothing is parsed, dereferencing custCacheData throws
     * and the empty-string fallback is used.
     */
    public String getVersion() {
        try {
            if (custCacheData.data != null)
               return  custCacheData.data.verion;
        } catch (NullPointerException e) {

        }
        return "";
    }
    /**
     * A key that is absent from the map returns null. A null key makes TreeMap throw, so it yields
     * "未知客户", as does having no parsed data.
     */
    public String getStatusStr(String key) {

        try {
            if (custCacheData != null && custCacheData.data.status!= null) {
                return custCacheData.data.status.get(key);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return "未知客户";
    }

    /**
     * 刷新客户缓存
     */
    public  void refreshCache(){
       //初始化客户缓存对象
        String cache_cust = MobileApplication.cacheUtil.getAsString("cache_cust");
        // Unlike getCustCacheData, this reparses even when data is already loaded. A missing or
        // empty string, or a JSONException, leaves the old data in place.
        if (cache_cust != null && !"".equals(cache_cust)) {
            try {
                custCache = new JSONObject(cache_cust);
                custCacheData =parseJson(custCache);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void cleanCustCache(){
        // Only the parsed data is dropped; the singleton stays. The getters return their defaults
        // until getCustCacheData or refreshCache loads the data again.
        custCacheData=null;
    }

    /**
     * 把 Map 内获取的值转为 Option 集合
     * @param statusMap
     * @return
     */
    public List<Option> getUpWindow_Map_to_Options(TreeMap<String,String> statusMap){
        // TreeMap iteration yields the options in ascending key order. Only name and key are set
        // on each option.
        List<Option>  options=new ArrayList<>();
        for (Map.Entry<String, String> entry : statusMap.entrySet()) {
            Option  option=new Option();
            option.name=entry.getValue();
            option.key =entry.getKey();
            options.add(option);
        }
        return options;
    }


    public List<Option> getUpWindow_List_to_Options(List<CustCacheData.DataBean.SourceBean> sources){
        // Keeps the order of sources, which must be non-null.
        List<Option>  options=new ArrayList<>();
        for (int i=0; i<sources.size();i++) {
            Option  option=new Option();
            option.name=sources.get(i).name;
            option.key =sources.get(i).key;
            options.add(option);
        }
        return options;
    }
    /**
     * parseJson  解析客户缓存数据
     * @param jo
     * @return
     */
    public CustCacheData parseJson(JSONObject jo) {
        // The opt readers return "", false or 0 for absent fields, and the helpers return empty
        // collections for absent arrays or objects. As a result, a missing key never throws here.
        CustCacheData cust = new CustCacheData();
        cust.data= new CustCacheData.DataBean();
        cust.data._id = jo.optString("_id");
        cust.data.account= jo.optString("account");
        cust.data.name= jo.optString("name");
        cust.data.call_popup=jo.optBoolean("call_popup");
        cust.data.unique_phone=jo.optBoolean("unique_phone");
        cust.data.unique_name=jo.optBoolean("unique_name");
        cust.data.custom_fields=getcustom_fields(jo.optJSONArray("custom_fields"));//这是一个列表
        cust.data.source=getSource(jo.optJSONArray("source"));//这是一个列表
        cust.data.call_type=jo.optString("call_type");
        cust.data.template_type=jo.optString("template_type");
        cust.data.create_user=jo.optString("create_user");
        cust.data.create_date=jo.optString("create_date");
        cust.data.last_modified=jo.optString("last_modified");
        cust.data.last_modified_user=jo.optString("last_modified_user");
        cust.data.maxCommon=jo.optInt("maxCommon");
        cust.data.status=getStatus(jo.optJSONObject("status"));//这是一个映射关系
        cust.data.stable_fields=getStable_fields(jo.optJSONArray("stable_fields"));//这是一个列表
        cust.data.version=jo.optString("version");
        cust.data.competitors=getComprtitors(jo.optJSONArray("competitors"));//这是一个列表
        cust.data.statusConfig=getStatusConfig(jo.optJSONObject("statusConfig"));// 这是一个映射关系
        cust.data.verion=jo.optString("verion");
        cust.data.displayFields=jo.optString("displayFields");
        return cust;
    }

    /**
     * statusConfig
     * @param optjo
     */
    private TreeMap<String,CustCacheData.DataBean.StatusConfigBean> getStatusConfig(JSONObject optjo) {
        // Entries whose value is not a JSON object are skipped. The kept entries are sorted by
        // key.
        TreeMap<String,CustCacheData.DataBean.StatusConfigBean> statusConfig= new TreeMap<>();
        if (optjo != null){
            Iterator<String> iterator = optjo.keys();
            while(iterator.hasNext()) {
                String key = iterator.next();
                JSONObject json =  optjo.optJSONObject(key);
                if(json !=null) {
                    CustCacheData.DataBean.StatusConfigBean bean = new CustCacheData.DataBean.StatusConfigBean();
                    bean.color = json.optString("color");
                    bean.status = json.optString("status");
                    statusConfig.put(key, bean);
                }
            }
        }
        return statusConfig;
    }

    /**
     * 获取竞争对手列表
     * @param optjo
     * @return
     */
    private List<CustCacheData.DataBean.CompetitorsBean> getComprtitors(JSONArray optjo) {
        List<CustCacheData.DataBean.CompetitorsBean> competitors=new ArrayList<>();
        if (optjo != null){
            for (int i = 0; i < optjo.length(); i++) {
                CustCacheData.DataBean.CompetitorsBean  bean = new CustCacheData.DataBean.CompetitorsBean  ();
                // The cast requires every element of the array to be a JSON object.
                JSONObject object = (JSONObject) optjo.opt(i);
                bean.key=object.optString("key");
                bean.name=object.optString("name");
                competitors.add(bean);
            }
        }

        return competitors;
    }

    /**
     * 获取固定属性列表
     * @param optjo
     * @return
     */
    private List<CustCacheData.DataBean.StableFieldsBean> getStable_fields(JSONArray optjo) {
        List<CustCacheData.DataBean.StableFieldsBean>   stable_fields=new ArrayList<>();
        if (optjo != null){
            for (int i = 0; i < optjo.length(); i++) {
                CustCacheData.DataBean.StableFieldsBean  bean = new CustCacheData.DataBean.StableFieldsBean ();
                // Each element must be a JSON object, as for competitors.
                JSONObject object = (JSONObject) optjo.opt(i);
                bean._id=object.optString("_id");
                bean.name=object.optString("name");
                bean.value=object.optString("value");
                bean.required=object.optString("required");
                bean.search=object.optBoolean("search");
                bean.noupdate=object.optBoolean("noupdate");
                bean.isShow=object.optBoolean("isShow");
                stable_fields.add(bean);
            }
        }
        return stable_fields;
    }
    /**
     * Copies every key with its value read as a string into a key-sorted map. A null object yields
     * an empty map.
     */
    private TreeMap<String, String> getStatus(JSONObject optjo) {
        TreeMap<String, String> status= new TreeMap<>();
        if (optjo != null){
            Iterator<String> iterator = optjo.keys();
            while(iterator.hasNext()) {
                String key = iterator.next();
                status.put(key, optjo.optString(key));
            }
        }
        return status;
    }

    /**
     * 获取来源
     * @param optjo
     * @return
     */
    private List<CustCacheData.DataBean.SourceBean> getSource(JSONArray optjo) {
        List<CustCacheData.DataBean.SourceBean> source=new ArrayList<>();
        if (optjo != null){
            for (int i = 0; i < optjo.length(); i++) {
                CustCacheData.DataBean.SourceBean  bean = new CustCacheData.DataBean.SourceBean ();
                // Each element must be a JSON object, as for competitors.
                JSONObject object = (JSONObject) optjo.opt(i);
                bean.key=object.optString("key");
                bean.name=object.optString("name");
                source.add(bean);
            }
        }
        return source;
    }

    /**
     * 获取自定义列表
     * @param optjo
     * @return
     */
    private List<CustCacheData.DataBean.CustomFieldsBean> getcustom_fields(JSONArray optjo) {
        List<CustCacheData.DataBean.CustomFieldsBean> cusList=new ArrayList<>();
        if (optjo != null){
            for (int i = 0; i < optjo.length(); i++) {
                CustCacheData.DataBean.CustomFieldsBean cusmsgBean = new CustCacheData.DataBean.CustomFieldsBean ();
                JSONObject object = (JSONObject) optjo.opt(i);
                cusmsgBean._id=object.optString("_id");
                cusmsgBean.type=object.optString("type");
                cusmsgBean.required=object.optString("required");
                cusmsgBean.noupdate=object.optBoolean("noupdate");
                cusmsgBean.name=object.optString("name");
                JSONObject obj=object.optJSONObject("choices");
                // Without a choices object, choices is left unassigned rather than set to an empty
                // map.
                if (obj != null){
                    cusmsgBean.choices= getChoices(obj);
                }
                cusmsgBean.saveLog=object.optBoolean("saveLog");
                cusmsgBean.mustFill=object.optString("mustFill");
                cusmsgBean.status=object.optString("status");
                // dic is built only when a dic object is present, and both of its fields are read
                // from that object.
                if (object.optJSONObject("dic") != null){
                    cusmsgBean.dic= new CustCacheData.DataBean.CustomFieldsBean.DicBean();
                    cusmsgBean.dic.isDic=object.optJSONObject("dic").optBoolean("isDic");
                    cusmsgBean.dic.dicId=object.optJSONObject("dic").optString("dicId");
                }
                cusList.add(cusmsgBean);
            }
        }
        return cusList;
    }

    /**
     * Performs the same key-to-string copy as getStatus, here for a custom field's choices.
     */
    private TreeMap<String,String> getChoices(JSONObject optjo) {
        TreeMap<String,String> choices=new TreeMap<>();
        if (optjo != null){
            Iterator<String> iterator = optjo.keys();
            while(iterator.hasNext()) {
                String key = iterator.next();
                choices.put(key, optjo.optString(key));
            }
        }
        return choices;
    }


}
