/*
 * Binds a received rich-text message to an underlined title, a description, an optional picture
 * and a tap target that opens MoorWebCenter. The title, description, picture URL and link URL are
 * separate fields on WebChatMessage. buildChatView inflates the layout once and stores the holder
 * in the view's tag for buildChattingData to reuse.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.activity.MoorWebCenter;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.RichViewHolder;

public class RichTxChatBow extends BaseChatRow {

	public RichTxChatBow(int rowType){
		super(rowType);
		
	}
	@Override
	public View buildChatView(LayoutInflater cinflater, View convertView) {
		if(convertView == null){
			convertView = cinflater.inflate(R.layout.kf_chat_row_rich_tx, null);
			RichViewHolder holder = new RichViewHolder(mRowType);
			convertView.setTag(holder.initBaseHolder(convertView, true));
		}
		return convertView;
	}

	@Override
	public int getChatViewType() {
		return ChatRowType.RICHTEXT_ROW_RECEIVED.ordinal();
	}

	@Override
	protected void buildChattingData(final Context context, BaseHolder baseHolder, final WebChatMessage msg, int position) {
		RichViewHolder holder = (RichViewHolder)baseHolder;
		if(msg != null) {
			holder.getTitle().setText(msg.richTextTitle);
			// setFlags replaces the paint's whole flag set with UNDERLINE_TEXT_FLAG alone rather
			// than adding the flag to the existing ones.
			holder.getTitle().getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
			holder.getContent().setText(msg.richTextDescription);
			// An empty picture URL hides the image view, but the Glide request below still runs
			// with the fixed suffix appended.
			if (msg.richTextPicUrl.equals("")){
				holder.getImageView().setVisibility(View.GONE);
			}else {
				holder.getImageView().setVisibility(View.VISIBLE);
			}
			// Glide crops to the centre, cross-fades the result in, shows the thumb background
			// while loading and the failure icon on error.
			Glide.with(context)
					.load(msg.richTextPicUrl+"?imageView2/0/w/200/h/140")
					.centerCrop()
					.transition(DrawableTransitionOptions.withCrossFade())
					.placeholder(R.drawable.kf_pic_thumb_bg)
					.error(R.drawable.kf_image_download_fail_icon)
					.into(holder.getImageView());

			// A new listener is set on every bind, so the captured msg always matches the row on
			// screen. The link URL and title travel as the OpenUrl and titleName extras.
			holder.getKf_chat_rich_lin().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context,MoorWebCenter.class);
					intent.putExtra("OpenUrl", msg.richTextUrl);
					intent.putExtra("titleName", msg.richTextTitle);
					context.startActivity(intent);
				}
			});
		}
	}

	@Override
	public boolean onCreateRowContextMenu(ContextMenu menu, View v, WebChatMessage msg) {
		return false;
	}
}
