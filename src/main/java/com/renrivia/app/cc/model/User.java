package com.renrivia.app.cc.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 当前登录的坐席（表 user，只存一行）。字段由 getUserInfo 回答里的 "UserInfo" 经 Gson 填入；
 * id 是本地自增主键，UserRole 用它（列 user_id）关联到这一行。
 */
@DatabaseTable(tableName = "user")
public class User implements Serializable {

    @DatabaseField(generatedId = true)
    public int id;
    /**
     * 坐席在服务器上的 id，请求里的 sessionId、消息的 user 都是它
     */
    @DatabaseField
    public String _id;
    /**
     * 所属账户（登录码）
     */
    @DatabaseField
    public String account;
    @DatabaseField
    public String displayName;
    @DatabaseField
    public String nickName;
    /**
     * 工号
     */
    @DatabaseField
    public String exten;
    @DatabaseField
    public String mobile;
    @DatabaseField
    public String email;
    @DatabaseField
    public String im_icon;
    @DatabaseField
    public String deptId;
    /**
     * 产品类型；"zj" 不保存角色和权限
     */
    @DatabaseField
    public String product;
    /**
     * 角色 id 列表
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public ArrayList<String> role;
}
