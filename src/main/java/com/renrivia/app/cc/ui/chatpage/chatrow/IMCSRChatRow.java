/*
 * Shows a received row that holds a single line of text. buildChatView inflates chat_row_imcsr
 * once per recycled view and tags it with an IMCSRViewHolder, and buildChattingData writes the
 * message's text into that holder's description view.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.IMCSRViewHolder;
import com.renrivia.app.cc.utils.NullUtil;

/**
 * Description:客服离开/接入 消息类型
 */
public class IMCSRChatRow extends BaseChatRow {

    public IMCSRChatRow(int rowType) {
        super(rowType);
    }

    @Override
    protected void buildChattingData(final Context context, BaseHolder baseHolder, WebChatMessage message, int position) {
        // The cast throws ClassCastException unless the holder came from buildChatView.
        IMCSRViewHolder holder = (IMCSRViewHolder) baseHolder;

        if (message != null) {
            // The text passes through NullUtil.checkNull before display. When message itself is
            // null, the view keeps the text left from its previous use.
            holder.getDescTextView().setText(NullUtil.checkNull(message.message));

        }
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_imcsr, null);
            IMCSRViewHolder holder = new IMCSRViewHolder(mRowType).initBaseHolder(convertView, true);
            convertView.setTag(holder);
        }
        return convertView;
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message) {
        return false;
    }

    @Override
    public int getChatViewType() {
        // Returns the ordinal of IM_CSR_ROW_RECEIVED, so it follows the declaration order of
        // ChatRowType.
        return ChatRowType.IM_CSR_ROW_RECEIVED.ordinal();
    }
}
