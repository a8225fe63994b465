/*
 * Describes one agent from the assistant's agent cache. Gson fills the server fields, and the
 * object also carries local list state. MobileAssitantParser.getAgents builds these, and
 * transformAgentData indexes them by _id. As an IPickerViewData, it gives its display name as the
 * picker text.
 */
package com.renrivia.app.cc.model;

import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.views.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * 手机助手缓存里的一个坐席（common.getDicCache type=agents 的回答）。header、top、isSelect、resId
 * 只在本地列表里使用：按拼音首字母分组、置顶和勾选。
 */
public class MAAgent implements Serializable, IPickerViewData {

    /**
     * Key under which transformAgentData stores the agent. When two agents share an _id, only the
     * later one is kept.
     */
    public String _id;
    public String displayName;
    /**
     * 工号
     */
    public String exten;
    public String im_icon;
    /**
     * 名字的拼音，用来排序分组
     */
    public String pinyin;
    /**
     * "enable" 为启用的坐席
     */
    public String status;

    /**
     * 分组字母（拼音首字母大写，其它为 "#"）
     */
    public String header;
    /**
     * 置顶项，不参与字母分组
     */
    public boolean top;
    /**
     * Checked state in a local list; it is not part of the server data.
     */
    public boolean isSelect;
    /**
     * 置顶项在侧边索引上显示的图标
     */
    public int resId;

    @Override
    public String getPickerViewText() {
        return NullUtil.checkNull(displayName);
    }
}
