/*
 * Role id and display name with chainable setters. MobileAssitantCache keeps these in an ordered
 * map loaded from the disk cache.
 */
package com.renrivia.app.cc.model;

/**
 * 角色缓存
 */
public class RoleCache {
    private String _id;
    private String display_name;

    public String get_id() {
        return _id;
    }

    public RoleCache set_id(String _id) {
        this._id = _id;
        return this;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public RoleCache setDisplay_name(String display_name) {
        this.display_name = display_name;
        return this;
    }
}
