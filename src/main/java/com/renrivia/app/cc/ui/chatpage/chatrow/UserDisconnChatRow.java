/*
 * Builds the list row shown for a user-disconnect event. buildChatView inflates the disconnect
 * layout when there is no view to recycle and tags it with a UserDisconnViewHolder.
 * buildChattingData only stores the context and casts the holder, so every such row looks the
 * same.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.UserDisconnViewHolder;

/**
 * 关闭会话ui
 */
public class UserDisconnChatRow extends BaseChatRow {
    private Context context;

    public UserDisconnChatRow(int mRowType) {
        super(mRowType);
    }

    @Override
    protected void buildChattingData(Context context, BaseHolder baseHolder, WebChatMessage message, final int position) {
        this.context = context;
        UserDisconnViewHolder userDisconnViewHolder = (UserDisconnViewHolder) baseHolder;
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        // Inflation and holder creation happen only here, once per new view; recycled views come
        // back with their tag already set.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_user_disconn, null);
            convertView.setTag(new UserDisconnViewHolder(mRowType).initBaseHolder(convertView,false));
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        // The reported view type is this constant's ordinal, so it shifts if ChatRowType is
        // reordered.
        return ChatRowType.USER_DISCONN_ROW_RECEIVED.ordinal();
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message) {
        return false;
    }
}
