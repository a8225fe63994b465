/*
 * Row model for a multi-type RecyclerView adapter. getItemType reports itemType, so the layout
 * picked for the row follows whichever of the six type constants was set. The remaining fields
 * carry that row's title, plain text, contact entries for buttons, or files, as String-to-String
 * maps that start empty.
 */
package com.renrivia.app.cc.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * recyclerView数据绑定
 */

public class CustomerAdapterBindData implements MultiItemEntity {

    public static final int FOLD_TYPE = 1;  // 展开的一级菜单
    public static final int TEXT_TYPE = 2; // 二级菜单设置普通文本
    public static final int FILE_TYPE = 3; // 二级菜单设置文件
    public static final int BUTTON_TYPE = 4; // 二级菜单设置按钮
    public static final int CONTENT_TYPE = 5; // 二级菜单设置马赛克文本
    public static final int LINE_TYPE = 6; // 分割线

    /**
     * Defaults to 0, which matches none of the type constants, until setItemType is called.
     */
    public int itemType; // item布局样式的类型

    // 一级展开菜单
    public String title;

    // 二级默认文本
    public String data_text = "";

    //按钮
    public Map<String, String> tels = new HashMap<>();
    public Map<String, String> emails = new HashMap<>();
    public Map<String, String> wechats = new HashMap<>();

    //文件
    public Map<String, String> files = new HashMap<>();

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
