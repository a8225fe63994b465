/*
 * Shows a screen-share row as a plain text bubble whose text is always the ykf_sdk_main_strtext10
 * string resource, whatever the message holds, with the upload progress bar hidden. It reuses the
 * chat_row_text_tx layout that TextTxChatRow inflates, and builds its holder with false as the
 * second argument.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.ScreenShareHolder;

public class ScreenShareRxChatRow extends BaseChatRow{

	private Context context;

	public ScreenShareRxChatRow(int rowType) {
		super(rowType);
	}

	@Override
	protected void buildChattingData(Context context, BaseHolder baseHolder, WebChatMessage msg, int position) {
		this.context = context;
		ScreenShareHolder holder = (ScreenShareHolder)baseHolder;
		if(msg != null){
			
			// The message body is never read; only its being non-null decides whether the text is
			// set.
			holder.getDescTextView().setText(context.getString(R.string.ykf_sdk_main_strtext10));
			holder.getUploadProgressBar().setVisibility(View.GONE);
		}
	}

	@Override
	public View buildChatView(LayoutInflater cinflater, View convertView) {
		if (convertView == null) {
			convertView = cinflater.inflate(R.layout.chat_row_text_tx, null);
			ScreenShareHolder holder = new ScreenShareHolder(mRowType);
			convertView.setTag(holder.initBaseHolder(convertView,false));
		}
		return convertView;
	}

	@Override
	public int getChatViewType() {
		return ChatRowType.SCREEN_SHARE_ROW_RECEIVED.ordinal();
	}

	@Override
	public boolean onCreateRowContextMenu(ContextMenu menu, View v, WebChatMessage msg) {
		return false;
	}

}
