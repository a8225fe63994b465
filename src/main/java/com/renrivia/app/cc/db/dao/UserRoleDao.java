/*
 * Keeps one shared ORMLite DAO for UserRole rows, taken from the application's DataBaseHelper, and
 * offers insert, delete-all and lookup by user_id. Every method catches and prints its own
 * exceptions, so a failed call changes nothing and a failed lookup returns an empty list.
 */
package com.renrivia.app.cc.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.db.DataBaseHelper;
import com.renrivia.app.cc.model.UserRole;

import java.util.ArrayList;
import java.util.List;

public class UserRoleDao {

    private Context context;
    private DataBaseHelper helper;
    private Dao<UserRole, Integer> userRoleDao = null;
    private static UserRoleDao instance = null;


    private UserRoleDao() {
        try {
            // If the helper or DAO cannot be created, userRoleDao stays null, so later calls throw
            // inside their own try blocks and do nothing.
            helper = DataBaseHelper.getHelper(MobileApplication.getInstance());
            userRoleDao = helper.getDao(UserRole.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化实例
     */


    public static UserRoleDao getInstance() {

        // The instance is checked twice, before and after taking the class lock, so threads racing
        // on first use still create only one object.
        if (instance == null) {
            synchronized (UserRoleDao.class) {
                if (instance == null) {
                    instance = new UserRoleDao();
                }
            }
        }
        return instance;
    }


    /**
     * @param userRole 插入用户角色
     */
    public void insertUserRole(UserRole userRole) {
        try {
            userRoleDao.create(userRole);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除所有的用户角色
     */
    public void deleteUserRole() {
        try {
            // Loads every row and then deletes that whole list, emptying the table; any error is
            // printed and ignored.
            userRoleDao.delete(userRoleDao.queryForAll());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 查询方法
     * UserRole  list 按用户角色列表
     */

    public List<UserRole> getUserRole(int userId) {
        List<UserRole> roles = new ArrayList<>();
        try {
            // Filters on the user_id column; if the query throws, the empty list made above is
            // returned rather than null.
            roles = userRoleDao.queryBuilder().where().eq("user_id", userId).query();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return roles;
    }

}
