package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;

/**
 * Implementations keep view creation apart from data binding, so a recycled view can be rebound
 * with a new message without inflating it again.
 */
public interface IChatRow {

    /**
     * View
     * 这里只负责创建 view ，设置基本的 tag，不需要负责设置数据，
     * 数据将由  {@link #buildChattingBaseData(Context, BaseHolder, WebChatMessage, int)} 进行设置
     *
     * @param inflater
     * @param convertView
     * @return View
     */
    public View buildChatView(LayoutInflater inflater, View convertView);

    /**
     * 获取当前 Row 的类型
     *
     * @return
     */
    public int getChatViewType();

    /**
     * 为各种消息设置基本公共的数据，如：头像，昵称，发送状态，进度条等
     *
     * @param context
     * @param ids      当前 Row 的 ViewHolder
     * @param message
     * @param position
     */
    public void buildChattingBaseData(Context context, BaseHolder ids, WebChatMessage message, int position);


}
