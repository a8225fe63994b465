/*
 * Fills a user-sent card row from the NewCardInfo JSON in msg.newCardInfo. On each bind,
 * buildChattingData parses that JSON, sets the title and subtitle, and loads the image with
 * rounded corners. It then routes clicks on ll_other_title to the chat adapter's shared listener
 * through a TAG_NEW_CARD tag carrying the card target. Last, it lets the inherited
 * getMsgStateResId show the send state. Unlike the received card, it has no price, attribute or
 * extra lines.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.NewCardInfo;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.SendCardInfoTxHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.ViewHolderTag;
import com.renrivia.app.cc.utils.DensityUtil;

import java.lang.reflect.Type;

/**
 * @Description: 消息卡片 用户发送
 */
public class SendCardInfoTxChatRow extends BaseChatRow {

	public SendCardInfoTxChatRow(int rowType) {
		super(rowType);
	}

	@Override
	protected void buildChattingData(final Context context, BaseHolder baseHolder, WebChatMessage msg, final int position) {
		// The cast assumes the holder came from this row's buildChatView; any other holder type
		// throws ClassCastException.
		SendCardInfoTxHolder holder = (SendCardInfoTxHolder) baseHolder;
		// A null message or missing card JSON skips the bind, so a recycled view keeps its old
		// content.
		if (msg!=null && msg.newCardInfo!=null) {
			Type type = new TypeToken<NewCardInfo>() {}.getType();
			NewCardInfo cardInfo = new Gson().fromJson(msg.newCardInfo, type);
			// 附带标题数据
			holder.tv_child_title.setText(cardInfo.getTitle());
			holder.tv_child_.setText(cardInfo.getSub_title());
			String picUrl = cardInfo.getImg();
			RequestOptions mRequestOptions_pic = new RequestOptions()
					.centerCrop()
					.error(R.drawable.kf_image_download_fail_icon)
					.placeholder(R.drawable.kf_pic_thumb_bg);
			// Same Glide setup as the received card: centre crop, thumb placeholder, failure icon,
			// and corners of 2dp converted to pixels.
			Glide.with(context)
					.load(picUrl)
					.apply(mRequestOptions_pic)
					.apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(2))))
					.into(holder.iv_child_img);

			// 点击事件交给适配器处理
			View.OnClickListener onClickListener = ((ChatForKfActivity)context).getChatAdapter().getOnClickListener();
			// The cast above needs a ChatForKfActivity context. The tag pairs the card's target
			// with TAG_NEW_CARD so the shared listener can tell this click from other row types.
			ViewHolderTag viewHolderTag = ViewHolderTag.createTag(cardInfo.getTarget(), ViewHolderTag.TAG_NEW_CARD);
			holder.ll_other_title.setTag(viewHolderTag);
			holder.ll_other_title.setOnClickListener(onClickListener);
			// Called after the listener is fetched, so the send-state handling receives the same
			// adapter listener as the card body.
			getMsgStateResId(position, holder, msg, onClickListener);
		}
	}

	@Override
	public View buildChatView(LayoutInflater cinflater, View convertView) {
		if (convertView == null) {
			convertView = cinflater.inflate(R.layout.kf_chat_row_newcard_info_tx, null);
			SendCardInfoTxHolder holder = new SendCardInfoTxHolder(mRowType);
			// false is passed here, as in the other send-side rows, while the received rows pass
			// true.
			convertView.setTag(holder.initBaseHolder(convertView, false));
		}
		return convertView;
	}

	@Override
	public int getChatViewType() {
		return ChatRowType.SEND_ORDER_INFO_ROW_TRANSMIT.ordinal();
	}

	@Override
	public boolean onCreateRowContextMenu(ContextMenu menu, View v, WebChatMessage msg) {
		return false;
	}

}
