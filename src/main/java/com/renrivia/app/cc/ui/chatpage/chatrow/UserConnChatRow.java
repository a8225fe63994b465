/*
 * Builds the list row shown for a user-connect event: the layout is inflated only when no recycled
 * view is supplied, a UserConnViewHolder is stored as its tag, and binding casts the holder but
 * writes no message content into it.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.UserConnViewHolder;

/**
 * 打开会话ui
 */
public class UserConnChatRow extends BaseChatRow {
    private Context context;

    public UserConnChatRow(int mRowType) {
        super(mRowType);
    }

    @Override
    protected void buildChattingData(Context context, BaseHolder baseHolder, WebChatMessage message, final int position) {
        this.context = context;
        UserConnViewHolder userConnViewHolder = (UserConnViewHolder) baseHolder;
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        // A non-null convertView is returned untouched, so a recycled view keeps the holder that
        // was set on its tag when it was first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_user_conn, null);
            convertView.setTag(new UserConnViewHolder(mRowType).initBaseHolder(convertView,false));
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        // The view type is the ordinal of this enum constant, so reordering ChatRowType changes
        // the number this row reports.
        return ChatRowType.USER_CONN_ROW_RECEIVED.ordinal();
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message) {
        // Adds nothing to the menu and returns false for this row.
        return false;
    }
}
