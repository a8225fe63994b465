package com.renrivia.app.cc.ui.chatpage.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.event.WebChatListRefresh;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.model.WebchatData;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivity;
import com.renrivia.app.cc.utils.AnimatedGifDrawable;
import com.renrivia.app.cc.utils.AnimatedImageSpan;
import com.renrivia.app.cc.utils.FaceConversionUtil;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.SPUtils;
import com.renrivia.app.cc.utils.TimeUtil;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.utils.WebChatUtil;
import com.renrivia.app.cc.widget.swiplayou.EasySwipeMenuLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Binds the shared to-do session list, including swipe-to-finish and tap-to-open. The user is read
 * once here, so a later account change is not reflected until the adapter is rebuilt.
 */
public class WebChatTodoListAdapter extends BaseAdapter {

    private Context context;
    private User user;
    private List<WebchatData> datas;
    private SharedPreferences mSp;
    private SharedPreferences.Editor mEditor;

    public WebChatTodoListAdapter(Context context, List<WebchatData> datas) {
        this.context = context;
        this.datas = datas;
        user = UserDao.getInstance().getUser();
        mSp = this.context.getSharedPreferences("main_sp", Context.MODE_PRIVATE);
        mEditor = mSp.edit();
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it show up on the next
     * notify.
     */
    public List<WebchatData> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_list_swip, null);
            holder.tv_sName = (TextView) convertView.findViewById(R.id.webchat_listview_item_tv_name);
            holder.webchat_listview_item_tv_time = (TextView) convertView.findViewById(R.id.webchat_listview_item_tv_time);
            holder.webchat_listview_item_tv_content = (TextView) convertView.findViewById(R.id.webchat_listview_item_tv_content);
            holder.webchat_listview_item_tv_status = (TextView) convertView.findViewById(R.id.webchat_listview_item_tv_status);
            holder.webchat_listview_item_tv_unreadcount = (TextView) convertView.findViewById(R.id.webchat_listview_item_tv_unreadcount);
            holder.webchat_listview_item_iv_type = (ImageView) convertView.findViewById(R.id.webchat_listview_item_iv_type);
            holder.webchat_list_item_more = (ImageView) convertView.findViewById(R.id.webchat_list_item_more);
            holder.deleteTv = convertView.findViewById(R.id.delete);
            holder.swipeRevealLayout = (EasySwipeMenuLayout) convertView.findViewById(R.id.swipeLayout);
            holder.webchat_todo_content = (ConstraintLayout) convertView.findViewById(R.id.layout_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final WebchatData data = datas.get(position);
        if (holder != null) {
            // Rows are recycled and setStatus may turn left swipe off for an invited session, so
            // swipe is switched back on for every bind before the status decides.
            holder.swipeRevealLayout.setCanLeftSwipe(true);
            // 设置senderName
            holder.tv_sName.setText(NullUtil.checkNull(data.sName));
            //会话时间
            holder.webchat_listview_item_tv_time.setText(TimeUtil.getShortTime(NullUtil.checkNull(data.createTime)));
            setStatus(holder.webchat_listview_item_tv_status, NullUtil.checkNull(data.status), NullUtil.checkNull(user._id), NullUtil.checkNull(data.invitedUser), holder.swipeRevealLayout);
            switch (NullUtil.checkNull(data.contentType)) {
                case "text":
                    // Both "weixin" and "wxmini" are treated as WeChat when converting
                    // expressions.
                    boolean isWechat = "weixin".equals(NullUtil.checkNull(data.platform)) || "wxmini".equals(NullUtil.checkNull(data.platform));
                    // HTML in the last message is reduced to plain text before face tokens are
                    // matched.
                    SpannableStringBuilder spanSb = handler(holder.webchat_listview_item_tv_content, Html.fromHtml(NullUtil.checkNull(data.lastMessage)).toString());
                    SpannableStringBuilder stringBuilder = FaceConversionUtil.getInstace().getExpressionString(context, spanSb, holder.webchat_listview_item_tv_content, isWechat);
                    holder.webchat_listview_item_tv_content.setText(stringBuilder);
                    break;
                case "image":
                    String textResource = context.getString(R.string.ykf_sdk_main_item_pic);
                    holder.webchat_listview_item_tv_content.setText(textResource);
                    break;
                case "voice":
                    textResource = context.getString(R.string.ykf_sdk_main_item_voice);
                    holder.webchat_listview_item_tv_content.setText(textResource);
                    break;
                case "file":
                    textResource = context.getString(R.string.ykf_sdk_main_item_file);
                    holder.webchat_listview_item_tv_content.setText(textResource);
                    break;
                case "richText":
                case "cardInfo":
                    textResource = context.getString(R.string.ykf_sdk_main_item_link);
                    holder.webchat_listview_item_tv_content.setText(textResource);
                    break;
                case "newCardInfo":
                    textResource = context.getString(R.string.ykf_sdk_main_item_cardmsg);
                    holder.webchat_listview_item_tv_content.setText(textResource);
                    break;
                case "screenShare":
                    textResource = context.getString(R.string.ykf_sdk_main_item_sharescreen);
                    holder.webchat_listview_item_tv_content.setText(textResource);
                    break;
                case "wechatvideo":
                    textResource = context.getString(R.string.ykf_sdk_main_item_wechatvideo);
                    holder.webchat_listview_item_tv_content.setText(textResource);
                    break;
                case "video":
                    textResource = context.getString(R.string.ykf_sdk_main_item_video);
                    holder.webchat_listview_item_tv_content.setText(textResource);
                    break;
                // Unknown content types fall back to the raw last message text.
                default:
                    String lastMessage = NullUtil.checkNull(data.lastMessage);
                    holder.webchat_listview_item_tv_content.setText(lastMessage);
                    break;
            }

            // 根据消息来源展示不同的平台图标
            boolean userOffline = "offline".equals(NullUtil.checkNull(data.userStatus));
            Drawable drawable = WebChatUtil.getPlatForm_status(context, NullUtil.checkNull(data.platform), userOffline);
            // With no head URL the platform drawable is shown directly. Otherwise the same
            // drawable is used as placeholder and error image, so the row is never left blank.
            if (TextUtils.isEmpty(data.headUrl)) {
                Glide.with(context).clear(holder.webchat_listview_item_iv_type);
                holder.webchat_listview_item_iv_type.setImageDrawable(drawable);
            } else {
                Glide.with(context).load(data.headUrl)
                        .placeholder(drawable)
                        .error(drawable)
                        .into(holder.webchat_listview_item_iv_type);
            }
            /**
             * 未读消息
             */
            if (NullUtil.checkNull(Long.valueOf(data.leakNum)) == 0L) {
                holder.webchat_listview_item_tv_unreadcount.setVisibility(View.GONE);
            } else {
                if (NullUtil.checkNull(Long.valueOf(data.leakNum)) > 99L) {
                    holder.webchat_listview_item_tv_unreadcount.setVisibility(View.VISIBLE);
                    holder.webchat_listview_item_tv_unreadcount.setText("99+");
                } else {
                    holder.webchat_listview_item_tv_unreadcount.setVisibility(View.VISIBLE);
                    holder.webchat_listview_item_tv_unreadcount.setText(NullUtil.checkNull(Long.valueOf(data.leakNum)) + "");
                }
            }
        }
        // The anonymous listeners need a final reference to this row's holder.
        final ViewHolder finalViewHolder = holder;
        // Listeners are reattached on every bind so a recycled row captures the current item, not
        // a previous one.
        holder.webchat_list_item_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The swipe menu is closed before the request, whether or not the request is sent.
                finalViewHolder.swipeRevealLayout.resetStatus();
                String fastOffName = SPUtils.getInstance().getString("fastoffname", "");
                String fastOff = SPUtils.getInstance().getString("fastoff", "");
                // Finishing needs both quick-close values from settings. If either is empty, a
                // toast is shown and no request is made.
                if (fastOff.equals("") || fastOffName.equals("")) {
                    ToastUtils.showShort(context.getString(R.string.ykf_sdk_main_no_config_cancle_tag));
                    return;
                }
                // On success the list is not edited here; a WebChatListRefresh event is sent so
                // the owner reloads. A failure, or a response that is not marked as succeeded,
                // changes nothing.
                HttpManager.getInstance().webchat_finishWebchatSession(user._id, data._id, fastOffName, fastOff, data.sid, new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (HttpParser.getSucceed(response)) {
                            RxBus.getInstance().send(new WebChatListRefresh());
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });
            }
        });

        holder.webchat_todo_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    // Both calls are fire-and-forget; their responses are only logged.
                    HttpManager.getInstance().clearUnReadMsgNum(data.sid, data._id, data.user, new RemoveUnReadResponseHandler());
                    HttpManager.getInstance().tellBackGroud(NullUtil.checkNull(data.user), NullUtil.checkNull(data.sid), new RemoveUnReadResponseHandler());
                    Intent intent = new Intent(context, ChatForKfActivity.class);
                    // sessionId and chatId both carry the session's _id, and queueId comes from
                    // toPeer.
                    intent.putExtra("sessionId", NullUtil.checkNull(data._id));
                    intent.putExtra("sid", NullUtil.checkNull(data.sid));
                    intent.putExtra("accessId", NullUtil.checkNull(data.accessId));
                    intent.putExtra("queueId", NullUtil.checkNull(data.toPeer));
                    intent.putExtra("chatId", NullUtil.checkNull(data._id));
                    intent.putExtra("platform", NullUtil.checkNull(data.platform));
                    intent.putExtra("custId", NullUtil.checkNull(data.custId));
                    intent.putExtra("custName", NullUtil.checkNull(data.sName));

                    intent.putExtra("invitedUser", NullUtil.checkNull(data.invitedUser));
                    intent.putExtra("type", "webchatTodo");
                    intent.putExtra("custStatus", NullUtil.checkNull(data.cust_status));
                    intent.putExtra("leavemsg", NullUtil.checkNull(data.leavemsg));
                    intent.putExtra("status", NullUtil.checkNull(data.status));
                    intent.putExtra("userId", NullUtil.checkNull(data.user));
                    intent.putExtra("ip", NullUtil.checkNull(data.ip));
                    intent.putExtra("headUrl", NullUtil.checkNull(data.headUrl));
                    context.startActivity(intent);
                    // The swipe menu is reset after the chat screen is started, so the row is
                    // closed on return.
                    finalViewHolder.swipeRevealLayout.resetStatus();
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the row's views so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        TextView tv_sName;// 昵称
        TextView webchat_listview_item_tv_time;// 时间
        TextView webchat_listview_item_tv_content;// 消息
        TextView webchat_listview_item_tv_status;// 会话类型
        TextView webchat_listview_item_tv_unreadcount;// 未读消息数量
        ImageView webchat_listview_item_iv_type;// 来源图标标志位
        ImageView webchat_list_item_more;//更多按钮
        EasySwipeMenuLayout swipeRevealLayout;
        TextView deleteTv;
        ConstraintLayout webchat_todo_content;
    }

    /**
     * Shared listener for the unread-clearing calls. Success is only logged and failure is
     * ignored.
     */
    private static class RemoveUnReadResponseHandler implements ResponseListener {
        @Override
        public void onSuccess(String response) {
            Loger.aTag("clearMsgNum=", response);
        }

        @Override
        public void onFailed() {
        }
    }

    /**
     * Sets the status tag's text and colours. The returned string is always empty. A status
     * outside the six handled leaves the tag as it was.
     */
    private String setStatus(TextView todoStatusTV, String Status, String myUserId, String invitedUser, EasySwipeMenuLayout
            swipeRevealLayout) {
        if ("deal".equals(Status)) {
            //当前用户是被邀请人时，显示来自邀请并禁止左滑
            if (myUserId.equals(invitedUser)) {
                todoStatusTV.setText(context.getString(R.string.ykf_sdk_main_come_invitation));
                todoStatusTV.setBackground(ContextCompat.getDrawable(context, R.drawable.customer_blue_tag_bg));
                todoStatusTV.setTextColor(ContextCompat.getColor(context, R.color.font_blue_tag));
                swipeRevealLayout.setCanLeftSwipe(false);
            } else {
                todoStatusTV.setText(context.getString(R.string.ykf_sdk_main_haveToReceive));
                todoStatusTV.setBackground(ContextCompat.getDrawable(context, R.drawable.customer_green_tag_bg));
                todoStatusTV.setTextColor(ContextCompat.getColor(context, R.color.font_green_tag));
            }
        } else if ("finish".equals(Status)) {
            todoStatusTV.setText(context.getString(R.string.ykf_sdk_main_haveToFinish));
            todoStatusTV.setBackground(ContextCompat.getDrawable(context, R.drawable.customer_gray_tag_bg));
            todoStatusTV.setTextColor(ContextCompat.getColor(context, R.color.font_gray_tag));
        } else if ("undeal".equals(Status)) {
            todoStatusTV.setText(context.getString(R.string.ykf_sdk_main_waitToReceive));
            todoStatusTV.setBackground(ContextCompat.getDrawable(context, R.drawable.customer_orange_tag_bg));
            todoStatusTV.setTextColor(ContextCompat.getColor(context, R.color.font_orange_tag));
        } else if ("robot".equals(Status)) {
            todoStatusTV.setText("robot");
            todoStatusTV.setBackground(ContextCompat.getDrawable(context, R.drawable.customer_gray_tag_bg));
            todoStatusTV.setTextColor(ContextCompat.getColor(context, R.color.font_gray_tag));
        } else if ("changePeer".equals(Status)) {
            todoStatusTV.setText(context.getString(R.string.ykf_sdk_main_haveTocirculation));
            todoStatusTV.setBackground(ContextCompat.getDrawable(context, R.drawable.customer_blue_tag_bg));
            todoStatusTV.setTextColor(ContextCompat.getColor(context, R.color.font_blue_tag));
        } else if ("inviting".equals(Status)) {
            todoStatusTV.setText(context.getString(R.string.ykf_sdk_main_inginInvitation));
            todoStatusTV.setBackground(ContextCompat.getDrawable(context, R.drawable.customer_orange_tag_bg));
            todoStatusTV.setTextColor(ContextCompat.getColor(context, R.color.font_orange_tag));
        } else {
            todoStatusTV.setText("");
            todoStatusTV.setBackground(null);
        }
        return "";
    }

    /**
     * Puts an image span over each static face token in content. An animated gif from assets is
     * used when present, and the matching png otherwise.
     */
    private SpannableStringBuilder handler(final TextView gifTextView, String content) {
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        // Matches tokens like "#[face/png/f_static_012.png]#" with exactly three digits. The dot
        // before "png" is unescaped, so it matches any character.
        String regex = "(\\#\\[face/png/f_static_)\\d{3}(.png\\]\\#)";
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(content);
        while (m.find()) {
            String tempText = m.group();
            try {
                // Cuts out the three digits. For "#[face/png/f_static_012.png]#" this gives "012"
                // and the asset path "face/gif/f012.gif".
                String png = tempText.substring("#[face/png/f_static_".length(), tempText.length() - ".png]#".length());
                String gif = "face/gif/f" + png + ".gif";
                /**
                 * 如果open这里不抛异常说明存在gif，则显示对应的gif
                 * 否则说明gif找不到，则显示png
                 */
                InputStream is = context.getAssets().open(gif);
                sb.setSpan(new AnimatedImageSpan(new AnimatedGifDrawable(is, new AnimatedGifDrawable.UpdateListener() {
                    @Override
                    public void update() {
                        // Animation updates may arrive off the UI thread, so the redraw is posted.
                        gifTextView.postInvalidate();
                    }
                })), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                is.close();
            } catch (Exception e) {
                // Strips "#[" and "]#", giving the png asset path, for example
                // "face/png/f_static_012.png".
                String png = tempText.substring("#[".length(), tempText.length() - "]#".length());
                try (InputStream pngIs = context.getAssets().open(png)) {
                    sb.setSpan(new ImageSpan(context, BitmapFactory.decodeStream(pngIs)), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IOException e1) {
                    // If the png is also unavailable, the token stays as plain text.
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }

        }
        return sb;
    }
}
