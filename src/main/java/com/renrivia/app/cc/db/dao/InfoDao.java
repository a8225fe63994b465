/*
 * Keeps the login record behind a lazily built singleton around an ORMLite dao. The dao is fetched
 * through MobileApplication.getInstance, so first use must come after the application's onCreate.
 * Each setter re-reads the row with getInfo, changes one field and writes the row back through
 * update. Every such call therefore costs a query and an update and acts on what is stored at that
 * moment. Flags are kept as the strings "true" and "false".
 */
package com.renrivia.app.cc.db.dao;

import com.j256.ormlite.dao.Dao;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.db.DataBaseHelper;
import com.renrivia.app.cc.model.Info;

import java.util.List;

/**
 * Singleton wrapper around the Info table: the one stored login record (name, password, tcp
 * connection id and the login / link flags). Every setter works on the first row; with no row
 * they change nothing. Database errors are printed and swallowed.
 */
public class InfoDao {

    private DataBaseHelper helper;
    private Dao<Info, Integer> infoDao = null;
    private static InfoDao instance = null;

    private InfoDao() {
        try {
            helper = DataBaseHelper.getHelper(MobileApplication.getInstance());
            infoDao = helper.getInfoDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static InfoDao getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (InfoDao.class) {
                if (instance == null) {
                    instance = new InfoDao();
                }
            }
        }
        return instance;
    }

    /**
     * 保存登录信息；旧的记录先删掉，表里只留这一行
     */
    public void insertInfoToDao(Info info) {
        try {
            // Deleting all existing rows first leaves the saved record as the only row for getInfo
            // to find. Delete and create share one try, so a failed delete also skips the create.
            infoDao.delete(infoDao.queryForAll());
            infoDao.create(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录信息；没有时返回 null
     */
    public Info getInfo() {
        try {
            List<Info> list = infoDao.queryForAll();
            // Only the first row is read; an empty table or a failed query gives null.
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * tcp 登录成功后服务器给的连接 id；没有时返回 ""
     */
    public String getConnectionId() {
        Info info = getInfo();
        // A stored null id is reported as an empty string, so callers need not check for null.
        if (info != null && info.connectionId != null) {
            return info.connectionId;
        }
        return "";
    }

    public void saveConnectionId(String connectionId) {
        Info info = getInfo();
        if (info != null) {
            info.connectionId = connectionId;
            update(info);
        }
    }

    /**
     * "true" 表示密码已失效（登录失败、被禁等），不能再用它自动登录
     */
    public void saveIsChangePW(String isChange) {
        Info info = getInfo();
        if (info != null) {
            info.isChangePassWord = isChange;
            update(info);
        }
    }

    /**
     * 标记这次登录成功，断网恢复后可自动重新登录
     */
    public void setLoginStateToSuccess() {
        Info info = getInfo();
        if (info != null) {
            info.isSucceed = "true";
            update(info);
        }
    }

    public void setTcpLink() {
        Info info = getInfo();
        if (info != null) {
            info.isTcpLink = "true";
            update(info);
        }
    }

    public void setTcpNoLink() {
        Info info = getInfo();
        if (info != null) {
            info.isTcpLink = "false";
            update(info);
        }
    }

    private void update(Info info) {
        try {
            infoDao.update(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
