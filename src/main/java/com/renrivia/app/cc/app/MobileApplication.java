/*
 * Keeps a process-wide handle to the application and builds shared helpers when the process
 * starts. instance is set before the helpers run, so anything they create that calls getInstance,
 * as the DAO constructors do, gets a non-null value.
 */
package com.renrivia.app.cc.app;

import android.app.Application;

import com.renrivia.app.cc.db.dao.ConfigDao;
import com.renrivia.app.cc.utils.CacheUtils;
import com.renrivia.app.cc.utils.Utils;

/**
 * 应用入口（清单里的 Application）。保存应用的 Context，供不在界面里的代码（dao、tcp、缓存）使用，
 * 并准备全局的文件缓存 cacheUtil。
 */
public class MobileApplication extends Application {

    private static MobileApplication instance;

    /**
     * 全局的文件缓存（坐席、技能组、客户模板、权限等接口数据），onCreate 里创建。
     */
    public static CacheUtils cacheUtil;

    public static MobileApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        cacheUtil = CacheUtils.getInstance(this);
        // 新消息提醒等开关：表里还没有记录时写入默认值（全部打开）
        ConfigDao.getInstance().init();
    }
}
