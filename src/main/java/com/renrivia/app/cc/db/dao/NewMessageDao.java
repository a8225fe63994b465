/*
 * Gives access to the session list table one row at a time by session id, with a helper that
 * clears a session's counters and one that empties the table. updateUnReadCount chains the others:
 * it looks the row up with getNewMsg, zeroes both counters in memory and writes the row back with
 * updateMsg. Nothing is written when the session has no row.
 */
package com.renrivia.app.cc.db.dao;

import com.j256.ormlite.dao.Dao;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.db.DataBaseHelper;
import com.renrivia.app.cc.model.WebchatData;

/**
 * Singleton wrapper around the WebchatData table: one row per session in the session list, keyed
 * by the session _id, holding its last message and unread counters. Database errors are printed
 * and swallowed.
 */
public class NewMessageDao {

    private DataBaseHelper helper;
    private Dao<WebchatData, Integer> newMessageDao = null;
    private static NewMessageDao instance = null;

    private NewMessageDao() {
        try {
            helper = DataBaseHelper.getHelper(MobileApplication.getInstance());
            newMessageDao = helper.getNewMessageDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static NewMessageDao getInstance() {
        if (instance == null) {
            synchronized (NewMessageDao.class) {
                if (instance == null) {
                    instance = new NewMessageDao();
                }
            }
        }
        return instance;
    }

    /**
     * 会话 sessionId 在列表里的记录；没有时返回 null
     */
    public WebchatData getNewMsg(String sessionId) {
        try {
            // queryForFirst gives the first matching row or null, so a missing session and a
            // failed query both reach callers as null.
            return newMessageDao.queryBuilder().where().eq("_id", sessionId).queryForFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void updateMsg(WebchatData webchatData) {
        try {
            // update writes the row whose id matches the object's id field; an object not yet in
            // the table is not inserted.
            newMessageDao.update(webchatData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开会话后清零它的未读数（unReadCount）和漏接数（leakNum，列表角标显示它）
     */
    public void updateUnReadCount(String sessionId) {
        WebchatData webchatData = getNewMsg(sessionId);
        if (webchatData != null) {
            webchatData.unReadCount = 0;
            webchatData.leakNum = 0;
            updateMsg(webchatData);
        }
    }

    /**
     * 删除所有会话记录
     */
    public void deleteAllMsgs() {
        try {
            newMessageDao.deleteBuilder().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
