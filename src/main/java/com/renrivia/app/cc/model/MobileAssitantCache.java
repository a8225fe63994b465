/*
 * Process-wide cache of agents, queues, option trees, departments and roles, each held in a map
 * keyed by id. The agent, option, department and role accessors fill their maps lazily. When a map
 * is empty, the accessor reads a JSON string from the disk cache under a fixed key, parses it with
 * MobileAssitantParser into a list, turns the list into a map, and installs that map on the
 * singleton. The setters replace whole maps instead of merging, and later reads reuse what was
 * installed.
 */
package com.renrivia.app.cc.model;

import android.text.TextUtils;

import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.parser.MobileAssitantParser;
import com.renrivia.app.cc.utils.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 手机助手取MAAgent的单例模式
 */

public class MobileAssitantCache {

    private static MobileAssitantCache instance;
    private HashMap<String, MAQueue> queueMap = new HashMap<>();
    private HashMap<String, MAAgent> agentMap = new HashMap<>();
    private HashMap<String, MAOption> optionMap = new HashMap<>();
    private HashMap<String, Dept> deptMap = new HashMap<>();
    /**
     * LinkedHashMap keeps insertion order, so roles iterate in the order they were put in, unlike
     * the HashMaps above, whose order is unspecified.
     */
    private LinkedHashMap<String, RoleCache> roleMap = new LinkedHashMap<>();

    private MobileAssitantCache() {
    }

    /**
     * Creates the single instance on the first call. The constructor is private, so this is the
     * only way to obtain one.
     */
    public static MobileAssitantCache getInstance() {
        if (instance == null) {
            instance = new MobileAssitantCache();
        }
        return instance;
    }


    /**
     * 根据id获取maagent
     */
    public MAAgent getAgentById(String id) {
        // Goes through getAgentMap, so the disk cache is loaded first when the map is empty.
        // Returns null for an unknown id.
        return getAgentMap().get(id);
    }

    /**
     * 以list的形式获取maagent
     */
    public List<MAAgent> getAgents() {
        // The order follows HashMap iteration, not any sort, and an empty cache gives an empty
        // list.
        List<MAAgent> list = new ArrayList<>();
        for (String key : getAgentMap().keySet()) {
            list.add(getAgentMap().get(key));
        }
        return list;
    }

    public void setAgentMap(HashMap<String, MAAgent> agentMap) {
        this.agentMap = agentMap;
    }

    public HashMap<String, MAAgent> getAgentMap() {
        // Reloads only when the map is empty. If "cache_maagent" is missing or empty on disk, the
        // map stays empty and every later call reads the disk again.
        if (agentMap.size() == 0) {
            String cache_maagent = CacheUtils.instance.getAsString("cache_maagent");
            if (cache_maagent != null && !"".equals(cache_maagent)) {
                List<MAAgent> agents = MobileAssitantParser.getAgents(cache_maagent);
                HashMap<String, MAAgent> map = MobileAssitantParser.transformAgentData(agents);
                // Stores the map through the singleton, which is this object when reached via
                // getInstance, so the return below sees the new map.
                getInstance().setAgentMap(map);
            }
        }
        return agentMap;
    }

    public void setQueueMap(HashMap<String, MAQueue> map) {
        this.queueMap = map;
    }

    public void clear() {
        // Empties only the agent map. The option, department and role maps keep their entries, and
        // the next agent read reloads from the disk cache.
        agentMap.clear();
    }

    public void setOptionMap(HashMap<String, MAOption> optionMap) {
        this.optionMap = optionMap;
    }

    /**
     * 坐席选项树
     *
     * @param id
     * @return
     */
    public MAOption getMAOption(String id) {
        // Same lazy fill as for agents, but it reads "cache_option" through
        // MobileApplication.cacheUtil.
        if (optionMap.size() == 0) {
            String cachedOptions = MobileApplication.cacheUtil.getAsString("cache_option");
            if (cachedOptions != null && !"".equals(cachedOptions)) {
                List<MAOption> options = MobileAssitantParser.getOptions(cachedOptions);
                HashMap<String, MAOption> map = MobileAssitantParser.transformOptionData(options);
                getInstance().setOptionMap(map);
            }
        }
        if (optionMap != null) {
            for (String key : optionMap.keySet()) {
                // Finds the entry by its _id field with a linear scan rather than by map key.
                if (optionMap.get(key)._id.equals(id)) {
                    MAOption maOption = optionMap.get(key);
                    // Prunes the found tree in place before returning it. The cached MAOption
                    // itself loses the removed entries, so later calls see the pruned tree.
                    dealListData(maOption.options);
                    return maOption;
                }
            }
        }
        return null;
    }

    /**
     * Removes every entry whose state is "1" and recurses into the children of entries whose state
     * is "2". Entries with any other state keep their children untouched. The list is changed in
     * place, so it must be mutable.
     */
    public static void dealListData(List<Option> list) {
        for (int i = 0; i < list.size(); i++) {
            Option option = list.get(i);
            if (!TextUtils.isEmpty(option.state) && "1".equals(option.state)) {
                // Option does not override equals, so remove(Object) matches this exact object at
                // index i. The i-- stops the loop from skipping the element that slides into slot
                // i. For states [1, 1, 0], both "1" entries are removed and the "0" entry is kept.
                list.remove(option);
                i--;
            } else if ("2".equals(option.state)) {
                if (option.options != null && option.options.size() > 0) {
                    dealListData(option.options);
                }
            }
        }

    }

    /**
     * 获取部门缓存
     */
    public Dept getDeptById(String id) {
        // Goes through getDeptMap, so departments are loaded from disk first when the map is
        // empty; returns null for an unknown id.
        return getDeptMap().get(id);
    }

    public HashMap<String, Dept> getDeptMap() {
        // Same lazy fill under "cache_dept" via MobileApplication.cacheUtil. An empty or missing
        // string leaves the map empty for the next call to retry.
        if (deptMap.size() == 0) {
            String cachedDepts = MobileApplication.cacheUtil.getAsString("cache_dept");
            if (cachedDepts != null && !"".equals(cachedDepts)) {
                List<Dept> depts = MobileAssitantParser.getDeptss(cachedDepts);
                HashMap<String, Dept> map = MobileAssitantParser.transformDeptData(depts);
                getInstance().setDeptMap(map);
            }
        }
        return deptMap;
    }

    public void setDeptMap(HashMap<String, Dept> deptMap) {
        this.deptMap = deptMap;
    }


    // 角色缓存
    public MobileAssitantCache setRoleMap(LinkedHashMap<String, RoleCache> roleMap) {

        // Returns this so calls can be chained. Like the other setters, it replaces the map rather
        // than merging into it.
        this.roleMap = roleMap;
        return this;
    }

    public LinkedHashMap<String, RoleCache> getRoleMap() {
        // Loads from CacheUtils.instance under "cache_role" when the map is empty. The result is a
        // LinkedHashMap, so iteration follows the order entries were put into it.
        if (roleMap.size() == 0) {
            String cachedRoles = CacheUtils.instance.getAsString("cache_role");
            if (cachedRoles != null && !"".equals(cachedRoles)) {
                List<RoleCache> lists = MobileAssitantParser.getRoles(cachedRoles);
                LinkedHashMap<String, RoleCache> map = MobileAssitantParser.transformListToMap(lists);
                getInstance().setRoleMap(map);
            }
        }
        return roleMap;
    }
}
