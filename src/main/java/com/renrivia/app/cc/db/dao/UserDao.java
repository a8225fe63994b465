/*
 * Keeps one shared access point to the ORMLite DAO for User rows. The first getInstance call
 * builds the instance, which fetches the DAO from DataBaseHelper using the application context.
 * Every other method works through that DAO. After insertUser, the user is read back with getUser
 * and removed with deleteUser.
 */
package com.renrivia.app.cc.db.dao;

import com.j256.ormlite.dao.Dao;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.db.DataBaseHelper;
import com.renrivia.app.cc.model.User;

import java.util.List;

/**
 * Singleton wrapper around the User table, which holds the one logged-in agent. Database errors
 * are printed and swallowed.
 */
public class UserDao {

    private DataBaseHelper helper;
    private Dao<User, Integer> userDao = null;
    private static UserDao instance = null;

    /**
     * If getting the helper or DAO throws, userDao stays null. Each later call then throws a
     * NullPointerException inside its own try, which the catch prints.
     */
    private UserDao() {
        try {
            helper = DataBaseHelper.getHelper(MobileApplication.getInstance());
            userDao = helper.getUserDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static UserDao getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops a second thread that waited on the lock from building another one.
        if (instance == null) {
            synchronized (UserDao.class) {
                if (instance == null) {
                    instance = new UserDao();
                }
            }
        }
        return instance;
    }

    /**
     * 保存登录的坐席；保存后 user.id 为本地主键
     */
    public void insertUser(User user) {
        try {
            userDao.create(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateUser(User user) {
        try {
            userDao.update(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有坐席记录
     */
    public void deleteUser() {
        try {
            // Deletes the rows returned by a full query, so the table is left with no agent.
            userDao.delete(userDao.queryForAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前登录的坐席（第一行）；没有登录过时返回 null。
     */
    public User getUser() {
        try {
            // Returns the first row the unordered query gives, so the result is only clear-cut
            // while the table holds one row.
            List<User> list = userDao.queryForAll();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
