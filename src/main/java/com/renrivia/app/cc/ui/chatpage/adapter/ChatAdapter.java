/*
 * ListView adapter for chat messages that hands each row to a BaseChatRow chosen by message type
 * and direction. One row object per ChatRowType id is created in initRowItems and shared by all
 * messages of that type. getBaseChatRow turns a type and direction into a code such as "C3R",
 * resolves it through ChatRowType, and takes the matching row from the map. getView gives the
 * chosen row the customer and chat details, builds the view, sets its time label, and records the
 * row so setHidePopuList can reach it. The context has to be a ChatForKfActivity, because the
 * constructor casts it for the click listeners.
 */
package com.renrivia.app.cc.ui.chatpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.chatrow.BaseChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.CardInfoChatBow;
import com.renrivia.app.cc.ui.chatpage.chatrow.ChatRowType;
import com.renrivia.app.cc.ui.chatpage.chatrow.ChatRowUtils;
import com.renrivia.app.cc.ui.chatpage.chatrow.FileRxChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.FileTxChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.IChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.IMCSRChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.IMRevokeChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.ImageRxChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.ImageTxChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.MiniCardInfoChatBow;
import com.renrivia.app.cc.ui.chatpage.chatrow.ReceivedCardInfoRxChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.RichTxChatBow;
import com.renrivia.app.cc.ui.chatpage.chatrow.ScreenShareRxChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.SendCardInfoTxChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.TextRxChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.TextTxChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.UserConnChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.UserDisconnChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.VideoRxChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.VideoTxChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.VoiceRxChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.VoiceTxChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.WexinVideoRxChatRow;
import com.renrivia.app.cc.ui.chatpage.chatrow.WexinVideoTxChatRow;
import com.renrivia.app.cc.ui.chatpage.listener.ChatListClickListener;
import com.renrivia.app.cc.ui.chatpage.listener.ChatListLongClickListener;
import com.renrivia.app.cc.utils.MediaPlayTools;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatAdapter extends BaseAdapter {

	/**
	 * Gets one entry on every getView call, so the same shared row object can appear here many
	 * times; setHidePopuList walks the whole list.
	 */
	public List<BaseChatRow> listChatRow = new ArrayList<>();
	/**
	 * -1 means no voice message is marked as playing; onPause sets it back to this value.
	 */
	public int mVoicePosition = -1;
	private Context context;
	private List<WebChatMessage> messageList;
	/**
	 * Shared row objects, one per type id, so the status and ids set in getView are overwritten
	 * for every message drawn.
	 */
	private HashMap<Integer, IChatRow> chatRowHashMap;
	protected View.OnClickListener mOnClickListener;
	protected View.OnLongClickListener mOnLongClickListener;
	private String custId;
	private String chatId;
	private String custStatus;

	/**
	 * 构造函数
	 * @param context
	 *            上下文
	 * @param messages
	 *            消息列表
	 */
	public ChatAdapter(Context context, List<WebChatMessage> messages, String custStatus, String custId, String chatId) {
		this.context = context;
		this.messageList = messages;
		this.custStatus = custStatus;
		this.custId = custId;
		this.chatId = chatId;
		chatRowHashMap = new HashMap<>();
		// Both casts throw ClassCastException unless the adapter is built with a
		// ChatForKfActivity.
		mOnClickListener = new ChatListClickListener((ChatForKfActivity) context, null);
		mOnLongClickListener = new ChatListLongClickListener((ChatForKfActivity) context);
		initRowItems();
	}

	void initRowItems() {
		// 键为ChatRowType的id
		chatRowHashMap.put(1, new TextRxChatRow(1));
		chatRowHashMap.put(2, new TextTxChatRow(2));

		chatRowHashMap.put(3, new ImageRxChatRow(3));
		chatRowHashMap.put(4, new ImageTxChatRow(4));

		chatRowHashMap.put(5, new VoiceRxChatRow(5));
		chatRowHashMap.put(6, new VoiceTxChatRow(6));

		chatRowHashMap.put(7, new FileRxChatRow(7));
		chatRowHashMap.put(8, new FileTxChatRow(8));

		chatRowHashMap.put(9, new UserConnChatRow(9));
		chatRowHashMap.put(10, new UserDisconnChatRow(10));

		chatRowHashMap.put(11, new IMCSRChatRow(11));

		chatRowHashMap.put(12, new VideoRxChatRow(12));
		chatRowHashMap.put(13, new VideoTxChatRow(13));
		chatRowHashMap.put(14, new WexinVideoRxChatRow(14));
		chatRowHashMap.put(22, new WexinVideoTxChatRow(22));

		chatRowHashMap.put(15, new IMRevokeChatRow(15));
		chatRowHashMap.put(16, new ScreenShareRxChatRow(16));
		chatRowHashMap.put(17, new RichTxChatBow(17));
		chatRowHashMap.put(18, new CardInfoChatBow(18));
		chatRowHashMap.put(19, new MiniCardInfoChatBow(19));
		chatRowHashMap.put(20, new ReceivedCardInfoRxChatRow(20));
		chatRowHashMap.put(21, new SendCardInfoTxChatRow(21));
	}

	public void setVoicePosition(int position){
		mVoicePosition = position;
	}

	@Override
	public int getCount() {
		return messageList.size();
	}

	@Override
	public WebChatMessage getItem(int position) {
		return messageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Uses the same lookup as getView, so a recycled convertView always comes from a row of the
	 * same kind.
	 */
	@Override
	public int getItemViewType(int position) {
		WebChatMessage msg = getItem(position);
		final int messageType = ChatRowUtils.getChattingMessageType(msg);
		final String direction = NullUtil.checkNull(msg.type);
		BaseChatRow baseChatRow = getBaseChatRow(messageType, direction.equals("out"));
		return baseChatRow.getChatViewType();
	}

	@Override
	public int getViewTypeCount() {
		// One view type for each ChatRowType constant; the values from getItemViewType have to
		// fall in that range for ListView recycling.
		return ChatRowType.values().length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WebChatMessage msg = getItem(position);
		// A null message gives a null view instead of a row.
		if (msg == null) {
			return null;
		}
		final int messageType = ChatRowUtils.getChattingMessageType(msg);
		// Only the exact direction "out" picks the sent row; every other value picks the received
		// row.
		final String direction = NullUtil.checkNull(msg.type);
		BaseChatRow baseChatRow = getBaseChatRow(messageType, direction.equals("out"));
		baseChatRow.setCustStatus(custStatus);
		baseChatRow.setCustId(custId);
		baseChatRow.setChatId(chatId);
		View baseView = baseChatRow.buildChatView(LayoutInflater.from(context), convertView);
		BaseHolder holder = (BaseHolder) baseView.getTag();
		// The shared row is recorded again for each message drawn.
		listChatRow.add(baseChatRow);
		holder.getChattingTime().setText(TimeUtil.convertTimeToFriendlyForChat(context, NullUtil.checkNull(Long.valueOf(msg.when))));
		baseChatRow.buildChattingBaseData(context, holder, msg, position);
		return baseView;
	}

	public BaseChatRow getBaseChatRow(int msgType, boolean isSend) {
		// Example: message type 3 received gives "C3R"; the same type sent gives "C3T".
		StringBuilder sb = new StringBuilder("C");
		sb.append(msgType);
		if (isSend) {
			sb.append("T");
		} else {
			sb.append("R");
		}
		ChatRowType item = ChatRowType.fromValue(sb.toString());
		// A type with a row for one side only (e.g. a withdrawn message) uses that row for both.
		if (item == null) item = ChatRowType.fromValue(sb.substring(0, sb.length() - 1) + (isSend ? "R" : "T"));
		// If neither code matches, item stays null and getId throws here.
		return (BaseChatRow) chatRowHashMap.get(item.getId());
	}

	public View.OnClickListener getOnClickListener() {
		return mOnClickListener;
	}

	public View.OnLongClickListener getOnLongClickListener() {
		return mOnLongClickListener;
	}

	/**
	 * 关闭音频播放
	 */
	public void onPause(){
		// Clears the playing position and stops the shared media player, so no voice row stays
		// marked as playing.
		mVoicePosition =-1;
		MediaPlayTools.getInstance().stop();
	}

	/**
	 * 隐藏已弹出的复制弹出框
	 */
	public void setHidePopuList(){
		// Asks every recorded row to close its copy popup.
		for (int i = 0; i < listChatRow.size(); i++) {
			listChatRow.get(i).setHidePopuList();

		}
	}

}
