/*
 * ORMLite-mapped row of the local config table, holding connection and push-notification switches
 * as String columns rather than booleans.
 */
package com.renrivia.app.cc.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 表示config字段
 *
 */
@DatabaseTable(tableName = "config")
public class Config {
    /**
     * id = true makes _id the primary key of the table, so each row needs a distinct _id; none of
     * the other columns has a constraint.
     */
    @DatabaseField(id = true, unique = true)
    public String _id;
    @DatabaseField()
    public String exit_tcp; // 是否挤掉现有长连接
    @DatabaseField()
    public String newmsg_push_voice; // 新消息推送是否有声音
    @DatabaseField()
    public String newmsg_push_virbate; // 新消息推送是否震动
    @DatabaseField()
    public String newmsg_push_open; // 新消息推送是否打开
    @DatabaseField()
    public String erp_push_voice; // erp推送是否有声音
    @DatabaseField()
    public String erp_push_virbate; // erp推送是否震动
    @DatabaseField()
    public String erp_push_open; // erp推送是否打开
}
