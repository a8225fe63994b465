/*
 * Holds a customer's change log as parsed by Gson: a top-level list of entries, each with four
 * string fields read through getters. Only the fields declared here are filled; Gson ignores other
 * keys in the answer.
 */
package com.renrivia.app.cc.model;

import java.util.List;

/**
 * 客户操作日志（customerReport.queryChangeLogReport 的回答，经 Gson 解析）：
 * {"success":true, "list":[{"user":..., "type":..., "content":..., "lastTime":"yyyy-MM-dd HH:mm:ss"}]}
 */
public class CustomerActionLog {

    /**
     * Stays null when the answer has no list key, so check for null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条日志：谁（坐席 id）做了什么（操作类型），内容和时间。
     */
    public static class ListBean {
        private String user;
        private String type;
        private String content;
        private String lastTime;

        public String getUser() {
            return user;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getLastTime() {
            return lastTime;
        }
    }
}
