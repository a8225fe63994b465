/*
 * Both values are set once in the constructor and read through the two getters. Nothing checks or
 * changes them.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：个人资料的一项被修改；key 为修改的项（如 "email"、"phone"），value 为新值。
 */
public class EditUserInfo {

    private String key;
    private String value;

    public EditUserInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
