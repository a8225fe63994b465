/*
 * Supplies the row for a revoked message. buildChatView inflates chat_row_imrevoke once per
 * recycled view and tags it with an IMRevokeViewHolder. buildChattingData only records the context
 * and casts the holder and sets no data, so what the row shows comes from the layout itself.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.IMRevokeViewHolder;

public class IMRevokeChatRow extends BaseChatRow {
    private Context context;

    public IMRevokeChatRow(int rowType) {
        super(rowType);
    }

    @Override
    protected void buildChattingData(Context context, BaseHolder Baseholder, WebChatMessage message, int position) {
        // The field is overwritten on each bind with the latest caller's context.
        this.context = context;
        IMRevokeViewHolder holder = (IMRevokeViewHolder) Baseholder;


    }


    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message) {
        return false;
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_imrevoke, null);
            IMRevokeViewHolder holder = new IMRevokeViewHolder(mRowType).initBaseHolder(convertView, false);
            convertView.setTag(holder);
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        // Returns the ordinal of IM_REVODE, so it follows the declaration order of ChatRowType.
        return ChatRowType.IM_REVODE.ordinal();
    }
}
