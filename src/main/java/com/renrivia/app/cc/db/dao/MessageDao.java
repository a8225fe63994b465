package com.renrivia.app.cc.db.dao;

import com.j256.ormlite.dao.Dao;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.db.DataBaseHelper;
import com.renrivia.app.cc.model.WebChatMessage;

/**
 * The chat message table (WebChatMessage) as seen by login and logout: they only clear it.
 * Reading and writing single messages goes through WebChatMessageDao.
 */
public class MessageDao {

    private DataBaseHelper helper;
    private Dao<WebChatMessage, Integer> messageDao = null;
    private static MessageDao instance = null;

    private MessageDao() {
        try {
            helper = DataBaseHelper.getHelper(MobileApplication.getInstance());
            messageDao = helper.getMessageDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MessageDao getInstance() {
        if (instance == null) {
            synchronized (MessageDao.class) {
                if (instance == null) {
                    instance = new MessageDao();
                }
            }
        }
        return instance;
    }

    /**
     * 删除所有的聊天记录
     */
    public void deleteAllMsgs() {
        try {
            messageDao.deleteBuilder().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
