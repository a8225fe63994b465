package com.renrivia.app.cc.model;

/**
 * 聊天页“更多”面板里的一项（如图片、拍照、文件），按页分组放在 moreLists 里
 */
public class ChatMore {

    /**
     * Which action the item starts.
     */
    public int type;
    public int icon;
    public String name;

    public ChatMore(int type, int icon, String name) {
        this.type = type;
        this.icon = icon;
        this.name = name;
    }
}
