/*
 * Opens the app's SQLite database through ORMLite, creating one table per model class on first
 * open and dropping and recreating all of them when the version number rises. getHelper hands out
 * one shared helper. Each getter builds its Dao on first use and caches it, so repeated calls
 * reuse the same Dao. close shuts the connection and clears those caches, so the next getter call
 * asks ORMLite for a new Dao.
 */
package com.renrivia.app.cc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.renrivia.app.cc.model.Config;
import com.renrivia.app.cc.model.Info;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.model.UserRole;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.model.WebchatData;

import java.sql.SQLException;

public class DataBaseHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * Raising this number makes the next open run onUpgrade, which wipes every row in all six
	 * tables.
	 */
	private static final int DATABASE_VERSION = 27;
	private static final String DATABASE_NAME = "qmoor.db";

	/**
	 * Set once by getHelper and never cleared, not even by close.
	 */
	private static DataBaseHelper instance = null;

	/**
	 * 各种需要获取的dao
	 */
	private Dao<User, Integer> userDao = null;
	private Dao<UserRole, Integer> userRoleDao = null;
	private Dao<Info, Integer> infoDao = null;
	private Dao<WebChatMessage, Integer> messageDao = null;
	private Dao<WebchatData, Integer> newMessageDao = null;
	private Dao<Config, Integer> configDao = null;

	private DataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqliteDatabase,
			ConnectionSource connectionSource) {
		// Any failure is only printed, so tables created before the failing one stay and the later
		// ones are skipped.
		try {
			TableUtils.createTable(connectionSource, User.class);
			TableUtils.createTable(connectionSource, UserRole.class);
			TableUtils.createTable(connectionSource, Info.class);
			TableUtils.createTable(connectionSource, WebChatMessage.class);
			TableUtils.createTable(connectionSource, WebchatData.class);
			TableUtils.createTable(connectionSource, Config.class);

			userDao = getUserDao();
			userRoleDao = getUserRoleDao();
			infoDao = getInfoDao();
			messageDao = getMessageDao();
			newMessageDao = getNewMessageDao();
			configDao = getConfigDao();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqliteDatabase,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {

		try {
			// 升级时删除所有表后重建
			TableUtils.dropTable(connectionSource, User.class, true);
			TableUtils.dropTable(connectionSource, UserRole.class, true);
			TableUtils.dropTable(connectionSource, Info.class, true);
			TableUtils.dropTable(connectionSource, WebChatMessage.class, true);
			TableUtils.dropTable(connectionSource, WebchatData.class, true);
			TableUtils.dropTable(connectionSource, Config.class, true);

			// Reusing onCreate keeps the schema in one place; the old and new version numbers play
			// no part.
			onCreate(sqliteDatabase, connectionSource);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ---------------------------------------- 获取 ----------------------------------------

	public Dao<User, Integer> getUserDao() throws SQLException {
		// Built on first use and reused until close resets it to null.
		if (userDao == null) {
			userDao = getDao(User.class);
		}
		return userDao;
	}

	public Dao<UserRole, Integer> getUserRoleDao() throws SQLException {
		if (userRoleDao == null) {
			userRoleDao = getDao(UserRole.class);
		}
		return userRoleDao;
	}

	public Dao<Info, Integer> getInfoDao() throws SQLException {
		if (infoDao == null) {
			infoDao = getDao(Info.class);
		}
		return infoDao;
	}

	public Dao<WebChatMessage, Integer> getMessageDao() throws SQLException {
		if (messageDao == null) {
			messageDao = getDao(WebChatMessage.class);
		}
		return messageDao;
	}

	public Dao<WebchatData, Integer> getNewMessageDao() throws SQLException {
		if (newMessageDao == null) {
			newMessageDao = getDao(WebchatData.class);
		}
		return newMessageDao;
	}

	public Dao<Config, Integer> getConfigDao() throws SQLException {
		if (configDao == null) {
			configDao = getDao(Config.class);
		}
		return configDao;
	}

	public static DataBaseHelper getHelper(Context context) {
		synchronized (DataBaseHelper.class) {
			// Both checks run inside the same class lock, so exactly one helper is built; the
			// context passed by the first caller is the one kept, and later contexts are ignored.
			if (instance == null) {
				synchronized (DataBaseHelper.class) {
					if (instance == null)
						instance = new DataBaseHelper(context);
				}
			}
			return instance;
		}
	}

	@Override
	public void close() {
		// Clearing the cached Daos after the superclass closes stops later getters from returning
		// Daos tied to the closed connection.
		super.close();
		userDao = null;
		userRoleDao = null;
		infoDao = null;
		messageDao = null;
		newMessageDao = null;
		configDao = null;
	}
}
