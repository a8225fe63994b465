/*
 * Serializable department record holding its parent id, tree path, sort order, observer ids and
 * audit strings, all as plain public fields.
 */
package com.renrivia.app.cc.model;

import java.io.Serializable;
import java.util.List;

public class Dept implements Serializable{
    public List<String> observer;
    public int order;
    public String pId;
    public String createTime;
    public String account;
    public String name;
    public String _id;
    public String note;
    public String createUser;
    public String treePath;
    public String lastUpdater;
    public String lastTime;
}
