/*
 * Stores chat messages in a local table through one shared ORMLite DAO taken from the
 * application's DataBaseHelper, and offers bulk and single inserts, send-state and read-state
 * updates, lookups by _id, and newest-first session queries. Flags are kept as strings: unread
 * holds "1" or "0", and sendState holds "true" or "false". Most methods catch and print their own
 * exceptions, so a failed call leaves rows as they were and a failed query returns an empty list
 * or null. Callers reach it through getInstance.
 */
package com.renrivia.app.cc.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.db.DataBaseHelper;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.utils.Loger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WebChatMessageDao {

    private static WebChatMessageDao instance = null;
    private DataBaseHelper helper;
    private Dao<WebChatMessage, Integer> webChatMessageDao = null;

    /**
     * If this fails, webChatMessageDao stays null and most later calls throw inside their own try
     * blocks, changing nothing.
     */
    private WebChatMessageDao() {
        try {
            helper = DataBaseHelper.getHelper(MobileApplication.getInstance());
            webChatMessageDao = helper.getDao(WebChatMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the instance on the first call without locking, then returns that same object.
     */
    public static WebChatMessageDao getInstance() {
        if (instance == null) {
            instance = new WebChatMessageDao();
        }
        return instance;
    }

    /**
     * 删除所有的聊天记录
     */
    public void deleteAllMsgs() {
        try {
            // The delete builder has no where clause, so it removes every row.
            webChatMessageDao.deleteBuilder().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取未读消息列表的ID
     */
    public ArrayList<String> getUnReadDao() {
        ArrayList<String> unReadlist = new ArrayList<>();
        try {
            // Matches rows whose unread string is "1", which insertGetMsgsToDao sets on received
            // messages, and collects their _id values.
            List<WebChatMessage> result = webChatMessageDao.queryBuilder().where().eq("unread", "1").query();
            if (result != null) {
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        unReadlist.add(result.get(i)._id);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return unReadlist;
    }

    /**
     * 把所有未读的消息设为已读（语音消息除外）
     */
    public void updateMsgsIdDao() {
        ArrayList<String> unUploadlist = new ArrayList<>();
        try {
            List<WebChatMessage> result = webChatMessageDao.queryBuilder().where().eq("unread", "1").query();

            // Rows with contentType "voice" keep unread "1" and still show in getUnReadDao; every
            // other row is written back one at a time.
            for (int i = 0; i < result.size(); i++) {

                if (!result.get(i).contentType.equals("voice")) {
                    result.get(i).unread = "0";
                    webChatMessageDao.update(result.get(i));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 批量插入消息记录
     *
     * @param webChatMsghistory 聊天记录列表
     */
    public void insertMsgsToDao(List<WebChatMessage> webChatMsghistory) {

        // Each message has its own try block, so one failing row does not stop the rest;
        // createIfNotExists skips a message whose id already has a row. The caller's objects are
        // changed in place.
        for (int i = 0; i < webChatMsghistory.size(); i++) {
            try {
                webChatMsghistory.get(i).sendState = "true";
                webChatMessageDao.createIfNotExists(webChatMsghistory.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 批量插入收到的消息记录
     *
     * @param webChatMsghistory 聊天记录列表
     */
    public void insertGetMsgsToDao(List<WebChatMessage> webChatMsghistory) {

        for (int i = 0; i < webChatMsghistory.size(); i++) {
            try {
                // Received messages are stored as unread "1"; updateMsgsIdDao later clears the
                // flag on the non-voice ones.
                webChatMsghistory.get(i).unread = "1";
                webChatMsghistory.get(i).sendState = "true";
                webChatMessageDao.createIfNotExists(webChatMsghistory.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 插入发送的消息记录
     *
     * @param webchatmsghistory 一条聊天记录
     */
    public void insertSendMsgsToDao(WebChatMessage webchatmsghistory) {
        try {
            // A plain create, so sendState is stored as the caller set it; updateSucceedMsgToDao
            // or updateFailedMsgToDao later sets it to "true" or "false".
            webChatMessageDao.create(webchatmsghistory);
            Loger.d("MessageDao", "新消息插入到了数据库中");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过消息来更新消息
     */
    public void updateMsgToDao(WebChatMessage webChatMessage) {
        try {
            List<WebChatMessage> items = webChatMessageDao.queryBuilder().where().eq("_id", webChatMessage
                    ._id).query();
            // If no row has this _id, get(0) throws and is caught, so the update only runs for a
            // stored message; the object passed in is written, not the loaded one.
            WebChatMessage item = items.get(0);
            webChatMessageDao.update(webChatMessage);
            Loger.i("webChatMessageDao", "消息更新到了数据库中");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息发送成功，更新记录
     */
    public void updateSucceedMsgToDao(WebChatMessage webChatMessage) {
        try {
            // Reloads the stored row and changes only sendState, so other fields of the passed
            // message are not written.
            List<WebChatMessage> items = webChatMessageDao.queryBuilder().where().eq("_id", webChatMessage._id).query();
            WebChatMessage item = items.get(0);
            item.sendState = "true";
            webChatMessageDao.update(item);
            Loger.i("webChatMessageDao", "消息发送成功更新到了数据库中");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息发送失败，更新消息
     */
    public void updateFailedMsgToDao(WebChatMessage webChatMessage) {
        try {
            List<WebChatMessage> items = webChatMessageDao.queryBuilder().where().eq("_id", webChatMessage._id).query();
            WebChatMessage item = items.get(0);
            item.sendState = "false";
            // isDie and remarks are copied only when the caller set them; null keeps the stored
            // values.
            if (webChatMessage.isDie != null)
                item.isDie = webChatMessage.isDie;
            if (webChatMessage.remarks != null)
                item.remarks = webChatMessage.remarks;
            webChatMessageDao.update(item);
            Loger.aTag("---", "消息发送失败更新到数据库中");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 小程序消息超过5条上限，消息发送失败，更新消息
     */
    public void updateFailedMsgToDaoForMiNi(WebChatMessage webChatMessage) {
        try {
            List<WebChatMessage> items = webChatMessageDao.queryBuilder().where().eq("_id", webChatMessage._id).query();
            WebChatMessage item = items.get(0);
            item.sendState = "false";
            // Unlike updateFailedMsgToDao, this always overwrites isDie and remarks with fixed
            // values.
            item.isDie = true;
            item.remarks = "小程序消息超过5条上限";
            webChatMessageDao.update(item);
            Loger.aTag("---", "消息发送失败更新到数据库中");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 通过消息id获取消息记录
     */
    public WebChatMessage getWebChatMessagefromId(String _id) {
        WebChatMessage item = null;
        try {
            // Returns null when no row matches or the query fails.
            List<WebChatMessage> items = webChatMessageDao.queryBuilder().where().eq("_id", _id).query();
            if (null != items && items.size() > 0) {
                item = webChatMessageDao.queryBuilder().where().eq("_id", _id).query().get(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }


    /**
     * 获取某一页消息记录
     *
     * @param sessionId 会话id
     * @param page      页号，从1到N
     * @return messages 消息列表
     */
    public List<WebChatMessage> getOneMessage(String sessionId, int page) {
        List<WebChatMessage> messages = new ArrayList<>();
        try {
            // The limit grows with the page instead of skipping earlier rows: page 2 returns the
            // newest 30 messages of the session, ordered by when descending, so each call holds
            // every page up to the one asked for.
            messages = webChatMessageDao.queryBuilder().orderBy("when", false)
                    .limit(page * 15L).where().eq("sessionId", sessionId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messages;
    }

    /**
     * 获取某个会话最新的若干条消息记录
     *
     * @param sessionId 会话id
     * @param count     条数
     * @return messages 消息列表
     */
    public List<WebChatMessage> getSomeMessage(String sessionId, int count) {
        List<WebChatMessage> messages = new ArrayList<>();
        try {

            // Newest first by when; with count 5 and only 3 stored messages, all 3 come back.
            messages = webChatMessageDao.queryBuilder().orderBy("when", false)
                    .limit((long) count).where().eq("sessionId", sessionId).query();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return messages;
    }

    public List<WebChatMessage> getFirstMessage(String sessionId) {
        List<WebChatMessage> messages = new ArrayList<>();
        try {
            // Unlike the other session queries, this filters on the from column and orders by id,
            // returning at most the one row with the highest id.
            messages = webChatMessageDao.queryBuilder().orderBy("id", false)
                    .limit(1L).where().eq("from", sessionId).query();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return messages;
    }

    /**
     * 根据sessionid 只获取一次20条消息
     * messages 消息列表
     */
    public List<WebChatMessage> getFirstMessagelist(String sessionId) {
        List<WebChatMessage> messages = new ArrayList<>();
        try {
            messages = webChatMessageDao.queryBuilder().orderBy("when", false)
                    .limit(20L).where().eq("sessionId", sessionId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messages;
    }

    /**
     * 判断消息记录是否拿完了
     *
     * @return 是否已没有更多消息
     */
    public Boolean isReachEndMessage(int page, String sessionId) {
        List<WebChatMessage> messages = new ArrayList<>();
        Boolean reachedEnd = false;
        try {
            // Loads every message of the session and compares the page number with that count:
            // page 3 against 40 messages gives false, while page 40 gives true. An error gives
            // false.
            messages = webChatMessageDao.queryBuilder()
                    .where().eq("sessionId", sessionId).query();
            if (page >= messages.size()) {
                reachedEnd = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reachedEnd;
    }

    /**
     * 查询表中所有聊天记录的消息id
     *
     * @return the list
     */
    public ArrayList<String> getAllReceivedMsg() {
        ArrayList<String> messageIds = new ArrayList<>();
        try {
            // Loads every row just to collect the _id values, so the cost grows with the table;
            // contains relies on this.
            List<WebChatMessage> result = webChatMessageDao.queryForAll();

            for (int i = 0; i < result.size(); i++) {
                messageIds.add(result.get(i)._id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageIds;
    }

    public boolean contains(List<WebChatMessage> list) {
        ArrayList<String> storedIds = getAllReceivedMsg();
        // Returns true as soon as any message in the list has an _id already stored; an empty list
        // gives false.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < storedIds.size(); j++) {
                if (list.get(i)._id.equals(storedIds.get(j))) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 删除一条消息
     *
     * @param webChatMessage 消息
     */
    public void deleteOneMsg(WebChatMessage webChatMessage) {
        // A null message is ignored, and delete errors are swallowed without printing.
        if (webChatMessage != null) {
            try {

                webChatMessageDao.delete(webChatMessage);

            } catch (Exception e) {

            }
        }
    }

    /**
     * 通过id 获取到那条消息
     *
     * @param id 消息id
     * @return 消息
     */
    public WebChatMessage getMessageById(String id) {

        WebChatMessage item = null;
        try {
            // get(0) throws when no row matches; the exception is caught and null is returned.
            item = webChatMessageDao.queryBuilder()
                    .where().eq("_id", id).query().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    public void updateAllisShowVT() {
        // The update builder has no where clause, so both columns are set to false on every row.
        UpdateBuilder<WebChatMessage, Integer> builder = webChatMessageDao.updateBuilder();
        try {
            builder.updateColumnValue("isShowVtoT", false);
            builder.updateColumnValue("isCacheShowVtoT", false);
            builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
