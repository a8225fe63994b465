/*
 * Serializable card message made only of public fields: display text, two image slots, a price and
 * links, with no behavior.
 */
package com.renrivia.app.cc.model;

import java.io.Serializable;

/**
 * 推送来的卡片消息
 */
public class CardInfo implements Serializable {
    public String title;
    public String desc;
    public String icon; //显示在自定义标签上面的小图片
    public String imageUrl; //显示在消息列的小图片
    public String price;
    public String concent;
    public String url;
    public String name;
    public String contentUrl;
}
