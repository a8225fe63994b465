package com.renrivia.app.cc.model;

/**
 * 订单卡片消息（newCardInfo），由消息里的 JSON 字符串解析而来。
 * Values come back as stored; any of them may be null. attr_one and attr_two decode their own
 * texts (see NewCardInfoAttrs).
 */
public class NewCardInfo {

    private String title;
    private String sub_title;
    private String img;
    private String price;
    /**
     * 点击卡片打开的链接
     */
    private String target;
    private String other_title_one;
    private String other_title_two;
    private String other_title_three;
    private NewCardInfoAttrs attr_one;
    private NewCardInfoAttrs attr_two;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getTarget() {
        return target;
    }

    public String getOther_title_one() {
        return other_title_one;
    }

    public String getOther_title_two() {
        return other_title_two;
    }

    public String getOther_title_three() {
        return other_title_three;
    }

    public NewCardInfoAttrs getAttr_one() {
        return attr_one;
    }

    public NewCardInfoAttrs getAttr_two() {
        return attr_two;
    }
}
