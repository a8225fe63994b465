/*
 * Feeds a ListView with web chat sessions, one row per AllWebchatData, using the ViewHolder
 * pattern: getView inflates a row once, caches its widgets in a tag and refills them on reuse.
 * Each row shows the session name, a short creation time, a colored status tag chosen by
 * setStatus, the display name of the assigned agent from MobileAssitantCache, and an avatar loaded
 * with Glide that falls back to a platform drawable. The current user is read once at construction
 * and compared with each session's invited user to pick the status text.
 */
package com.renrivia.app.cc.ui.chatpage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.model.AllWebchatData;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.TimeUtil;
import com.renrivia.app.cc.utils.WebChatUtil;

import java.util.List;

public class WebChatAllListAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows, resolve strings, drawables and colors, and start Glide loads.
	 */
	private Context context;
	/**
	 * The caller's list is held directly, so changes to it appear after notifyDataSetChanged.
	 */
	private List<AllWebchatData> datas;
	/**
	 * Snapshot of the logged-in user taken in the constructor; a later change of user is not seen
	 * by this adapter.
	 */
	private User user;

	/**
	 * Only the two-argument constructor sets context, datas and user, which getCount and getView
	 * read.
	 */
	public WebChatAllListAdapter() {};

	public WebChatAllListAdapter(Context context, List<AllWebchatData> datas) {
		super();
		this.context = context;
		this.datas = datas;
		user = UserDao.getInstance().getUser();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public long getItemId(int position) {
		// Row ids are simply positions, so they are not stable across changes to the list.
		return position;
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder = null;
		// A new row is inflated only when there is no view to reuse; otherwise the holder stored
		// in its tag is taken back.
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.webcall_all_listview_item, null);
			holder.tv_sName = (TextView) view.findViewById(R.id.webchat_listview_item_tv_name);
			holder.webchat_listview_item_tv_time = (TextView) view.findViewById(R.id.webchat_listview_item_tv_time);
			holder.webchat_listview_item_tv_content = (TextView) view.findViewById(R.id.webchat_listview_item_tv_content);
			holder.webchat_listview_item_tv_status = (TextView) view.findViewById(R.id.webchat_listview_item_tv_status);
			holder.webchat_listview_item_iv_type = (ImageView) view.findViewById(R.id.webchat_listview_item_iv_type);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}
		// Every field is written on each call, since a reused row still shows the previous
		// session's values.
		AllWebchatData allWebchatData = datas.get(position);
		if (holder != null) {
			holder.tv_sName.setText(NullUtil.checkNull(allWebchatData.sName));
			holder.webchat_listview_item_tv_time.setText(TimeUtil.getShortTime(NullUtil.checkNull(allWebchatData.createTime)));
			setStatus(holder.webchat_listview_item_tv_status, NullUtil.checkNull(allWebchatData.status), NullUtil.checkNull(user._id), NullUtil.checkNull(allWebchatData.invitedUser));
			// The session's user field is an agent id; an unknown id gives null and the row shows
			// an empty agent name.
			MAAgent agent = MobileAssitantCache.getInstance().getAgentById(NullUtil.checkNull(allWebchatData.user));
			if (agent != null) {
				holder.webchat_listview_item_tv_content.setText(NullUtil.checkNull(agent.displayName));
			} else {
				holder.webchat_listview_item_tv_content.setText("");
			}
			// Uses the raw status, matching the same "finish" value that setStatus checks.
			boolean isFinished = "finish".equals(allWebchatData.status);
			Drawable defaultDrawable = WebChatUtil.getPlatForm_status(context, NullUtil.checkNull(allWebchatData.platform), isFinished);
			// With no head URL, clearing Glide first cancels any load still pending for a reused
			// ImageView, so it cannot later replace the default drawable.
			if (TextUtils.isEmpty(allWebchatData.headUrl)) {
				Glide.with(context).clear(holder.webchat_listview_item_iv_type);
				holder.webchat_listview_item_iv_type.setImageDrawable(defaultDrawable);
			} else {
				// The default drawable serves both while loading and on failure, so a row never
				// stays blank.
				Glide.with(context).load(allWebchatData.headUrl).placeholder(defaultDrawable).error(defaultDrawable).into(holder.webchat_listview_item_iv_type);
			}
		}
		return view;
	}
	
	/**
	 * Caches the five row widgets found once at inflation so later binds skip findViewById.
	 */
	static class ViewHolder{
		   TextView tv_sName, webchat_listview_item_tv_time, webchat_listview_item_tv_status;
		   TextView webchat_listview_item_tv_content;
		   ImageView webchat_listview_item_iv_type;
	}

	/**
	 * Maps a status string to the tag's text, background and text color; the returned string is
	 * always empty and getView ignores it.
	 */
	private String setStatus(TextView webchat_listview_item_tv_status,
			String status, String userId, String invitedUserID) {
		// For "deal", the tag depends on who was invited: with userId "a1" and invitedUserID "a1"
		// it shows the blue invitation text, with "b2" it shows the green received text.
		if ("deal".equals(status)) {
			if (userId.equals(invitedUserID)) {
				webchat_listview_item_tv_status.setText(context.getString(R.string.ykf_sdk_main_come_invitation));
				webchat_listview_item_tv_status.setBackground(ContextCompat.getDrawable(context,R.drawable.customer_blue_tag_bg));
				webchat_listview_item_tv_status.setTextColor(ContextCompat.getColor(context, R.color.font_blue_tag));
			} else {
				webchat_listview_item_tv_status.setText(context.getString(R.string.ykf_sdk_main_haveToReceive));
				webchat_listview_item_tv_status.setBackground(ContextCompat.getDrawable(context,R.drawable.customer_green_tag_bg));
				webchat_listview_item_tv_status.setTextColor(ContextCompat.getColor(context, R.color.font_green_tag));
			}
		} else if ("finish".equals(status)) {
			webchat_listview_item_tv_status.setText(context.getString(R.string.ykf_sdk_main_haveToFinish));
			webchat_listview_item_tv_status.setBackground(ContextCompat.getDrawable(context,R.drawable.customer_gray_tag_bg));
			webchat_listview_item_tv_status.setTextColor(ContextCompat.getColor(context, R.color.font_gray_tag));
		} else if ("undeal".equals(status)) {
			webchat_listview_item_tv_status.setText(context.getString(R.string.ykf_sdk_main_waitToReceive));
			webchat_listview_item_tv_status.setBackground(ContextCompat.getDrawable(context,R.drawable.customer_orange_tag_bg));
			webchat_listview_item_tv_status.setTextColor(ContextCompat.getColor(context, R.color.font_orange_tag));
		} else if ("robot".equals(status)) {
			webchat_listview_item_tv_status.setText("robot");
			webchat_listview_item_tv_status.setBackground(ContextCompat.getDrawable(context,R.drawable.customer_gray_tag_bg));
			webchat_listview_item_tv_status.setTextColor(ContextCompat.getColor(context, R.color.font_gray_tag));
		} else if ("changePeer".equals(status)) {
			webchat_listview_item_tv_status.setText(context.getString(R.string.ykf_sdk_main_haveTocirculation));
			webchat_listview_item_tv_status.setBackground(ContextCompat.getDrawable(context,R.drawable.customer_blue_tag_bg));
			webchat_listview_item_tv_status.setTextColor(ContextCompat.getColor(context, R.color.font_blue_tag));
		} else if ("inviting".equals(status)) {
			webchat_listview_item_tv_status.setText(context.getString(R.string.ykf_sdk_main_inginInvitation));
			webchat_listview_item_tv_status.setBackground(ContextCompat.getDrawable(context,R.drawable.customer_orange_tag_bg));
			webchat_listview_item_tv_status.setTextColor(ContextCompat.getColor(context, R.color.font_orange_tag));
		} else {
			// Any other status, including an empty one, clears the text and background so a reused
			// row shows no stale tag.
			webchat_listview_item_tv_status.setText("");
			webchat_listview_item_tv_status.setBackground(null);
		}
		return "";
	}

}
