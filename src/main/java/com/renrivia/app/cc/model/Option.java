/*
 * Serializable node of an option tree, with nested child options and per-row selection state.
 * Through CityInterface it shows name as the city name and key as the city id.
 */
package com.renrivia.app.cc.model;

import com.renrivia.app.cc.ui.customerpage.views.addressselect.CityInterface;

import java.io.Serializable;
import java.util.List;

public class Option implements Serializable, CityInterface {
    /**
     * _id : 5c63305dbed1ac50a83d5669
     * name : 单选
     * key : a1
     * relevanceType : 祖鲁族
     * state : 0
     * options : []
     */

    public String _id;
    public String name;
    public String key;
    public String relevanceType;
    /**
     * String code read by MobileAssitantCache.dealListData: "1" entries are removed, and "2"
     * entries have their children pruned as well.
     */
    public String state;
    public List<Option> options;
    public boolean isSelected; // 存放着当前要展示的数据选中状态
    public int currentPostion; // 重新设计选中事件时， 用来存放放当前条目下标
    /**
     * Starts at -1, outside every valid index, so an unset position cannot be confused with
     * position 0.
     */
    public int selectedPostion = -1; // 存放之前选择的一级列表的postition
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    @Override
    public String getCityName() {
        return name;
    }

    @Override
    public String getCityId() {
        return key;
    }
}
