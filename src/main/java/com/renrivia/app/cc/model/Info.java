/*
 * ORMLite-mapped row of the local info table storing user credentials and login and connection
 * flags as String columns. Its _id is generated by the database on insert.
 */
package com.renrivia.app.cc.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 用户信息
 */
@DatabaseTable(tableName = "info")
public class Info {
    //新加一个字段 ID
    @DatabaseField(generatedId = true)
   public int _id;

    @DatabaseField()
    public String name;
    @DatabaseField()
    public String password;
    @DatabaseField()
    public String isSucceed;
    @DatabaseField()
    public String isChangePassWord;
    @DatabaseField()
    public String isVideoExist; // 存放错误次数
    @DatabaseField()
    public String connectionId; // 趁机长链接
    @DatabaseField()
    public String isTcpLink;


}
