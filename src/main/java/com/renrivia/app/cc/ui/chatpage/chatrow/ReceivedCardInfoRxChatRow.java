/*
 * Fills a received card row from a message whose newCardInfo field holds JSON for a NewCardInfo.
 * buildChatView inflates the layout once and keeps the holder in the view's tag. On every bind,
 * buildChattingData parses the JSON and writes into that holder a title, a subtitle, two coloured
 * attribute lines, an optional price, up to three extra text lines and a rounded image. Clicks on
 * the card body go to the chat adapter's shared listener through a tag carrying the card's target.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.renrivia.app.cc.ui.chatpage.adapter.holder.ReceiveCardInfoRxHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.ViewHolderTag;
import com.renrivia.app.cc.utils.DensityUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 订单信息 接收的卡片
 */
public class ReceivedCardInfoRxChatRow extends BaseChatRow {

	/**
	 * rowType goes to the base class; buildChatView later hands mRowType to the holder it creates.
	 */
	public ReceivedCardInfoRxChatRow(int rowType){
		super(rowType);
	}
	
	@Override
	protected void buildChattingData(final Context context, BaseHolder baseHolder, WebChatMessage msg, final int position) {
		// The cast assumes the adapter pairs this row with the holder built in buildChatView; any
		// other holder type throws ClassCastException.
		ReceiveCardInfoRxHolder holder = (ReceiveCardInfoRxHolder)baseHolder;
		// A null message or missing card JSON skips the whole bind, so a recycled view keeps the
		// content of its previous message.
		if(msg != null && msg.newCardInfo!=null) {
			Type type = new TypeToken<NewCardInfo>() {}.getType();
			// The JSON is parsed again on every bind, and the TypeToken yields the plain
			// NewCardInfo type.
			NewCardInfo cardInfo = new Gson().fromJson(msg.newCardInfo, type);
			holder.tv_logistics_tx_title.setText(cardInfo.getTitle());
			holder.tv_logistics_tx_second.setText(cardInfo.getSub_title());


			// An attribute line is filled only when present. Its colour is applied only when the
			// string contains '#'. A value such as "#12" makes Color.parseColor throw; that
			// exception is swallowed and the view keeps its previous text colour.
			if (cardInfo.getAttr_one() != null) {
				holder.tv_logistics_tx_num.setText(cardInfo.getAttr_one().getContent());
				String color = cardInfo.getAttr_one().getColor();
				if (color.contains("#")) {
					try{
						holder.tv_logistics_tx_num.setTextColor(Color.parseColor(color));
					}catch (Exception e){
					}
				}
			}

			// Same rule for the second attribute, which fills the state view instead of the number
			// view.
			if (cardInfo.getAttr_two() != null) {
				holder.tv_logistics_tx_state.setText(cardInfo.getAttr_two().getContent());
				String color = cardInfo.getAttr_two().getColor();
				if (color.contains("#")) {
					try{
						holder.tv_logistics_tx_state.setTextColor(Color.parseColor(color));
					}catch (Exception e){
					}
				}
			}


			//价格的添加
			if(!"".equals(cardInfo.getPrice())) {
				// A non-empty price shows price, state and number together and limits the subtitle
				// to one line. An empty price hides all three and lets the subtitle use two lines.
				// A null price also takes this branch, because only the exact empty string fails
				// the test.
				holder.tv_logistics_tx_price.setVisibility(View.VISIBLE);
				holder.tv_logistics_tx_state.setVisibility(View.VISIBLE);
				holder.tv_logistics_tx_num.setVisibility(View.VISIBLE);
				holder.tv_logistics_tx_price.setText(cardInfo.getPrice());
				holder.tv_logistics_tx_second.setMaxLines(1);
			} else {
				holder.tv_logistics_tx_price.setVisibility(View.GONE);
				holder.tv_logistics_tx_state.setVisibility(View.GONE);
				holder.tv_logistics_tx_num.setVisibility(View.GONE);
				holder.tv_logistics_tx_second.setMaxLines(2);
			}

			//多条信息显示
			List<String> stringList = new ArrayList<>();
			// Titles that are not the exact empty string are kept in the order one, two, three, so
			// the list holds zero to three entries.
			if(!"".equals(cardInfo.getOther_title_one())) {
				stringList.add(cardInfo.getOther_title_one());
			}
			if(!"".equals(cardInfo.getOther_title_two())) {
				stringList.add(cardInfo.getOther_title_two());
			}
			if(!"".equals(cardInfo.getOther_title_three())) {
				stringList.add(cardInfo.getOther_title_three());
			}

			if(stringList.size()>0){
				// Old children are removed first, because a recycled row would otherwise keep the
				// lines added by its earlier bind and add more.
				holder.ll_received_new_order_info.removeAllViews();
				holder.ll_received_new_order_info.setVisibility(View.VISIBLE);
				for (int i = 0; i < stringList.size(); i++) {
					String textStr = stringList.get(i);
					// Each entry gets a new 12sp TextView, cut to one line with an ellipsis at the
					// end, in the color_666666 resource colour.
					TextView textview = new TextView(context);
					textview.setTextSize(12);
					textview.setMaxLines(1);
					textview.setEllipsize(TextUtils.TruncateAt.END);
					textview.setTextColor(context.getResources().getColor(R.color.color_666666));
					textview.setText(textStr);
					holder.ll_received_new_order_info.addView(textview);
				}
			} else {
				// With no titles the container is only hidden, so children from an earlier bind
				// stay attached but are not shown.
				holder.ll_received_new_order_info.setVisibility(View.GONE);
			}



			String picUrl = cardInfo.getImg();
			// Glide crops to the centre, shows the thumb background while loading and the failure
			// icon on error. The second apply rounds the corners by 2dp, converted to pixels with
			// DensityUtil.
			RequestOptions mRequestOptions_pic = new RequestOptions()
					.centerCrop()
					.error(R.drawable.kf_image_download_fail_icon)
					.placeholder(R.drawable.kf_pic_thumb_bg);
			Glide.with(context)
					.load(picUrl)
					.apply(mRequestOptions_pic)
					.apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(2))))
					.into(holder.iv_logistics_tx_img);

			// 点击事件交给适配器处理
			View.OnClickListener onClickListener = ((ChatForKfActivity)context).getChatAdapter().getOnClickListener();
			// The context must be a ChatForKfActivity or the cast throws. Clicks go to the
			// adapter's shared listener, which reads this tag; the send-side card builds the same
			// tag with the same TAG_NEW_CARD.
			ViewHolderTag viewHolderTag = ViewHolderTag.createTag(cardInfo.getTarget(), ViewHolderTag.TAG_NEW_CARD);
			holder.kf_chat_rich_lin.setTag(viewHolderTag);
			holder.kf_chat_rich_lin.setOnClickListener(onClickListener);

		}
	}

	@Override
	public View buildChatView(LayoutInflater cinflater, View convertView) {
		if(convertView == null){
			// Inflation happens only when nothing is being recycled; a reused convertView already
			// carries its holder in its tag.
			convertView = cinflater.inflate(R.layout.kf_chat_row_received_newcardinfo_rx, null);
			ReceiveCardInfoRxHolder holder = new ReceiveCardInfoRxHolder(mRowType);
			// initBaseHolder receives true here, while the send-side rows in this package pass
			// false.
			convertView.setTag(holder.initBaseHolder(convertView, true));
		}
		return convertView;
	}

	@Override
	public int getChatViewType() {
		// The ordinal of RECEIVED_ORDER_INFO_ROW_RECEIVED is the view type number, so reordering
		// ChatRowType constants changes it.
		return ChatRowType.RECEIVED_ORDER_INFO_ROW_RECEIVED.ordinal();
	}

	@Override
	public boolean onCreateRowContextMenu(ContextMenu menu, View v, WebChatMessage msg) {
		// Returning false adds nothing to the context menu for this row.
		return false;
	}
}
