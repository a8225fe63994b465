package com.renrivia.app.cc.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 坐席的一个角色（表 userrole）。user 存为外键列 user_id，即 User 的本地 id。
 */
@DatabaseTable(tableName = "userrole")
public class UserRole {

    @DatabaseField(generatedId = true)
    public int id;
    /**
     * 角色 id，对应角色缓存（RoleCache）的 _id
     */
    @DatabaseField
    public String role;
    @DatabaseField(foreign = true, columnName = "user_id")
    public User user;
}
