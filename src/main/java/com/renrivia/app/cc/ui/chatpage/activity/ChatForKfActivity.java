/*
 * Runs one web chat session from the agent's side. It reads the session ids from the launching
 * Intent, shows the history stored in WebChatMessageDao through a ChatListView, and sends text,
 * image, file and voice replies. fromToMessage holds the last DAO or server result, and
 * descFromToMessage holds the same rows in reverse order for ChatAdapter. Each outgoing message is
 * shown and stored as "sending", uploaded when it has a file, posted with webchat_replyMsg, and
 * then replaced or marked failed by NewMessageResponseHandler, after which updateMessage reloads
 * the list. Session actions such as transfer, invite, kick, grab, blacklist and close run from a
 * bottom menu that is rebuilt on every opening, and RxBus and EventBus events from elsewhere
 * update or close the page.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.ContentScrollMeasurer;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.moor.imkf.qiniu.http.ResponseInfo;
import com.moor.imkf.qiniu.storage.UpCompletionHandler;
import com.moor.imkf.qiniu.storage.UpProgressHandler;
import com.moor.imkf.qiniu.storage.UploadManager;
import com.moor.imkf.qiniu.storage.UploadOptions;
import com.renrivia.app.cc.tcp.event.TcpBreakEvent;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.app.UrlManager;
import com.renrivia.app.cc.base.BaseActivity;
import com.renrivia.app.cc.db.dao.NewMessageDao;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.db.dao.WebChatMessageDao;
import com.renrivia.app.cc.emotion.EmotionPagerView;
import com.renrivia.app.cc.emotion.Emotions;
import com.renrivia.app.cc.event.NewMsgReceived;
import com.renrivia.app.cc.event.RobFinishEvent;
import com.renrivia.app.cc.event.VoiceToTextEvent;
import com.renrivia.app.cc.event.WebChatAddBlackListRefresh;
import com.renrivia.app.cc.event.WebChatAutoClose;
import com.renrivia.app.cc.event.WebChatBindCustomer;
import com.renrivia.app.cc.event.WebChatGrabRedirect;
import com.renrivia.app.cc.event.WebChatInviteAccept;
import com.renrivia.app.cc.event.WebChatInviteRefuse;
import com.renrivia.app.cc.event.WebChatInvitedClose;
import com.renrivia.app.cc.event.WebChatInvitedKick;
import com.renrivia.app.cc.event.WebChatInvitedRedirect;
import com.renrivia.app.cc.event.WebChatListLocalRefresh;
import com.renrivia.app.cc.event.WebChatListMsg;
import com.renrivia.app.cc.event.WebChatListRefresh;
import com.renrivia.app.cc.event.WebChatNoteRefresh;
import com.renrivia.app.cc.event.WithdrawMessage;
import com.renrivia.app.cc.event.WxchengxuMessage;
import com.renrivia.app.cc.event.switchVoice;
import com.renrivia.app.cc.filepicker.Constant;
import com.renrivia.app.cc.filepicker.FilePickeMainActivity;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.listener.OnUploadCallBack;
import com.renrivia.app.cc.manager.QiNiuUploadManager;
import com.renrivia.app.cc.manager.UploadType;
import com.renrivia.app.cc.model.ChatMore;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MailQueue;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.model.QueueAgent;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.model.WebChatBindCustomerByAdd;
import com.renrivia.app.cc.model.WebChatCloseOption;
import com.renrivia.app.cc.model.WebChatCustomer;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.model.WebChatOption;
import com.renrivia.app.cc.model.WebChatSessionInfo;
import com.renrivia.app.cc.model.WebchatData;
import com.renrivia.app.cc.model.WebchatQueue;
import com.renrivia.app.cc.newtcp.TcpManager;
import com.renrivia.app.cc.permission.PermissionXUtil;
import com.renrivia.app.cc.permission.callback.OnRequestCallback;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.tcp.eventbus.EventBus;
import com.renrivia.app.cc.ui.chatpage.adapter.ChatAdapter;
import com.renrivia.app.cc.ui.chatpage.views.ChatListView;
import com.renrivia.app.cc.ui.chatpage.views.webchatselect.WenChatDropdownSelectView;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerDetailAdapterActivity;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerNewAddActivity;
import com.renrivia.app.cc.ui.customerpage.activity.WebchatCustomerSearchActivity;
import com.renrivia.app.cc.utils.ActivityRequestCodeUtil;
import com.renrivia.app.cc.utils.AntiShake;
import com.renrivia.app.cc.utils.ErrorCodeParser;
import com.renrivia.app.cc.utils.FileUtils;
import com.renrivia.app.cc.utils.GlideUtils;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.PixelUtil;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.utils.UserInfoAuthUtils;
import com.renrivia.app.cc.utils.WebChatUtil;
import com.renrivia.app.cc.utils.luban.ImageCompressCallBack;
import com.renrivia.app.cc.utils.luban.LubanUtil;
import com.renrivia.app.cc.views.pickerview.OptionsPickerView;
import com.renrivia.app.cc.views.roundimage.RoundImageView;
import com.renrivia.app.cc.widget.dialog.BottomMenuDialog2;
import com.renrivia.app.cc.widget.dialog.LoadingDialog;
import com.renrivia.app.cc.widget.dialog.MaterialDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ChatForKfActivity extends BaseActivity implements View.OnClickListener, ChatListView.OnRefreshListener {

    /**
     * Request codes for the camera and gallery results. onActivityResult tells them apart from the
     * file picker's 1280 and the quick-reply code, so all four must differ.
     */
    private final static int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private final static int PICK_IMAGE_ACTIVITY_REQUEST_CODE = 200;

    //聊天窗口所属状态 当前聊天窗口的状态
    private String type = "";
    /**
     * Visitor channel from the "platform" extra, "" when absent. In a leave-message chat, "sdk"
     * keeps the input bar and most menu entries. "wxmini" and "weixin" send images over 2 MB
     * through compressImage, and "wxmini" blocks file sending.
     */
    private String platform = "";
    /**
     * Id of the customer record bound to this chat, or "" when none. It chooses between the
     * create/choose entries and the unbind entry and controls the customer icon. It is passed to
     * every ChatAdapter and is replaced by the unbind dialog and by the two bind events.
     */
    private String custId = "";

    /**
     * Channel icon in the title; initInfoData sets it from the session info's platform.
     */
    private ImageView chat_type;
    /**
     * Rebuilt by initMenu on every press of the more button. menuPopupWindowDismiss calls dismiss
     * on it, so the menu actions that call that helper rely on showMoreMenu having run first.
     */
    BottomMenuDialog2 moreMenuDialog;
    /**
     * Agent picker shared by convert and invite. Each of them builds a new picker, so this field
     * holds only the latest one.
     */
    OptionsPickerView onlineAgentPickerView;
    /**
     * Queues from webchat_accessChannelAgent, set when getPeersData's reply arrives and null
     * before that. isSamePeers, convert, invite and convertQueue look for the session's queueId
     * here. While it is null they find no queue, so grab is not offered and no transfer or invite
     * candidates are listed.
     */
    List<WebchatQueue> wq;
    /**
     * Customer name shown in the title. Unbinding resets it to the unknown-customer text, and the
     * bind events replace it.
     */
    private String custName = "";
    /**
     * Customer status handed to ChatAdapter; the unbind path sets it to "status4".
     */
    private String custStatus = "";

    private ImageView mChatEmojiNormal;
    /**
     * Delete button of the emotion panel; onClick turns a tap into a DEL key press on the input.
     */
    private ImageView mIvDeleteEmoji;

    /**
     * 模式键盘
     **/
    private Button mChatSetModeKeyboard;
    /**
     * 更多控件父布局
     **/
    private RelativeLayout mChatMoreContainer;
    /**
     * Holds the text input; the keyboard-mode button makes it visible again.
     */
    private RelativeLayout mChatEdittextLayout;
    /**
     * Message input. Its TextWatcher shows mChatSend while it has text and mChatMore while it is
     * empty, so the send button is not normally reachable with empty input.
     */
    private EditText mChatInput;
    private Button mChatSend;
    /**
     * mChatMore alternates with the send button; mChatQuickReply opens QuickReplyActivity.
     */
    private ImageView mChatMore, mChatQuickReply;
    private InputMethodManager manager;
    /**
     * Visitor avatar URL from the "headUrl" extra, "" when absent. setheadImg copies it onto
     * incoming messages whose sid matches this chat's sid.
     */
    public String headImgurl;


    /**
     * Registered in initActivity and unregistered in onDestroy. It turns the two video-cancel
     * broadcasts into server requests for this chat.
     */
    private VideoCancelReceiver videoCancelReceiver;

    /**
     * Content URI of the MediaStore row that takePicture creates; the camera app writes the photo
     * to it.
     */
    public Uri mImageUri;

    /**
     * Path of the photo being taken or the picture picked. onActivityResult reads it after the
     * other activity returns, so takePicture sets it before the capture intent starts.
     */
    private String picFileFullName;

    /**
     * Header row inflated only to be measured. JZMoreMessage removes any header view and uses
     * height as the top offset of the row it restores.
     */
    private View header;
    /**
     * Measured pixel height of header, set once in init.
     */
    private int height;
    /**
     * Message list. Pull-to-refresh reaches toRefresh because registerListener sets this activity
     * as its OnRefreshListener.
     */
    private ChatListView mChatList;

    /**
     * Emotion grid, rebuilt each time the emotion panel changes size.
     */
    private EmotionPagerView pagerView;

    public List<List<ChatMore>> moreLists = new ArrayList<List<ChatMore>>();
    /**
     * Switched between MODE_NORMAL and MODE_IN_COMMUNICATION by switchVoice events and onResume,
     * and set back to MODE_NORMAL in onPause.
     */
    AudioManager audioManager;

    /**
     * Writes the "mode" key and commits synchronously. The values written are 0 and
     * MODE_IN_COMMUNICATION.
     */
    private SharedPreferences.Editor editor;


    /**
     * Preferences file named by R.string.spname. Its "mode" key holds the voice playback mode that
     * handelMessage, onResume and the switchVoice handler all read or write.
     */
    SharedPreferences myPreferences;

    /**
     * A new Timer is made in each onResume and cancelled in onPause and onDestroy. A cancelled
     * Timer cannot schedule again, hence the new instance every time.
     */
    private Timer mTimer;

    /**
     * title_iv_voice_mode is visible only while the stored mode is MODE_IN_COMMUNICATION.
     */
    private ImageView chat_btn_back, title_iv_voice_mode;
    /**
     * webchat_chat_more opens the action menu. webchat_chat_customer opens the customer detail and
     * is shown only while custId is non-empty.
     */
    private ImageView webchat_chat_more, webchat_chat_customer;
    TextView tv_othername;
    /**
     * Main-thread handler for the delayed messages 2 and 1365 and for the mode-refresh message
     * 1911.
     */
    private ChatHandler handler;
    /**
     * Title area; a tap opens WebChatDetailActivity with the session info.
     */
    ConstraintLayout chat_customer_cl;

    /**
     * Rows shown after the last reload from the bottom. When messages arrive while the agent is
     * scrolled up, updateMessage fetches unReadCount + msgCount rows, so the older rows stay
     * loaded. For example, 3 unread with 15 shown fetches 18.
     */
    int msgCount = 0;
    /**
     * Free space below the last row, measured in onScroll and subtracted from the panel scroll
     * distance. For example, 200 px free turns a 600 px default scroll into 400 px.
     */
    private int unfilledHeight;

    /**
     * Static nested handler that holds the activity through a WeakReference, so queued or delayed
     * messages do not keep a finished activity reachable. Every message is forwarded to
     * handelMessage.
     */
    private static class ChatHandler extends Handler {
        private final WeakReference<ChatForKfActivity> mActivty;

        ChatHandler(ChatForKfActivity activty) {
            mActivty = new WeakReference<ChatForKfActivity>(activty);
        }

        @Override
        public void handleMessage(Message msg) {

            ChatForKfActivity activty = mActivty.get();
            super.handleMessage(msg);
            activty.handelMessage(msg);
        }
    }

    /**
     * Dispatches the handler codes. 2 comes from toRefresh after 400 ms and runs JZMoreMessage on
     * the main thread. 1911 follows a switchVoice event and re-reads the stored mode. 1365 arrives
     * 300 ms after a quick reply has been placed in the input.
     */
    public void handelMessage(android.os.Message msg) {
        if (msg.what == 2) {
            JZMoreMessage();
        }
        if (msg.what == 1911) {
            // Mode 0 means speaker and hides the icon; MODE_IN_COMMUNICATION means earpiece and
            // shows it. Any other stored value leaves both as they are. The list is then reloaded
            // so its rows redraw.
            int i = myPreferences.getInt("mode", 0);
            if (i == 0) {
                isSpeaker = true;
                title_iv_voice_mode.setVisibility(View.GONE);
            } else if (AudioManager.MODE_IN_COMMUNICATION == i) {
                isSpeaker = false;
                title_iv_voice_mode.setVisibility(View.VISIBLE);
            }
            updateMessage();
        }
        if (msg.what == 1365) {
            // Focuses the input and toggles the soft keyboard so the agent can edit the inserted
            // quick reply.
            mChatInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) mChatInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * True while another agent is invited into this chat. initMenu shows entry 6 (kick) when it is
     * true and entry 5 (invite) otherwise.
     */
    boolean isInvite;
    /**
     * Session details from initInfoData, null until that reply is parsed. The title tap passes it
     * to WebChatDetailActivity as it stands.
     */
    private WebChatSessionInfo info;
    /**
     * Access id from the intent. It is sent with every outgoing message, with the note and
     * blacklist screens, and with the rating push.
     */
    private String accessId;
    /**
     * Compared with each message's sid in setheadImg, and sent with replies, history queries and
     * session actions. It is "" when the extra is absent.
     */
    private String sid;
    /**
     * Key for local message queries, history requests and the conversation-list refresh events.
     */
    private String sessionId;
    /**
     * Key for server session actions and unread counts, and the filter applied to the ids of
     * incoming RxBus events.
     */
    private String chatId;
    /**
     * Sent with the unread-clearing and tellBackGroud calls made on leaving.
     */
    private String userId;
    /**
     * From the "leavemsg" extra. When it is true and the platform is not "sdk", the input bar and
     * most menu entries are hidden.
     */
    private Boolean leavemsg = false;
    /**
     * Value of the "user" extra. isNoSameUser compares it with this agent's id, and the grab
     * request sends it.
     */
    private String toUser = "";
    /**
     * Id of the invited agent, "" when none. When it equals this agent's own id, the more button
     * is hidden and the invite row stays visible.
     */
    private String invitedUser = "";
    /**
     * Invite status from the intent; the value "accept" keeps the grab entry hidden.
     */
    private String inviteUserStatus = "";
    /**
     * Badge with the unread count, shown only while the list is not at the bottom. A tap hides it
     * and scrolls down.
     */
    private TextView chat_tv_unread;
    /**
     * Blocking dialog shown during the grab request and dismissed on both outcomes.
     */
    private LoadingDialog loadingDialog;
    /**
     * Logged-in agent, read once when the activity object is constructed. Its _id is the agent id
     * in every request and the author of every outgoing message.
     */
    private User user = UserDao.getInstance().getUser();

    /**
     * Opened after a successful invite. The invite accept and refuse events act only while it is
     * showing.
     */
    private Dialog inviteDialog;
    private String ip;
    /**
     * Agent avatar from the session info. When non-empty, it is set on outgoing text and image
     * messages.
     */
    public String im_icon;

    /**
     * True for speaker output. Each switchVoice event flips it, and handelMessage and onResume
     * re-sync it from preferences.
     */
    private boolean isSpeaker = true;


    //加载更多的
    private int current = 0;
    /**
     * Pages to read on the next local pull. JZMoreMessage treats each page as 15 messages and asks
     * the DAO for pageSize pages. It starts at 2, and each finished more-load, local or from the
     * server, adds one.
     */
    private int pageSize = 2;
    /**
     * True while the last row is visible. Reloads then jump to the newest message; otherwise they
     * show the unread badge and keep the scroll position.
     */
    private boolean isBottom = true;
    /**
     * JZflag blocks a new pull-to-refresh until the current one finishes and sets it back to true.
     * isDataFromService turns true once a local read returns fewer rows than asked for, after
     * which pulls fetch older history from the server. Nothing sets it back to false.
     */
    private Boolean JZflag = true, isDataFromService = false;
    /**
     * Queue of this session from the intent; isSamePeers, convert and invite look for it in wq.
     */
    private String queueId;
    /**
     * Used by the more button, which returns early when check() returns true.
     */
    private AntiShake util = new AntiShake();
    /**
     * Input bar. It is hidden for "webchatAll" views, for leave-message chats outside "sdk", and
     * for "changePeer" status.
     */
    private LinearLayout bar_bottom;
    /**
     * Every ChatAdapter here is built on descFromToMessage. That list is only cleared and refilled
     * in place, each time followed by notifyDataSetChanged. fromToMessage keeps the last DAO or
     * server result, and its size sets the scroll target.
     */
    private List<WebChatMessage> fromToMessage = new ArrayList<WebChatMessage>(), descFromToMessage = new ArrayList<WebChatMessage>();
    /**
     * Rebuilt whenever the customer binding changes, because custStatus and custId are fixed when
     * it is constructed.
     */
    private ChatAdapter chatAdapter;

    /**
     * Layout whose views init looks up by id.
     */
    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.activity_webchat_chat;
    }

    /**
     * The order of steps matters. The handler and preferences must exist before anything posts or
     * reads the mode. handleIntentData fills the ids and names before begin builds the views and
     * sets the title. initChatList needs mChatList from init. The first history load calls
     * updateMessageFirst, which needs chatAdapter.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {

        handler = new ChatHandler(this);
        myPreferences = getSharedPreferences(getResources().getString(R.string.spname), MODE_PRIVATE);
        editor = myPreferences.edit();

        EventBus.getDefault().register(this);
        registerVideoCancleReceiver();
        handleIntentData();
        begin();

        WebChatMessageDao.getInstance().updateAllisShowVT();

        initChatList();

        // Clears the stored unread count for this chat and asks the conversation list to refresh
        // this session.
        NewMessageDao.getInstance().updateUnReadCount(chatId);
        RxBus.getInstance().send(new WebChatListMsg(sessionId));

        // Three independent requests: the first history page, this agent's queues for wq, and the
        // session info. Their replies can arrive in any order, so the menu and the grab check use
        // whichever has returned by the time the more button is pressed.
        getMsgFromServer(false);
        getPeersData();
        initInfoData();

        // Applies the visibility rules that need both the intent data and the views from init.
        handleOtherData();
    }

    /**
     * Listens for "m7_action_video_cancel" and "cancel_video_by_phone"; onDestroy unregisters the
     * receiver.
     */
    private void registerVideoCancleReceiver() {
        videoCancelReceiver = new VideoCancelReceiver();
        IntentFilter intentFilter = new IntentFilter("m7_action_video_cancel");
        intentFilter.addAction("cancel_video_by_phone");
        registerReceiver(videoCancelReceiver, intentFilter);
    }

    /**
     * Each action sends its own cancel request for this chat with a null listener, so the reply is
     * ignored. Other actions do nothing.
     */
    class VideoCancelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("m7_action_video_cancel".equals(intent.getAction())) {
                HttpManager.getInstance().webchat_cancelVideo(user._id, chatId, null);
            } else if ("cancel_video_by_phone".equals(intent.getAction())) {
                HttpManager.getInstance().webchat_cancelVideoByPhone(user._id, chatId, null);
            }
        }
    }

    /**
     * Builds the adapter on descFromToMessage and a scroll listener that keeps isBottom current.
     * onStart later installs a listener that also measures unfilledHeight.
     */
    private void initChatList() {
        chatAdapter = new ChatAdapter(this, descFromToMessage, custStatus, custId, chatId);
        mChatList.setAdapter(chatAdapter);
        mChatList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                checkBottom(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    /**
     * The list is at the bottom when the visible rows end at the last item; for example, first 10
     * plus 8 visible equals a total of 18. A total of 1 also counts. Every scroll callback at the
     * bottom hides the badge, clears the unread count and sends a refresh event.
     */
    private void checkBottom(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount == 1 || (firstVisibleItem + visibleItemCount == totalItemCount)) {
            isBottom = true;
            chat_tv_unread.setVisibility(View.GONE);
            NewMessageDao.getInstance().updateUnReadCount(chatId);
            RxBus.getInstance().send(new WebChatListMsg(sessionId));

        } else {
            isBottom = false;
        }
    }


    //获取客服所有的技能组，从里面判断当前接入渠道
    private void getPeersData() {
        // On a success reply the "data" array is parsed with Gson into wq. A failure, a false
        // success or bad JSON leaves wq as it was.
        HttpManager.getInstance().webchat_accessChannelAgent(user._id, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jobj = new JSONObject(json);
                    boolean success = jobj.getBoolean("success");
                    if (success) {
                        JSONArray data = jobj.getJSONArray("data");
                        Gson gson = new Gson();
                        wq = gson.fromJson(data.toString(), new TypeToken<List<WebchatQueue>>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void handleOtherData() {
        if ("webchatAll".equals(type)) {
            bar_bottom.setVisibility(View.GONE);
        }

        //监管客服时,去掉more
        if (invitedUser.equals(NullUtil.checkNull(user._id))) {
            webchat_chat_more.setVisibility(View.GONE);
        }
        //custId为空时不显示小人
        if (custId != null && !custId.equals("")) {
            webchat_chat_customer.setVisibility(View.VISIBLE);
        } else {
            webchat_chat_customer.setVisibility(View.GONE);
        }

        //标注了监管客服的Id,不为空时,则邀请了客服
        if ("".equals(invitedUser) || NullUtil.checkNull(user._id).equals(invitedUser)) {
            webchat_chat_popview_ll_invite.setVisibility(View.VISIBLE);
            webchat_chat_popview_ll_kick.setVisibility(View.GONE);
            isInvite = false;
        } else {
            webchat_chat_popview_ll_invite.setVisibility(View.GONE);
            webchat_chat_popview_ll_kick.setVisibility(View.VISIBLE);
            isInvite = true;
        }

        // Leave-message chats keep the input bar only on the "sdk" platform.
        if (leavemsg && !"sdk".equals(platform)) {
            bar_bottom.setVisibility(View.GONE);
        }

        if ("changePeer".equals(status)) {
            bar_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Reads every extra, turning a missing string into "" so the equals calls and comparisons
     * elsewhere never meet null. leavemsg defaults to false.
     */
    private void handleIntentData() {

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        if (type == null) {
            type = "";
        }
        sessionId = intent.getStringExtra("sessionId");
        if (sessionId == null) {
            sessionId = "";
        }
        sid = intent.getStringExtra("sid");
        if (sid == null) {
            sid = "";
        }
        userId = intent.getStringExtra("userId");
        if (userId == null) {
            userId = "";
        }
        accessId = intent.getStringExtra("accessId");
        if (accessId == null) {
            accessId = "";
        }
        queueId = intent.getStringExtra("queueId");
        if (queueId == null) {
            queueId = "";
        }
        chatId = intent.getStringExtra("chatId");
        if (chatId == null) {
            chatId = "";
        }
        platform = intent.getStringExtra("platform");
        if (platform == null) {
            platform = "";
        }
        custId = intent.getStringExtra("custId");
        if (custId == null) {
            custId = "";
        }
        custName = intent.getStringExtra("custName");
        if (custName == null) {
            custName = "";
        }
        custStatus = intent.getStringExtra("custStatus");
        if (custStatus == null) {
            custStatus = "";
        }
        invitedUser = intent.getStringExtra("invitedUser");
        if (invitedUser == null) {
            invitedUser = "";
        }
        inviteUserStatus = intent.getStringExtra("inviteUserStatus");
        if (inviteUserStatus == null) {
            inviteUserStatus = "";
        }
        status = intent.getStringExtra("status");
        if (status == null) {
            status = "";
        }
        toUser = intent.getStringExtra("user");
        if (toUser == null) {
            toUser = "";
        }
        ip = intent.getStringExtra("ip");
        if (ip == null) {
            ip = "";
        }
        headImgurl = intent.getStringExtra("headUrl");
        if (headImgurl == null) {
            headImgurl = "";
        }
        leavemsg = intent.getBooleanExtra("leavemsg", false);
    }

    /**
     * Session status from the "status" extra. "deal" is one of the grab conditions, and
     * "changePeer" hides the input bar and the transfer, invite and blacklist entries.
     */
    String status = "";

    /**
     * Inflated in init without a parent. Its invite and kick rows are toggled together with
     * isInvite.
     */
    View popView;//popupwindow视图

    LinearLayout webchat_chat_popview_ll_invite;
    LinearLayout webchat_chat_popview_ll_kick;//群聊踢人

    /**
     * Builds the bottom menu afresh on each opening. setMenuHide and setMenuShow address entries
     * by the order they were added: 0 create customer, 1 choose customer, 2 unbind, 3 transfer to
     * agent, 4 transfer to queue, 5 invite, 6 kick, 7 note, 8 blacklist, 9 grab, 10 finish.
     * Inserting an entry shifts every index after it.
     */
    private void initMenu() {
        moreMenuDialog =
                new BottomMenuDialog2.Builder(this)
                        // 普通文本按钮
                        .addMenu(getString(R.string.ykf_chat_creat_customer), R.color.font_black_000, 18, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatForKfActivity.this.addCustomer();
                            }
                        })
                        .addMenu(getString(R.string.ykf_chat_choose_exits_customer), R.color.font_black_000, 18, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatForKfActivity.this.locateCustomer();
                            }
                        })
                        .addMenu(getString(R.string.ykf_unassociated_customer), R.color.font_black_000, 18, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatForKfActivity.this.liftCustomer();
                            }
                        })
                        .addMenu(getString(R.string.ykf_sdk_main_tootherPeople), R.color.font_black_000, 18, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatForKfActivity.this.convert();
                            }
                        })
                        .addMenu(getString(R.string.ykf_sdk_main_otherSkillSet), R.color.font_black_000, 18, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatForKfActivity.this.convertQueue();
                            }
                        })
                        .addMenu(getString(R.string.ykf_sdk_main_The_invitation), R.color.font_black_000, 18, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatForKfActivity.this.invite();
                            }
                        })
                        .addMenu("踢出协助坐席", R.color.font_black_000, 18, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatForKfActivity.this.showKickAgentDialog();
                            }
                        })
                        .addMenu(getString(R.string.ykf_sdk_main_remarkdetailchat), R.color.font_black_000, 18, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatForKfActivity.this.note();
                            }
                        })
                        .addMenu(getString(R.string.ykf_sdk_main_addblackList), R.color.font_black_000, 18, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatForKfActivity.this.blackList();
                            }
                        })
                        .addMenu(getString(R.string.ykf_sdk_main_cut_chat), R.color.font_black_000, 18, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatForKfActivity.this.showNormalDialog();
                            }
                        })
                        .addMenu(getString(R.string.ykf_sdk_main_finishChat), R.color.font_red_light, 18, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatForKfActivity.this.finishChat();
                            }
                        })
                        .create();
        // Entries 5 and 6 are shown here. The rules below only hide entries, so any of them can
        // still remove entry 5.
        if (isInvite) {
            moreMenuDialog.setMenuHide(5);
            moreMenuDialog.setMenuShow(6);
        } else {
            moreMenuDialog.setMenuHide(6);
            moreMenuDialog.setMenuShow(5);
        }

        // A bound customer hides create and choose; an unbound chat hides unbind.
        if (!"".equals(custId)) {
            moreMenuDialog.setMenuHide(0);
            moreMenuDialog.setMenuHide(1);
        } else {
            moreMenuDialog.setMenuHide(2);
        }
        // A "webchatAll" view hides transfer, queue transfer, invite, blacklist and finish.
        if ("webchatAll".equals(type)) {
            moreMenuDialog.setMenuHide(3);
            moreMenuDialog.setMenuHide(4);
            moreMenuDialog.setMenuHide(5);
            moreMenuDialog.setMenuHide(8);
            moreMenuDialog.setMenuHide(10);
        }


        // A leave-message chat outside "sdk" hides entries 0, 1, 3, 4, 5, 7 and 8, leaving only 2,
        // 6, 9 and 10 as candidates. In a "webchatAll" view the whole more button is hidden
        // instead.
        if (leavemsg && !"webchatAll".equals(type)) {
            if (!"sdk".equals(platform)) {
                moreMenuDialog.setMenuHide(0);
                moreMenuDialog.setMenuHide(1);
                moreMenuDialog.setMenuHide(3);
                moreMenuDialog.setMenuHide(4);
                moreMenuDialog.setMenuHide(5);
                moreMenuDialog.setMenuHide(7);
                moreMenuDialog.setMenuHide(8);
            }
        } else if (leavemsg && "webchatAll".equals(type)) {
            webchat_chat_more.setVisibility(View.GONE);
        }
        // A "changePeer" session hides transfer, queue transfer, invite and blacklist.
        if ("changePeer".equals(status)) {
            moreMenuDialog.setMenuHide(3);
            moreMenuDialog.setMenuHide(4);
            moreMenuDialog.setMenuHide(5);
            moreMenuDialog.setMenuHide(8);
        }


        // 是否显示强拉按钮
        if (isAllChat() && isSamePeers() && isNoSameUser() && isDeal() && isHasLimit() && isNoAccept()) {
            // Entry 9 needs every check to pass: a "webchatAll" view, this agent in the session's
            // queue, the session held by someone else, status "deal",
            // the grab permission, and an invite not yet accepted. isSamePeers is false until
            // getPeersData has filled wq.
            moreMenuDialog.setMenuShow(9);
        } else {
            moreMenuDialog.setMenuHide(9);
        }


    }

    /**
     * Opens the new-customer form for this chat. A WebChatBindCustomerByAdd event with this chatId
     * is what later updates this page.
     */
    public void addCustomer() {
        Intent intent = new Intent(this, CustomerNewAddActivity.class);
        intent.putExtra("type", "chat");
        intent.putExtra("chatId", chatId);
        startActivity(intent);
        menuPopupWindowDismiss();
    }

    /**
     * Opens the customer search for this chat; a WebChatBindCustomer event with a matching chatId
     * updates this page.
     */
    public void locateCustomer() {
        Intent intent = new Intent(this, WebchatCustomerSearchActivity.class);
        intent.putExtra("chatId", chatId);
        startActivity(intent);
        menuPopupWindowDismiss();
    }

    /**
     * Closes the menu before asking for confirmation.
     */
    public void liftCustomer() {
        menuPopupWindowDismiss();
        showUnbindDialog();

    }

    /**
     * On confirmation, removes the customer link. On success the page falls back to the unknown
     * customer with custStatus "status4" and a new adapter. A failed request or a false success
     * only shows a toast.
     */
    private void showUnbindDialog() {
        final MaterialDialog mMaterialDialog = new MaterialDialog(this);

        mMaterialDialog.setTitle(getString(R.string.ykf_dialog_tips)).setMessage(getString(R.string.ykf_recheck_customer))

                .setPositiveButton(getString(R.string.ykf_dialog_confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        HttpManager.getInstance().webchat_deleteCustomerImRelation(user._id, custId, sid, new ResponseListener() {
                            @Override
                            public void onFailed() {
                                ToastUtils.showShort(getString(R.string.ykf_remove_customerlfail));
                            }

                            @Override
                            public void onSuccess(String json) {
                                if (HttpParser.getSucceed(json)) {
                                    RxBus.getInstance().send(new WebChatListRefresh());
                                    ToastUtils.showShort(getString(R.string.ykf_remove_customerlok));
                                    custId = "";
                                    custName = getString(R.string.ykf_unknow_customer);
                                    tv_othername.setText(custName);
                                    webchat_chat_customer.setVisibility(View.GONE);
                                    custStatus = "status4";
                                    chatAdapter = new ChatAdapter(ChatForKfActivity.this, descFromToMessage, custStatus, custId, chatId);
                                    mChatList.setAdapter(chatAdapter);
                                    chatAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.showShort(getString(R.string.ykf_remove_customerlfail));
                                }
                            }
                        });

                    }
                })
                .setNegativeButton(getString(R.string.ykf_dialog_cancle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                })
                // 设置点击dialog不关闭
                .setCanceledOnTouchOutside(false)
                .show();
    }


    /**
     * On confirmation, removes the invited agent. On success the kick row gives way to the invite
     * row, isInvite turns false and the session info is reloaded. A false success does nothing,
     * and a failed request shows a toast.
     */
    private void showKickAgentDialog() {
        final MaterialDialog mMaterialDialog = new MaterialDialog(this);

        mMaterialDialog.setTitle(getString(R.string.ykf_sdk_main_warm_prompt)).setMessage(getString(R.string.ykf_sdk_main_checkok_removeagent))

                .setPositiveButton(getString(R.string.ykf_sdk_main_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        HttpManager.getInstance().webchat_kickGroupSession(user._id, chatId, new ResponseListener() {

                            @Override
                            public void onSuccess(String json) {
                                if (HttpParser.getSucceed(json)) {
                                    menuPopupWindowDismiss();
                                    ToastUtils.showShort(getString(R.string.ykf_sdk_main_removeagent_OK));
                                    webchat_chat_popview_ll_kick.setVisibility(View.GONE);
                                    webchat_chat_popview_ll_invite.setVisibility(View.VISIBLE);
                                    isInvite = false;
                                    initInfoData();
                                    RxBus.getInstance().send(new WebChatListRefresh());
                                }
                            }

                            @Override
                            public void onFailed() {

                                ToastUtils.showShort(getString(R.string.ykf_sdk_main_removeagent_fail));
                                menuPopupWindowDismiss();
                            }
                        });
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                })
                // 设置点击dialog不关闭
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * True when this agent is listed among the agents of the wq entry whose _id equals queueId.
     * Example: queueId "q1", wq holding q1 with agents a and b, and this agent b gives true. While
     * wq is still null it gives false.
     */
    private Boolean isSamePeers() {
        Boolean flag = false;
        if (wq != null && wq.size() > 0) {
            for (int i = 0; i < wq.size(); i++) {
                if (wq.get(i)._id.equals(queueId)) {
                    List<QueueAgent> agents = wq.get(i).agents;
                    for (int j = 0; j < agents.size(); j++) {
                        String agentID = agents.get(j).agentID;
                        if (user._id.equals(agentID)) {
                            flag = true;
                        }
                    }
                }
            }
        }
        Loger.aTag("---", "isSamePeers" + flag);
        return flag;
    }

    /**
     * A plain equals on type, which handleIntentData keeps non-null.
     */
    private Boolean isAllChat() {
        return type.equals("webchatAll");
    }

    /**
     * True unless the status is exactly "accept", so an empty status passes.
     */
    private Boolean isNoAccept() {
        Loger.aTag("---", "isNoAccept" + !inviteUserStatus.equals("accept"));
        return !inviteUserStatus.equals("accept");
    }

    /**
     * Whether this agent holds the grab permission, as reported by UserInfoAuthUtils.
     */
    public Boolean isHasLimit() {
        Loger.aTag("---", "isHasLimit" + UserInfoAuthUtils.hasRobSession());
        return UserInfoAuthUtils.hasRobSession();
    }

    /**
     * True only for the status "deal".
     */
    private Boolean isDeal() {
        Loger.aTag("---", "isNoDeal" + status.equals("deal"));
        return status.equals("deal");
    }

    /**
     * True when the chat's "user" extra names a different agent, including when it is empty.
     */
    private Boolean isNoSameUser() {
        Loger.aTag("---", "isNoSameUser" + !user._id.equals(toUser));
        return !user._id.equals(toUser);
    }

    /**
     * Confirms, then sends the grab request with this agent's id and name and the current toUser.
     * Success sends RobFinishEvent and closes the page, and a false success shows the server
     * message. Both outcomes dismiss the loading dialog.
     */
    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(ChatForKfActivity.this);
        normalDialog.setMessage(getString(R.string.ykf_sdk_main_cut_chat_check));
        normalDialog.setPositiveButton(getString(R.string.ykf_sdk_main_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadingDialog.show(getSupportFragmentManager(), "");
                        HttpManager.getInstance().webchat_grabWebchatSession(user._id, chatId, sid, user._id, user.displayName, toUser, new ResponseListener() {
                            @Override
                            public void onFailed() {
                                loadingDialog.dismiss();
                                ToastUtils.showShort(getString(R.string.ykf_sdk_main_Robmeet_fail));
                                menuPopupWindowDismiss();
                            }

                            @Override
                            public void onSuccess(String json) {
                                menuPopupWindowDismiss();
                                Loger.aTag("抢接会话返回：", json);

                                if (HttpParser.getSucceed(json)) {
                                    RxBus.getInstance().send(new RobFinishEvent());
                                    finish();
                                } else {
                                    ToastUtils.showShort(HttpParser.getMessage(json));
                                }

                                loadingDialog.dismiss();
                            }
                        });


                    }
                });
        normalDialog.setNegativeButton(getString(R.string.ykf_sdk_main_cancle),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }

    /**
     * init must come first, because registerListener and the RxBus handlers touch the views it
     * looks up.
     */
    private void begin() {
        init();
        registerListener();
        addRxBusListener();
    }

    /**
     * One subscription in mCompositeSubscription receives all RxBus events. Most handlers act only
     * when the event's id or chatId equals this chatId. NewMsgReceived, WebChatNoteRefresh,
     * WebChatAddBlackListRefresh, switchVoice and the two message-id events carry no chat check.
     */
    private void addRxBusListener() {
        mCompositeSubscription.add(RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {

                // Any new message reloads the list from the DAO.
                if (o instanceof NewMsgReceived) {
                    updateMessage();
                } else if (o instanceof WebChatInviteAccept) {
                    WebChatInviteAccept e = (WebChatInviteAccept) o;
                    if (e.id.equals(chatId)) {
                        // An accept counts only while inviteDialog is open. It then switches to
                        // kick mode, reloads the session info and refreshes the conversation list.
                        if (inviteDialog != null && inviteDialog.isShowing()) {
                            inviteDialog.dismiss();
                            ToastUtils.showShort(getString(R.string.ykf_sdk_main_opposite_side));
                            initInfoData();
                            webchat_chat_popview_ll_kick.setVisibility(View.VISIBLE);
                            webchat_chat_popview_ll_invite.setVisibility(View.GONE);
                            isInvite = true;
                            RxBus.getInstance().send(new WebChatListRefresh());
                        }
                    }
                } else if (o instanceof WebChatInviteRefuse) {
                    // A refuse also needs the dialog open; it closes the dialog and refreshes the
                    // list.
                    WebChatInviteRefuse e = (WebChatInviteRefuse) o;
                    if (e.id.equals(chatId)) {
                        if (inviteDialog != null && inviteDialog.isShowing()) {
                            ToastUtils.showShort(getString(R.string.ykf_sdk_main_opposite_siden));
                            inviteDialog.dismiss();
                            RxBus.getInstance().send(new WebChatListRefresh());
                        }
                    }
                } else if (o instanceof WebChatInvitedKick) {
                    // A kick, close, grab redirect, invited redirect or auto close for this chat
                    // each shows a toast and finishes the page.
                    WebChatInvitedKick e = (WebChatInvitedKick) o;
                    if (e.id.equals(chatId)) {
                        ToastUtils.showShort(getString(R.string.ykf_sdk_main_chat_to_out));
                        finish();
                    }
                } else if (o instanceof WebChatInvitedClose) {
                    WebChatInvitedClose e = (WebChatInvitedClose) o;
                    if (e.id.equals(chatId)) {
                        ToastUtils.showShort(getString(R.string.ykf_sdk_main_chat_to_close));
                        finish();
                    }
                } else if (o instanceof WebChatGrabRedirect) {
                    WebChatGrabRedirect e = (WebChatGrabRedirect) o;
                    if (e.id.equals(chatId)) {
                        ToastUtils.showShort(getString(R.string.ykf_sdk_main_chat_onRob_meet));
                        finish();
                    }
                } else if (o instanceof WebChatInvitedRedirect) {
                    WebChatInvitedRedirect e = (WebChatInvitedRedirect) o;
                    if (e.id.equals(chatId)) {
                        ToastUtils.showShort(getString(R.string.ykf_sdk_main_chat_onRob_another));
                        finish();
                    }

                } else if (o instanceof WebChatBindCustomer) {
                    // Takes the bound customer's id, name and status, updates the title and icon,
                    // and rebuilds the adapter because it holds custStatus and custId.
                    WebChatBindCustomer w = (WebChatBindCustomer) o;
                    if (w.chatId.equals(chatId)) {
                        WebChatCustomer customer = w.customer;
                        custId = customer._id;
                        custName = customer.custName;
                        custStatus = customer.custStatus;
                        tv_othername.setText(custName);
                        if (custId != null && !custId.equals("")) {
                            webchat_chat_customer.setVisibility(View.VISIBLE);
                        } else {
                            webchat_chat_customer.setVisibility(View.GONE);
                        }
                        chatAdapter = new ChatAdapter(ChatForKfActivity.this, descFromToMessage, custStatus, custId, chatId);
                        mChatList.setAdapter(chatAdapter);
                        chatAdapter.notifyDataSetChanged();
                    }
                } else if (o instanceof WebChatNoteRefresh) {
                    // Keeps the edited remark so the next note() call passes it to NoteActivity.
                    WebChatNoteRefresh e = (WebChatNoteRefresh) o;
                    String remark = e.note;
                    infoStr = NullUtil.checkNull(remark);
                } else if (o instanceof WebChatAutoClose) {
                    WebChatAutoClose e = (WebChatAutoClose) o;
                    if (e.id.equals(chatId)) {
                        ToastUtils.showShort(getString(R.string.ykf_sdk_main_strtext4));
                        finish();
                    }
                } else if (o instanceof WebChatAddBlackListRefresh) {
                    // Closes the session open here with the blacklist reason and the key
                    // "add_black". The event carries no id, so it applies to whichever chat page
                    // receives it.
                    finishChatSession(chatId, sid, getString(R.string.ykf_sdk_main_addblackList), "add_black");
                } else if (o instanceof WebChatBindCustomerByAdd) {
                    // Same update as WebChatBindCustomer, with the fields read directly from the
                    // event.
                    WebChatBindCustomerByAdd w = (WebChatBindCustomerByAdd) o;
                    if (w.chatId.equals(chatId)) {
                        custId = w._id;
                        custName = w.custName;
                        custStatus = w.custStatus;
                        tv_othername.setText(custName);
                        if (custId != null && !custId.equals("")) {
                            webchat_chat_customer.setVisibility(View.VISIBLE);
                        } else {
                            webchat_chat_customer.setVisibility(View.GONE);
                        }
                        chatAdapter = new ChatAdapter(ChatForKfActivity.this, descFromToMessage, custStatus, custId, chatId);
                        mChatList.setAdapter(chatAdapter);
                        chatAdapter.notifyDataSetChanged();

                    }
                } else if (o instanceof switchVoice) {

                    // 在听筒与扬声器之间切换
                    if (isSpeaker) {
                        // Earpiece: communication mode with the speaker off, stored as
                        // MODE_IN_COMMUNICATION. The else branch restores normal mode with the
                        // speaker on and stores 0. Message 1911 then syncs the icon and reloads
                        // the list.
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        audioManager.setSpeakerphoneOn(false);
                        isSpeaker = false;
                        editor.putInt("mode", AudioManager.MODE_IN_COMMUNICATION);
                        editor.commit();
                    } else {
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                        audioManager.setSpeakerphoneOn(true);
                        isSpeaker = true;
                        editor.putInt("mode", 0);
                        editor.commit();
                    }

                    handler.sendEmptyMessage(1911);

                } else if (o instanceof WithdrawMessage) {
                    // A withdrawn message is rewritten in the DAO with contentType
                    // "wechatWithdraw" and the list is reloaded. An id not found locally is
                    // ignored.
                    WithdrawMessage w = (WithdrawMessage) o;
                    String msgId = w.id;
                    WebChatMessage webChatMessage = WebChatMessageDao.getInstance().getWebChatMessagefromId(msgId);
                    if (webChatMessage != null) {
                        webChatMessage.contentType = "wechatWithdraw";
                        WebChatMessageDao.getInstance().updateMsgToDao(webChatMessage);
                        updateMessage();
                    }
                } else if (o instanceof WxchengxuMessage) {
                    // Marks the message failed through updateFailedMsgToDaoForMiNi, reloads the
                    // list and shows a toast. Ids not found locally are ignored.
                    WxchengxuMessage w = (WxchengxuMessage) o;
                    String msgId = w.id;
                    WebChatMessage webChatMessage = WebChatMessageDao.getInstance().getWebChatMessagefromId(msgId);
                    if (webChatMessage != null) {
                        WebChatMessageDao.getInstance().updateFailedMsgToDaoForMiNi(webChatMessage);
                        updateMessage();
                        ToastUtils.showShort(getString(R.string.ykf_sdk_main_strtext5));
                    }
                }
            }
        }));
    }

    //多个更新
    public void updateMessageFirst() {

        // Reload used after the first server history load. It differs from updateMessage only in
        // rewriting "sending" to "false" on the loaded copies, so a message still marked sending
        // from an earlier visit shows as not sent. The change is not written back to the DAO.
        chatAdapter.setHidePopuList(); //加载消息的时候就隐藏掉长按的pop
        if (isBottom) {
            // At the bottom, one page from the DAO is reversed into descFromToMessage, msgCount
            // takes its size, and the list jumps to the end.
            fromToMessage = WebChatMessageDao.getInstance().getOneMessage(sessionId, 1);
            descFromToMessage.clear();

            for (int i = fromToMessage.size() - 1; i >= 0; i--) {
                if ("sending".equals(fromToMessage.get(i).sendState)) {
                    fromToMessage.get(i).sendState = "false";
                }
                setheadImg(fromToMessage.get(i));
                descFromToMessage.add(fromToMessage.get(i));
            }

            msgCount = descFromToMessage.size();
            // Fewer than 15 rows means one DAO page holds everything stored locally, so the next
            // pull goes to the server. For example, 9 rows sets isDataFromService.
            if (15 > descFromToMessage.size()) {
                isDataFromService = true;
            }

            chatAdapter.notifyDataSetChanged();
            // Selecting one past the row count lands on the last row.
            mChatList.setSelection(fromToMessage.size() + 1);

            NewMessageDao.getInstance().updateUnReadCount(chatId);
            RxBus.getInstance().send(new WebChatListLocalRefresh());
        } else {
            // When scrolled up, the list does not move. The badge shows the stored unread count,
            // and the DAO is read for unReadCount + msgCount rows. With no stored row for this
            // chat nothing happens, and a count of 0 hides the badge.
            WebchatData newMsg = NewMessageDao.getInstance().getNewMsg(chatId);
            if (newMsg != null) {
                int unReadCount = newMsg.unReadCount;
                if (unReadCount != 0) {
                    chat_tv_unread.setVisibility(View.VISIBLE);
                    chat_tv_unread.setText(unReadCount + "");
                    // setOnClickListener replaces the listener on each reload, so only one is
                    // active.
                    chat_tv_unread.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chat_tv_unread.setVisibility(View.GONE);
                            mChatList.setSelection(fromToMessage.size() + 1);
                        }
                    });
                    fromToMessage = WebChatMessageDao.getInstance().getSomeMessage(sessionId, unReadCount + msgCount);
                    descFromToMessage.clear();

                    for (int i = fromToMessage.size() - 1; i >= 0; i--) {
                        if ("sending".equals(fromToMessage.get(i).sendState)) {
                            fromToMessage.get(i).sendState = "false";
                        }
                        setheadImg(fromToMessage.get(i));
                        descFromToMessage.add(fromToMessage.get(i));
                    }

                    if (15 > descFromToMessage.size()) {
                        isDataFromService = true;
                    }

                    chatAdapter.notifyDataSetChanged();

                } else {
                    chat_tv_unread.setVisibility(View.GONE);
                }
            }
        }
    }

    //多个更新
    public void updateMessage() {

        // Shared reload after sends, uploads, progress updates and RxBus events. It takes the same
        // two paths as updateMessageFirst but keeps "sending" states, so messages in flight keep
        // theirs.
        chatAdapter.setHidePopuList(); //加载消息的时候就隐藏掉长按的pop
        if (isBottom) {
            fromToMessage = WebChatMessageDao.getInstance().getOneMessage(sessionId, 1);
            descFromToMessage.clear();

            for (int i = fromToMessage.size() - 1; i >= 0; i--) {
                setheadImg(fromToMessage.get(i));
                descFromToMessage.add(fromToMessage.get(i));

            }
            msgCount = descFromToMessage.size();
            if (15 > descFromToMessage.size()) {
                isDataFromService = true;
            }

            chatAdapter.notifyDataSetChanged();
            mChatList.setSelection(fromToMessage.size() + 1);
            NewMessageDao.getInstance().updateUnReadCount(chatId);
            RxBus.getInstance().send(new WebChatListLocalRefresh());
        } else {
            WebchatData newMsg = NewMessageDao.getInstance().getNewMsg(chatId);
            if (newMsg != null) {
                int unReadCount = newMsg.unReadCount;
                if (unReadCount != 0) {
                    chat_tv_unread.setVisibility(View.VISIBLE);
                    chat_tv_unread.setText(unReadCount + "");
                    chat_tv_unread.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chat_tv_unread.setVisibility(View.GONE);
                            mChatList.setSelection(fromToMessage.size() + 1);
                        }
                    });
                    fromToMessage = WebChatMessageDao.getInstance().getSomeMessage(sessionId, unReadCount + msgCount);

                    descFromToMessage.clear();

                    for (int i = fromToMessage.size() - 1; i >= 0; i--) {
                        setheadImg(fromToMessage.get(i));
                        descFromToMessage.add(fromToMessage.get(i));
                    }

                    if (15 > descFromToMessage.size()) {
                        isDataFromService = true;
                    }

                    chatAdapter.notifyDataSetChanged();

                } else {
                    chat_tv_unread.setVisibility(View.GONE);
                }
            }
        }
    }

    //更多相当于列表头部数据刷新
    public void JZMoreMessage() {

        // Local path, used while the DAO still has older rows. It reads pageSize pages, rebuilds
        // descFromToMessage and restores the scroll position.
        if (!isDataFromService) {

            fromToMessage = WebChatMessageDao.getInstance().getOneMessage(sessionId, pageSize);
            descFromToMessage.clear();

            for (int i = fromToMessage.size() - 1; i >= 0; i--) {
                if ("sending".equals(fromToMessage.get(i).sendState)) {
                    fromToMessage.get(i).sendState = "false";
                }
                setheadImg(fromToMessage.get(i));
                descFromToMessage.add(fromToMessage.get(i));
            }

            msgCount = descFromToMessage.size();
            chatAdapter.notifyDataSetChanged();

            if (mChatList.getHeaderViewsCount() > 0) {
                mChatList.removeHeaderView(header);
            }

            // (pageSize - 1) * 15 rows were already shown, so the difference is the number of new
            // older rows, and selecting there keeps the old first row in view. Example with
            // pageSize 2: 22 rows returned is under 30, so the selection is 22 - 15 = 7 and the
            // DAO counts as exhausted. 30 rows select 30 - 15 + 1 = 16.
            if (pageSize * 15 > fromToMessage.size()) {
                mChatList.setSelectionFromTop(fromToMessage.size() - (pageSize - 1) * 15, height);
                isDataFromService = true;
            } else {
                mChatList.setSelectionFromTop(fromToMessage.size() - (pageSize - 1) * 15 + 1, height);
            }

            // Ends the refresh state and re-arms toRefresh before pageSize grows.
            mChatList.onRefreshFinished();

            JZflag = true;

            pageSize++;

        } else {

            // Local history is exhausted, so older messages come from the server. getMsgFromServer
            // then resets JZflag and pageSize.
            getMsgFromServer(true);

        }
    }

    /**
     * Loads history from the server. A first load (more false) sends when 0 and reloads from the
     * DAO after storing the reply. A more load sends the time of the oldest shown row,
     * descFromToMessage[0], and prepends the reply.
     */
    public void getMsgFromServer(boolean more) {

        long when = 0l;
        if (more && (descFromToMessage.size() > 0) && (descFromToMessage.get(0) != null)) {
            when = descFromToMessage.get(0).when;
        }
        HttpManager.getInstance().webchat_queryUserHistory(user._id, sessionId, sid, when, more, new ResponseListener() {
            @Override
            public void onSuccess(String json) {

                Loger.aTag("getMsgFromServer", "=more===" + json);

                if (HttpParser.getSucceed(json)) {
                    List<WebChatMessage> webChatMessages = HttpParser.getWebChatMessages(json);
                    // A first load keeps the server list in fromToMessage until updateMessageFirst
                    // replaces it from the DAO.
                    if (!more) {
                        fromToMessage = webChatMessages;
                    }
                    for (int i = 0; i < webChatMessages.size(); i++) {
                        setheadImg(webChatMessages.get(i));
                        // File messages arrive as "url?fileName=NAME?fileSize=SIZE". Example:
                        // "base/k/a.mp3?fileName=a.mp3?fileSize=1.2MB" leaves the message
                        // "base/k/a.mp3". It becomes a voice message because of the .mp3 ending
                        // and gets fileName "a.mp3" and fileSize "1.2MB". A message without
                        // "?fileName=" is left as it is.
                        if ("file".equals(webChatMessages.get(i).contentType)) {
                            //文件格式化
                            WebChatMessage webChatMessage = webChatMessages.get(i);
                            String[] split = webChatMessage.message.split("\\?fileName=");
                            if (split.length > 1) {
                                webChatMessage.message = split[0];
                                if (webChatMessage.message.endsWith(".mp3") || webChatMessage.message.endsWith(".wav") || webChatMessage.message.endsWith(".MP3") || webChatMessage.message.endsWith(".WAV")) {
                                    webChatMessage.contentType = "voice";
                                }
                                String[] split2 = split[1].split("\\?fileSize=");
                                try {
                                    // Handles a size part that reads "1.2MB&attname=a.mp3": the
                                    // size is the part before "&attname=" and the name is the part
                                    // after it. When "?fileSize=" is missing, split2[1] throws and
                                    // the catch leaves only the stripped URL.
                                    if (split2[1].contains("attname")) {
                                        if (split2.length == 2) {
                                            String[] split3 = split2[1].split("&attname=");
                                            if (split3.length == 2) {
                                                webChatMessage.fileName = split3[1];
                                                webChatMessage.fileSize = split3[0];
                                                webChatMessage.fileProgress = 0;
                                                webChatMessage.fileDownLoadStatus = "failed";
                                            }
                                        }
                                    } else {
                                        webChatMessage.fileName = split2[0];
                                        webChatMessage.fileSize = split2[1];
                                        webChatMessage.fileProgress = 0;
                                        webChatMessage.fileDownLoadStatus = "failed";
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // All rows are stored, already parsed, before either path reads them.
                    WebChatMessageDao.getInstance().insertMsgsToDao(webChatMessages);
                    if (more) {
                        if (webChatMessages.size() < 15) {
                            mChatList.dismiss();
                        }
                        // Server rows are reversed and inserted at index 0, so they sit above the
                        // shown rows in display order. A reply of fewer than 15 rows also calls
                        // dismiss on the list. msgCount is not updated on this path.
                        Collections.reverse(webChatMessages);
                        descFromToMessage.addAll(0, webChatMessages);
                        chatAdapter.notifyDataSetChanged();
                        mChatList.onRefreshFinished();
                    } else {
                        // A first load reloads from the DAO, so the stored rows, not the raw
                        // reply, are shown.
                        updateMessageFirst();
                    }

                }
                // Runs after every response, success or not, including the non-more loads from
                // onResume's polling; pageSize grows only with more loads.
                mChatList.onRefreshFinished();

                JZflag = true;

                if (more) {
                    pageSize++;
                }

            }

            // On failure of a more load, the header finishes and pull-to-refresh is armed again.
            @Override
            public void onFailed() {
                if (more) {
                    mChatList.onRefreshFinished();
                    JZflag = true;
                }
            }
        });
    }

    /**
     * Looks up the views and services used elsewhere. It must run before registerListener,
     * initChatList and handleOtherData, which read these fields.
     */
    public void init() {
        loadingDialog = new LoadingDialog();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard stays hidden when the chat opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        title_iv_voice_mode = (ImageView) findViewById(R.id.title_iv_voice_mode);

        mChatSend = (Button) findViewById(R.id.chat_send);
        mChatInput = (EditText) findViewById(R.id.chat_input);

        mChatEdittextLayout = (RelativeLayout) findViewById(R.id.chat_edittext_layout);

        pagerView = (EmotionPagerView) findViewById(R.id.view_pager);
        mChatEmojiNormal = (ImageView) findViewById(R.id.chat_emoji_normal);
        mIvDeleteEmoji = (ImageView) findViewById(R.id.iv_delete_emoji);
        mChatMore = (ImageView) findViewById(R.id.chat_more);
        mChatQuickReply = (ImageView) findViewById(R.id.chat_quickreply);
        mChatSetModeKeyboard = (Button) findViewById(R.id.chat_set_mode_keyboard);

        webchat_chat_more = (ImageView) findViewById(R.id.webchat_chat_more);
        webchat_chat_customer = (ImageView) findViewById(R.id.webchat_chat_customer);

        chat_type = findViewById(R.id.chat_type);

        chat_customer_cl = (ConstraintLayout) findViewById(R.id.chat_customer_cl);
        tv_othername = (TextView) findViewById(R.id.other_name);
        tv_othername.setText(custName);


        chat_btn_back = (ImageView) findViewById(R.id.btn_back_erp_detail);

        mChatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    mChatMore.setVisibility(View.GONE);
                    mChatSend.setVisibility(View.VISIBLE);

                } else {
                    mChatMore.setVisibility(View.VISIBLE);
                    mChatSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mChatList = (ChatListView) findViewById(R.id.chat_list);
        header = View.inflate(this, R.layout.chatlist_header, null);
        //预先测量（在工作中只适用于固定大小）
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(width, height);
        this.height = header.getMeasuredHeight();
        // A touch on the list first lets the panel helper close an open panel or the keyboard.
        // When the helper handles it, the touch is consumed.
        mChatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mHelper != null) {//如果弹出表情键盘了点击列表区域要隐藏表情键盘

                    if (mHelper.hookSystemBackByPanelSwitcher()) {
                        return true;
                    }
                }
                return false;
            }
        });
        bar_bottom = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        // Inflated without a parent; only its two rows are looked up.
        popView = LayoutInflater.from(this).inflate(R.layout.layout_webchat_chat_popview, null);
        webchat_chat_popview_ll_invite = popView.findViewById(R.id.webchat_chat_popview_ll_invite);
        webchat_chat_popview_ll_kick = popView.findViewById(R.id.webchat_chat_popview_ll_kick);
        chat_tv_unread = (TextView) findViewById(R.id.chat_tv_unread);
    }


    /**
     * All these views route to onClick(View), and the list's pull-to-refresh goes to toRefresh.
     */
    public void registerListener() {
        mChatSend.setOnClickListener(this);
        mChatQuickReply.setOnClickListener(this);
        // 注册输入框获取焦点的监听事件
        mChatSetModeKeyboard.setOnClickListener(this);
        //注册listview下拉刷新的监听事件
        mChatList.setOnRefreshListener(this);

        webchat_chat_more.setOnClickListener(this);

        webchat_chat_customer.setOnClickListener(this);

        chat_btn_back.setOnClickListener(this);

        chat_customer_cl.setOnClickListener(this);
        mIvDeleteEmoji.setOnClickListener(this);
        bar_bottom.setOnClickListener(this);
    }


    /**
     * Updates the conversation list's stored row for the message's session with the last text, the
     * content type and the current device time, then asks the list to refresh locally. Nothing
     * happens if no row exists.
     */
    public void sendMsgsToMessageFragment(WebChatMessage message) {
        WebchatData newMsg = NewMessageDao.getInstance().getNewMsg(message.sessionId);
        if (newMsg != null) {
            newMsg.lastMessage = message.message;
            newMsg.contentType = message.contentType;
            newMsg.lastTimeStamp = System.currentTimeMillis();
            NewMessageDao.getInstance().updateMsg(newMsg);
            RxBus.getInstance().send(new WebChatListLocalRefresh());
        }
    }

    /**
     * Shows the message before the server answers: it is appended, scrolled to, stored as sending,
     * the input is cleared, and then it is posted. NewMessageResponseHandler later replaces it
     * with the server copy or marks it failed. Clearing the input also swaps the send button back
     * to more through the TextWatcher.
     */
    private void sendMessage(WebChatMessage msg) {
        if (!TextUtils.isEmpty(im_icon)) {
            msg.im_icon = im_icon;
        }
        descFromToMessage.add(msg);
        chatAdapter.notifyDataSetChanged();
        mChatList.setSelection(descFromToMessage.size());
        mChatInput.setText("");
        WebChatMessageDao.getInstance().insertSendMsgsToDao(msg);
        HttpManager.getInstance().webchat_replyMsg(user._id, sid, msg, new NewMessageResponseHandler(msg));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back_erp_detail) {//左上角的退出键

            // Leaving through the back button sends the unread-clearing and tellBackGroud
            // requests; onDestroy sends the same pair when the page ends.
            HttpManager.getInstance().clearUnReadMsgNum(sid, chatId, userId, new RemoveUnReadResponseHandler());
            HttpManager.getInstance().tellBackGroud(userId, sid, new RemoveUnReadResponseHandler());
            finish();
        } else if (id == R.id.chat_send) {

            // The random UUID is only a local id. On success, NewMessageResponseHandler deletes
            // this row and stores the server copy.
            final WebChatMessage fromToMsg = new WebChatMessage();
            fromToMsg._id = UUID.randomUUID().toString();
            fromToMsg.sendState = "sending";
            fromToMsg.message = mChatInput.getText().toString();
            fromToMsg.when = System.currentTimeMillis();
            fromToMsg.type = "out";
            fromToMsg.contentType = "text";
            fromToMsg.sessionId = sessionId;
            fromToMsg.platform = platform;
            fromToMsg.accessId = accessId;
            fromToMsg.firstReply = false;
            fromToMsg.user = user._id;

            sendMessage(fromToMsg);

        } else if (id == R.id.chat_quickreply) {
            Intent intent = new Intent(this, QuickReplyActivity.class);
            // The picked reply comes back in onActivityResult under CHAT_QUICK_REPLY.
            startActivityForResult(intent, ActivityRequestCodeUtil.RequestCode.CHAT_QUICK_REPLY);
        } else if (id == R.id.chat_set_mode_keyboard) {


            // Restores the text input and chooses send or more from the current text, as the
            // TextWatcher would.
            mChatEdittextLayout.setVisibility(View.VISIBLE);
            mChatSetModeKeyboard.setVisibility(View.GONE);
            mChatQuickReply.setVisibility(View.VISIBLE);
            mChatInput.requestFocus();
            if (TextUtils.isEmpty(mChatInput.getText())) {
                mChatMore.setVisibility(View.VISIBLE);
                mChatSend.setVisibility(View.GONE);
            } else {
                mChatMore.setVisibility(View.GONE);
                mChatSend.setVisibility(View.VISIBLE);
            }

        } else if (id == R.id.iv_delete_emoji) {
            // A down and up DEL pair makes the input delete the character or emotion before the
            // cursor, as the hardware key would.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            KeyEvent eventup = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
            mChatInput.onKeyDown(KeyEvent.KEYCODE_DEL, event);
            mChatInput.onKeyUp(KeyEvent.KEYCODE_DEL, eventup);
        } else if (id == R.id.ll_bottom_bar) {
            // 点击底部栏不做处理
        } else if (id == R.id.webchat_chat_customer) {
            Intent intent1 = new Intent(this, CustomerDetailAdapterActivity.class);
            intent1.putExtra("customerId", custId);
            intent1.putExtra("customerName", custName);
            startActivity(intent1);
        } else if (id == R.id.webchat_chat_more) {
            if (util.check()) {
                return;
            }
            showMoreMenu();
        } else if (id == R.id.chat_customer_cl) {
            Intent intent = new Intent(this, WebChatDetailActivity.class);
            // info is null until initInfoData has parsed the session.
            intent.putExtra(WebChatDetailActivity.INTENT_WEBCHAT_SESSION_INFO, info);
            intent.putExtra("custName", custName);
            startActivity(intent);
        }
    }

    /**
     * Rebuilding on each press lets the entries follow the current custId, isInvite, status and
     * wq.
     */
    private void showMoreMenu() {
        initMenu();
        moreMenuDialog.show();
    }

    /**
     * Shared listener for the leave-page requests; it only logs the reply.
     */
    class RemoveUnReadResponseHandler implements ResponseListener {

        @Override
        public void onSuccess(String json) {

            Loger.aTag("clearMsgNum=", json);
        }

        @Override
        public void onFailed() {

        }
    }


    /**
     * Offers the online agents who are in this session's queue, excluding this agent. Example:
     * with online ids a, b and c, queue agents a and b, and this agent a, only b is listed. Agents
     * missing from MobileAssitantCache are skipped, and while wq is null every agent is.
     */
    public void convert() {
        HttpManager.getInstance().webchat_getOnlineAgentDic(user._id, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jobj = new JSONObject(json);
                    boolean success = jobj.getBoolean("success");
                    if (success) {
                        JSONArray data = jobj.getJSONArray("data");
                        if (data.length() > 0) {
                            menuPopupWindowDismiss();

                            // items holds display names and _items holds the matching ids at the
                            // same index, so the picker's position selects both.
                            final ArrayList<String> items = new ArrayList<String>();
                            final ArrayList<String> _items = new ArrayList<String>();

                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsonObject = data.getJSONObject(i);
                                String _id = jsonObject.getString("_id");

                                MAAgent agentById = MobileAssitantCache.getInstance().getAgentById(_id);
                                if (agentById != null && wq != null) {
                                    for (int k = 0; k < wq.size(); k++) {
                                        if (wq.get(k)._id.equals(queueId)) {
                                            List<QueueAgent> agents = wq.get(k).agents;
                                            for (int j = 0; j < agents.size(); j++) {
                                                String agentID = agents.get(j).agentID;
                                                // An agent listed twice in the queue appears twice.
                                                if (!user._id.equals(agentID) && (agentById._id.equals(agentID))) {
                                                    items.add(agentById.displayName);
                                                    _items.add(_id);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (items.size() > 0) {
                                onlineAgentPickerView = new OptionsPickerView<String>(ChatForKfActivity.this);
                                onlineAgentPickerView.setPicker(items);
                                onlineAgentPickerView.setTitle(getString(R.string.ykf_sdk_main_online_people));
                                onlineAgentPickerView.setCyclic(false);
                                onlineAgentPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                        // 返回的分别是三个级别的选中位置
                                        final String _id = _items.get(options1);
                                        final String fullName = items.get(options1);
                                        // Transfers the chat to the picked agent. Success
                                        // refreshes the list and closes this page, and three known
                                        // error keys are turned into local strings.
                                        HttpManager.getInstance().webchat_redirectWebchatSession(user._id, chatId, _id, fullName, sid, new ResponseListener() {
                                            @Override
                                            public void onSuccess(String json) {
                                                if (HttpParser.getSucceed(json)) {

                                                    ToastUtils.showShort(getString(R.string.ykf_sdk_main_check_peopleok));
                                                    RxBus.getInstance().send(new WebChatListRefresh());
                                                    finish();
                                                } else {
                                                    String message = HttpParser.getMessage(json);
                                                    if ("agent_close_auto_claim".equals(message)) {
                                                        message = getString(R.string.ykf_sdk_main_agent_close_auto_claim);
                                                    } else if ("agent_screen_sharing".equals(message)) {
                                                        message = getString(R.string.ykf_sdk_main_agent_screen_sharing);
                                                    } else if ("agent_access_num_upper_limit".equals(message)) {
                                                        message = getString(R.string.ykf_sdk_main_num_upper_limit);
                                                    }
                                                    ToastUtils.showShort(message);
                                                }
                                            }

                                            @Override
                                            public void onFailed() {

                                            }
                                        });

                                    }
                                });
                                onlineAgentPickerView.show();
                            } else {
                                ToastUtils.showShort(getString(R.string.ykf_sdk_main_noOnlineagent));
                            }
                        } else {
                            // An empty online list only closes the menu and shows a toast.
                            menuPopupWindowDismiss();
                            ToastUtils.showShort(getString(R.string.ykf_sdk_main_noOnlineagent));
                        }
                    } else {
                        // A false success shows the generic failure text unless the message is one
                        // of two known keys.
                        String message = HttpParser.getMessage(json);
                        String tip = getString(R.string.ykf_sdk_main_check_peoplefail);
                        if ("agent_screen_sharing".equals(message)) {
                            tip = getString(R.string.ykf_sdk_main_agent_screen_sharing);
                        } else if ("agent_close_auto_claim".equals(message)) {
                            tip = getString(R.string.ykf_sdk_main_agent_close_auto_claim);
                        }

                        ToastUtils.showShort(tip);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    // 转技能组
    public void convertQueue() {
        // Makes two nested requests: the skill groups, then the online agents. Each group is
        // matched to the wq entry whose _id equals its Exten, and that entry's online agents are
        // counted.
        menuPopupWindowDismiss();
        HttpManager.getInstance().webchat_getMailQueuesDic(user._id, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jobj = new JSONObject(json);
                    boolean success = jobj.getBoolean("success");
                    if (success) {
                        JSONArray data = jobj.getJSONArray("data");
                        Gson gson = new Gson();
                        List<MailQueue> mailQueues = gson.fromJson(data.toString(), new TypeToken<List<MailQueue>>() {
                        }.getType());

                        if (mailQueues != null && wq != null) {
                            final ArrayList<MailQueue> transferMailQueues = new ArrayList<>();
                            HttpManager.getInstance().webchat_getOnlineAgentDic(user._id, new ResponseListener() {
                                @Override
                                public void onSuccess(String json) {
                                    try {
                                        JSONObject jobj = new JSONObject(json);
                                        boolean success = jobj.getBoolean("success");
                                        if (success) {
                                            JSONArray data = jobj.getJSONArray("data");
                                            int len = data.length();
                                            if (len > 0) {
                                                List<String> ids = new ArrayList<String>();

                                                for (int i = 0; i < data.length(); i++) {
                                                    JSONObject jsonObject = data.getJSONObject(i);
                                                    String _id = jsonObject.getString("_id");
                                                    ids.add(_id);
                                                }

                                                // Examples, with this agent called me. Online
                                                // members me and x give a count of 2, and the group
                                                // is offered. x alone gives 1 and is offered. me
                                                // alone gives 1 and is not. None gives 0 and is not.
                                                // Groups without a wq match are not offered.
                                                for (int i = 0; i < mailQueues.size(); i++) {
                                                    MailQueue mailQueue = mailQueues.get(i);
                                                    for (int j = 0; j < wq.size(); j++) {
                                                        WebchatQueue webchatQueue = wq.get(j);
                                                        if (!webchatQueue._id.equals(mailQueue.Exten)) {
                                                            continue;
                                                        }
                                                        List<String> onlineIds = new ArrayList<>();
                                                        List<QueueAgent> agents = wq.get(j).agents;
                                                        int count = 0;
                                                        for (int k = 0; k < ids.size(); k++) {
                                                            for (int l = 0; l < agents.size(); l++) {
                                                                if (ids.get(k).equals(agents.get(l).agentID)) {
                                                                    count++;
                                                                    onlineIds.add(ids.get(k));
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        mailQueue.onlineAgentCount = count;
                                                        // 只有自己在线的技能组不可转
                                                        if (mailQueue.onlineAgentCount > 1) {
                                                            transferMailQueues.add(mailQueue);
                                                        } else if (mailQueue.onlineAgentCount > 0) {
                                                            if (!onlineIds.get(0).equals(user._id))
                                                                transferMailQueues.add(mailQueue);
                                                        }
                                                        break;
                                                    }
                                                }

                                            }
                                        } else {
                                            String message = HttpParser.getMessage(json);
                                            String tip = getString(R.string.ykf_sdk_main_check_peoplefail);
                                            if ("agent_screen_sharing".equals(message)) {
                                                tip = getString(R.string.ykf_sdk_main_agent_screen_sharing);
                                            } else if ("agent_close_auto_claim".equals(message)) {
                                                tip = getString(R.string.ykf_sdk_main_agent_close_auto_claim);
                                            }
                                            ToastUtils.showShort(tip);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Runs after the parsing, whatever its outcome. An empty list
                                    // shows the no-group toast, including after a false success or
                                    // an empty online list.
                                    if (transferMailQueues != null && transferMailQueues.size() > 0) {
                                        OptionsPickerView<MailQueue> pickerView = new OptionsPickerView<MailQueue>(ChatForKfActivity.this);
                                        pickerView.setPicker(transferMailQueues);
                                        pickerView.setTitle(getString(R.string.ykf_sdk_main_SkillSets));
                                        pickerView.setCyclic(false);
                                        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int options1, int option2, int options3) {
                                                final MailQueue mailQueue = transferMailQueues.get(options1);
                                                // Transfers with the group's Exten and _id; success
                                                // refreshes the list and closes this page.
                                                HttpManager.getInstance().webchat_redirectWebchatSessionToPeer(user._id, chatId, mailQueue.Exten, mailQueue._id, sid, new ResponseListener() {
                                                    @Override
                                                    public void onSuccess(String json) {
                                                        if (HttpParser.getSucceed(json)) {
                                                            ToastUtils.showShort(getString(R.string.ykf_sdk_main_checkSkillSetok));
                                                            RxBus.getInstance().send(new WebChatListRefresh());
                                                            finish();
                                                        } else {
                                                            String message = HttpParser.getMessage(json);
                                                            String tip = getString(R.string.ykf_sdk_main_check_peoplefail);
                                                            if ("agent_screen_sharing".equals(message)) {
                                                                tip = getString(R.string.ykf_sdk_main_agent_screen_sharing);
                                                            } else if ("agent_close_auto_claim".equals(message)) {
                                                                tip = getString(R.string.ykf_sdk_main_agent_close_auto_claim);
                                                            }
                                                            ToastUtils.showShort(tip);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailed() {

                                                    }
                                                });
                                            }
                                        });
                                        pickerView.show();
                                    } else {
                                        menuPopupWindowDismiss();
                                        ToastUtils.showShort(getString(R.string.ykf_sdk_main_checkSkillSetno));
                                    }
                                }

                                @Override
                                public void onFailed() {
                                }
                            });
                        } else {
                            menuPopupWindowDismiss();
                            ToastUtils.showShort(getString(R.string.ykf_sdk_main_checkSkillSetno));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {


            }
        });
    }

    /**
     * Uses the same candidate filter as convert. A successful invite opens inviteDialog, and the
     * other agent's answer arrives later as a WebChatInviteAccept or WebChatInviteRefuse event.
     */
    public void invite() {
        menuPopupWindowDismiss();
        HttpManager.getInstance().webchat_getOnlineAgentDic(user._id, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jobj = new JSONObject(json);
                    boolean success = jobj.getBoolean("success");
                    if (success) {
                        JSONArray data = jobj.getJSONArray("data");
                        if (data.length() > 0) {
                            menuPopupWindowDismiss();
                            final ArrayList<String> items = new ArrayList<String>();
                            final ArrayList<String> _items = new ArrayList<String>();

                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsonObject = data.getJSONObject(i);
                                String _id = jsonObject.getString("_id");

                                MAAgent agentById = MobileAssitantCache.getInstance().getAgentById(_id);
                                if (agentById != null && wq != null) {
                                    for (int k = 0; k < wq.size(); k++) {
                                        if (wq.get(k)._id.equals(queueId)) {
                                            List<QueueAgent> agents = wq.get(k).agents;
                                            for (int j = 0; j < agents.size(); j++) {
                                                String agentID = agents.get(j).agentID;
                                                if (!user._id.equals(agentID) && (agentById._id.equals(agentID))) {
                                                    items.add(agentById.displayName);
                                                    _items.add(_id);
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                            if (items.size() > 0) {
                                onlineAgentPickerView = new OptionsPickerView<String>(ChatForKfActivity.this);
                                onlineAgentPickerView.setPicker(items);
                                onlineAgentPickerView.setTitle(getString(R.string.ykf_sdk_main_online_people));
                                onlineAgentPickerView.setCyclic(false);
                                onlineAgentPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                        // 返回的分别是三个级别的选中位置

                                        final String agent = _items.get(options1);
                                        final String agentName = items.get(options1);
                                        HttpManager.getInstance().webchat_inviteGroupSession(user._id, chatId, agent, agentName, sid, new ResponseListener() {
                                            @Override
                                            public void onSuccess(String json) {
                                                if (HttpParser.getSucceed(json)) {
                                                    showInviteDialog(agentName, agent);
                                                } else {
                                                    ToastUtils.showShort(HttpParser.getMessage(json));
                                                }
                                            }

                                            @Override
                                            public void onFailed() {

                                            }
                                        });
                                    }
                                });
                                onlineAgentPickerView.show();
                            } else {
                                ToastUtils.showShort(getString(R.string.ykf_sdk_main_noOnlineagent));
                            }
                        } else {
                            // No online agent at all gives the same toast as no eligible one. A
                            // false success shows nothing.
                            ToastUtils.showShort(getString(R.string.ykf_sdk_main_noOnlineagent));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {


            }
        });
    }

    /**
     * Session remark, set from initInfoData and WebChatNoteRefresh and passed to NoteActivity.
     */
    private String infoStr = "";

    public void note() {
        menuPopupWindowDismiss();
        Intent intent = new Intent(this, NoteActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("accessId", accessId);
        intent.putExtra("infoStr", infoStr);
        startActivity(intent);
    }

    /**
     * AddBlackListActivity receives sid under the "chatId" key. A later WebChatAddBlackListRefresh
     * event closes the session here.
     */
    public void blackList() {
        menuPopupWindowDismiss();
        Intent intent = new Intent(this, AddBlackListActivity.class);
        intent.putExtra("chatId", sid);
        intent.putExtra("accessId", accessId);
        intent.putExtra("name", custName);
        startActivity(intent);
    }

    /**
     * Reads the channel dictionary and uses the first entry of type "webchat". With close options,
     * the agent picks one in WenChatDropdownSelectView at that entry's cascade level, and the last
     * option of the selection supplies the reason and key. With no options, the session closes
     * with an empty reason and key. Errors are only logged.
     */
    public void finishChat() {
        HttpManager.getInstance().webchat_getChannelDic(user._id, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jobj = new JSONObject(json);
                    boolean success = jobj.getBoolean("success");
                    if (success) {
                        JSONArray data = jobj.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            if (jsonObject.has("type")) {
                                // 获取关闭选项
                                if ("webchat".equals(jsonObject.getString("type"))) {
                                    Gson gson = new Gson();
                                    List<WebChatCloseOption> options = gson.fromJson(jsonObject.getJSONArray("options").toString(), new TypeToken<List<WebChatCloseOption>>() {
                                    }.getType());
                                    int cascade = jsonObject.optInt("cascade");// 层级

                                    WebChatOption webChatOption = new WebChatOption();
                                    webChatOption.options = options;

                                    if (options != null && options.size() > 0) {
                                        WenChatDropdownSelectView selectView = new WenChatDropdownSelectView(context, webChatOption, cascade);
                                        selectView.show();
                                        selectView.setOnClickListent(new WenChatDropdownSelectView.OnClickItemListent() {
                                            @Override
                                            public void save(List<WebChatCloseOption> selectOptions) {
                                                if (selectOptions != null) {
                                                    // Example: a two-level selection of a parent and its
                                                    // child closes the session with the child's name and
                                                    // key.
                                                    WebChatCloseOption option = selectOptions.get(selectOptions.size() - 1);
                                                    if (option != null) {
                                                        finishChatSession(chatId, sid, option.name, option.key);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                                        menuPopupWindowDismiss();
                                    } else {
                                        finishChatSession(chatId, sid, "", "");
                                    }
                                    // Entries after the first "webchat" one are ignored.
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Custom dialog for a pending invite. Cancel sends the cancel request and dismisses at once
     * without waiting for the reply. The invited agent's avatar is loaded only when
     * MobileAssitantCache has a non-empty one.
     */
    private void showInviteDialog(String agentName, final String agent) {
        final View view = getLayoutInflater().inflate(R.layout.dialog_invite_agent, null);
        inviteDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        inviteDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = inviteDialog.getWindow();
        inviteDialog.setCanceledOnTouchOutside(false);
        inviteDialog.show();
        Button btn_cancel = (Button) window.findViewById(R.id.invite_dialog_btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpManager.getInstance().webchat_cancelGroupSession(user._id, chatId, new ResponseListener() {
                    @Override
                    public void onSuccess(String json) {

                    }

                    @Override
                    public void onFailed() {

                    }
                });

                inviteDialog.dismiss();
            }
        });
        RoundImageView iv_icon = (RoundImageView) window.findViewById(R.id.invite_dialog_iv_icon);
        MAAgent agentById = MobileAssitantCache.getInstance().getAgentById(agent);
        if (agentById != null) {
            String im_icon = agentById.im_icon;
            if (im_icon != null && !"".equals(im_icon)) {
                GlideUtils.displayNet(iv_icon, im_icon + "?imageView2/0/w/100/h/100");
            }
        }

        TextView tv_name = (TextView) window.findViewById(R.id.invite_dialog_tv_name);
        tv_name.setText(getString(R.string.ykf_sdk_main_invitation) + agentName + getString(R.string.ykf_sdk_main_strtext7));
    }

    private void menuPopupWindowDismiss() {
        moreMenuDialog.dismiss();
    }


    /**
     * Only a success reply refreshes the conversation list and closes the page. A failure or a
     * false success leaves the page open without a message.
     */
    private void finishChatSession(String chatId, String sid, String closeReason, String closeKey) {
        HttpManager.getInstance().webchat_finishWebchatSession(user._id, chatId, closeReason, closeKey, sid, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                if (HttpParser.getSucceed(json)) {
                    RxBus.getInstance().send(new WebChatListRefresh());
                    finish();
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * 拍照获得图片
     */
    public void takePicture() {
        // Does nothing unless external storage is mounted. The photo gets a timestamp name in the
        // public Pictures folder. A MediaStore row with that path supplies the content URI passed
        // as EXTRA_OUTPUT, and picFileFullName keeps the path for onActivityResult.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // 一定要保证文件路径的正确性,
            File publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!publicDirectory.exists()) {
                publicDirectory.mkdirs();
            }
            File mediaFile = new File(publicDirectory,
                    System.currentTimeMillis() + ".jpg");
            picFileFullName = mediaFile.getAbsolutePath();
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.DATA, picFileFullName);
            mImageUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * 从相册选取图片
     */

    public void openAlbum() {
        // The chosen image's content URI returns under PICK_IMAGE_ACTIVITY_REQUEST_CODE, and
        // getRealPathFromURI turns it into a path.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_IMAGE_ACTIVITY_REQUEST_CODE);
    }


    /**
     * Each branch acts only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: CAPTURE and PICK for images, 1280 for the file picker, CHAT_QUICK_REPLY
        // for quick replies.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {

            if (resultCode == Activity.RESULT_OK) {
                Loger.d("拍照发送图片", "获取图片成功，本地路径是：" + picFileFullName);
                if (picFileFullName != null && !"".equals(picFileFullName)) {
                    if ("wxmini".equals(platform)||"weixin".equals(platform)) {
                        File file = new File(picFileFullName);
                        if (file.exists()) {
                            // Size in whole megabytes by integer division: a 2.9 MB photo gives 2
                            // and is sent as it is, while a 3.0 MB photo gives 3 and goes through
                            // compressImage. The check applies only to "wxmini" and "weixin".
                            long l = file.length() / 1024 / 1024;
                            if (l > 2) {
                                compressImage(picFileFullName);
                                return;
                            }
                        }
                    }
                    makeMessage(picFileFullName);
                }
            }
        } else if (requestCode == PICK_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                if (uri != null) {

                    // A path that cannot be resolved ends the branch without a message.
                    String picPath = getRealPathFromURI(uri);

                    if (picPath != null && !"".equals(picPath)) {
                        picFileFullName = picPath;

                        Loger.d("发送图片消息了", "图片的本地路径是：" + picFileFullName);

                        if (picFileFullName != null && !"".equals(picFileFullName)) {
                            if ("wxmini".equals(platform)||"weixin".equals(platform)) {
                                File file = new File(picFileFullName);
                                if (file.exists()) {
                                    long l = file.length() / 1024 / 1024;
                                    if (l > 2) {
                                        compressImage(picFileFullName);
                                        return;
                                    }
                                }
                            }
                            makeMessage(picFileFullName);
                        }
                    }
                }
            }
        } else if (requestCode == 1280) {
            if (resultCode == Activity.RESULT_OK) {

                // Only the first picked path is used; an empty list ends here.
                ArrayList<String> list = data.getStringArrayListExtra("ResultPick");

                String filePath = "";
                if (list.size() > 0) {
                    filePath = list.get(0);
                }

                if ("".equals(filePath)) {
                    return;
                }

                File file = new File(filePath);
                Loger.dTag("onActivityResult", "====path====" + filePath);
                Loger.dTag("onActivityResult", "====file====" + file.getAbsolutePath());
                if (file.exists()) {

                    long l = file.length(); //b
                    // Same whole-megabyte rounding: 20.9 MB passes and 21 MB is refused with a
                    // toast, matching the 20 MB cap that openFile gives the picker.
                    long i = l / 1024 / 1024;
                    if (i > 20) {
                        ToastUtils.showShort(getString(R.string.ykf_sdk_main_strtext8) + "20MB");
                        return;
                    }
                    // The formatted size and the name after the last slash end up in the
                    // "?fileName=...?fileSize=..." suffix of the uploaded URL.
                    final String formatFileLength = FileUtils.formatFileLength(l);
                    String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);


                    final WebChatMessage fromToMsg = new WebChatMessage();
                    fromToMsg._id = UUID.randomUUID().toString();
                    fromToMsg.sendState = "sending";
                    fromToMsg.when = System.currentTimeMillis();
                    fromToMsg.type = "out";
                    fromToMsg.contentType = "file";
                    fromToMsg.sessionId = sessionId;
                    fromToMsg.platform = platform;
                    fromToMsg.accessId = accessId;
                    fromToMsg.firstReply = false;
                    fromToMsg.fileSize = formatFileLength;
                    fromToMsg.filePath = (filePath);
                    fromToMsg.fileName = fileName;
                    fromToMsg.fileProgress = 0;
                    fromToMsg.fileDownLoadStatus = "success";
                    fromToMsg.user = user._id;


                    descFromToMessage.add(fromToMsg);
                    chatAdapter.notifyDataSetChanged();
                    mChatList.setSelection(descFromToMessage.size());
                    WebChatMessageDao.getInstance().insertSendMsgsToDao(fromToMsg);


                    // The upload token is fetched first; UploadFileResponseHandler with type
                    // "file" then uploads the file and sends the message.
                    HttpManager.getInstance().getWebChatQiNiuToken(user._id, new UploadFileResponseHandler("file", fromToMsg));

                } else {
                    ToastUtils.showShort(getString(R.string.ykf_sdk_main_file_not_found));
                }

            }
        } else if (requestCode == ActivityRequestCodeUtil.RequestCode.CHAT_QUICK_REPLY) {
            if (resultCode == Activity.RESULT_OK) {
                // When isSend is true, the reply is sent at once as a text message. Otherwise it
                // is put in the input with the cursor at its end, and message 1365 after 300 ms
                // focuses the input and toggles the keyboard.
                boolean isSend = data.getBooleanExtra("isSend", false);
                String content = data.getStringExtra("content");
                if (isSend) {
                    WebChatMessage fromToMsg = new WebChatMessage();
                    fromToMsg._id = UUID.randomUUID().toString();
                    fromToMsg.sendState = "sending";
                    fromToMsg.message = content;
                    fromToMsg.when = System.currentTimeMillis();
                    fromToMsg.type = "out";
                    fromToMsg.contentType = "text";
                    fromToMsg.sessionId = sessionId;
                    fromToMsg.platform = platform;
                    fromToMsg.accessId = accessId;
                    fromToMsg.firstReply = false;
                    fromToMsg.user = user._id;

                    sendMessage(fromToMsg);
                } else {
                    mChatInput.setText(content);
                    handler.sendEmptyMessageDelayed(1365, 300);
                    mChatInput.setSelection(content.length());
                }
            }
        }
    }

    /**
     * Sends an image. The message is shown and stored as sending, then QiNiuUploadManager uploads
     * the file. On success the message text becomes the base URL plus the returned key and is
     * posted. A token or upload failure marks the message failed, reloads the list and updates the
     * conversation row. Upload progress is ignored for images.
     */
    private void makeMessage(String filePath) {
        final WebChatMessage fromToMsg = new WebChatMessage();
        fromToMsg._id = UUID.randomUUID().toString();
        fromToMsg.sendState = "sending";
        fromToMsg.when = System.currentTimeMillis();
        fromToMsg.type = "out";
        fromToMsg.contentType = "image";
        fromToMsg.sessionId = sessionId;
        fromToMsg.platform = platform;
        fromToMsg.accessId = accessId;
        fromToMsg.firstReply = false;
        fromToMsg.filePath = filePath;
        fromToMsg.user = user._id;

        if (!TextUtils.isEmpty(im_icon)) {
            fromToMsg.im_icon = im_icon;
        }

        descFromToMessage.add(fromToMsg);
        chatAdapter.notifyDataSetChanged();
        mChatList.setSelection(descFromToMessage.size());
        WebChatMessageDao.getInstance().insertSendMsgsToDao(fromToMsg);

        QiNiuUploadManager qiNiuUploadManager = new QiNiuUploadManager();
        qiNiuUploadManager.uploadFile(user._id, UploadType.IMG, fromToMsg.filePath, new OnUploadCallBack() {
            @Override
            public void onGetTokenFailed() {
                WebChatMessageDao.getInstance().updateFailedMsgToDao(fromToMsg);
                updateMessage();
                sendMsgsToMessageFragment(fromToMsg);
            }

            @Override
            public void onUploadSuccess(String key) {
                fromToMsg.message = UrlManager.BASE_QINIU_HTTP + key;
                HttpManager.getInstance().webchat_replyMsg(user._id, sid, fromToMsg, new NewMessageResponseHandler(fromToMsg));
            }

            @Override
            public void onUploadFailed() {
                WebChatMessageDao.getInstance().updateFailedMsgToDao(fromToMsg);
                updateMessage();
                sendMsgsToMessageFragment(fromToMsg);
            }

            @Override
            public void onUploadProgress(int progress) {
            }
        });
    }

    /**
     * Reads the DATA column of the first row for the URI. Any exception, such as a missing column,
     * falls back to the URI's own path.
     */
    public String getRealPathFromURI(Uri contentUri) {
        try {
            Cursor cursor = managedQuery(contentUri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            return contentUri.getPath();
        }
    }

    /**
     * The panel helper gets the back press first so it can close an open panel or the keyboard.
     * Only when it declines does the page finish.
     */
    @Override
    public void onBackPressed() {
        if (mHelper != null) {
            if (mHelper.hookSystemBackByPanelSwitcher()) {
                return;
            }
        }

        finish();
        super.onBackPressed();
    }


    /**
     * Drops pending handler messages so a delayed 1365 or 2 cannot run after destruction. It also
     * releases EventBus and the receiver and stops the polling timer.
     */
    @Override
    protected void onDestroy() {

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        HttpManager.getInstance().clearUnReadMsgNum(sid, chatId, userId, new RemoveUnReadResponseHandler());
        HttpManager.getInstance().tellBackGroud(userId, sid, new RemoveUnReadResponseHandler());
        super.onDestroy();
        unregisterReceiver(videoCancelReceiver);
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A stored mode of 0 restores normal mode and MODE_IN_COMMUNICATION restores the
        // communication mode. Any other stored value leaves the audio mode as it is.
        int i = myPreferences.getInt("mode", 0);

        if (i == 0) {
            isSpeaker = true;
            audioManager.setMode(AudioManager.MODE_NORMAL);
            editor.putInt("mode", 0);
            editor.commit();
            title_iv_voice_mode.setVisibility(View.GONE);
        } else if (AudioManager.MODE_IN_COMMUNICATION == i) {
            isSpeaker = false;
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            editor.putInt("mode", AudioManager.MODE_IN_COMMUNICATION);
            editor.commit();
            title_iv_voice_mode.setVisibility(View.VISIBLE);
        }

        // With the TCP service running, the new timer is cancelled at once, and history is fetched
        // only when the connection status is BREAK, after posting TcpBreakEvent. Otherwise history
        // is fetched 2 s after resuming and then every 4 s until onPause. runOnUiThread moves each
        // fetch off the Timer thread.
        mTimer = new Timer();
        if (isServiceRunning(this, "com.renrivia.app.cc.newtcp.TcpService")) {
            mTimer.cancel();
            if (TcpManager.TcpStatus.BREAK.equals(TcpManager.getInstance(MobileApplication.getInstance()).getTcpStatus())) {
                EventBus.getDefault().post(new TcpBreakEvent());
                getMsgFromServer(false);
            }
        } else {
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    ChatForKfActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getMsgFromServer(false);
                        }
                    });
                }
            };
            mTimer.schedule(timerTask, 2000, 4000);
        }
    }

    /**
     * Audio goes back to normal mode, the adapter is paused and polling stops.
     */
    @Override
    protected void onPause() {
        super.onPause();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        chatAdapter.onPause();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Only reloads messages. The new intent's extras are not read, and getIntent keeps returning
     * the first intent because setIntent is not called.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        updateMessage();

    }

    //下拉刷新，加载头部
    @Override
    public void toRefresh() {
        // JZflag keeps pulls from overlapping. A background thread waits 400 ms and then posts
        // message 2, so JZMoreMessage runs on the main thread. JZflag becomes true again when that
        // load finishes.
        if (JZflag) {
            JZflag = false;
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(400);
                        android.os.Message msg = new android.os.Message();
                        msg.what = 2;
                        handler.sendMessage(msg);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Gives other classes the current adapter, which is replaced whenever the customer binding
     * changes.
     */
    public ChatAdapter getChatAdapter() {
        return chatAdapter;
    }

    /**
     * Sends a failed message again according to its content type. A message flagged isDie only
     * shows its remarks. Text is posted again. File and image are uploaded again through
     * QiNiuUploadManager, with the file URL rebuilt using the "?fileName=...?fileSize=..." suffix.
     * Voice fetches a token for UploadFileResponseHandler "sound". Other content types are only
     * redrawn.
     */
    public void resendMsg(final WebChatMessage msg, int position) {

        //有风险则不重发
        if (null != msg.isDie && msg.isDie) {
            ToastUtils.showShort(msg.remarks);
            return;
        }


        if (msg.contentType.equals("text")) {
            msg.sendState = "sending";
            WebChatMessageDao.getInstance().updateMsgToDao(msg);
            HttpManager.getInstance().webchat_replyMsg(user._id, sid, msg, new NewMessageResponseHandler(msg));

        } else if (msg.contentType.equals("file")) {
            msg.sendState = "sending";
            WebChatMessageDao.getInstance().updateMsgToDao(msg);

            QiNiuUploadManager qiNiuUploadManager = new QiNiuUploadManager();
            qiNiuUploadManager.setFileName(msg.fileName)
                    .uploadFile(user._id, UploadType.FILE, msg.filePath, new OnUploadCallBack() {
                        @Override
                        public void onGetTokenFailed() {
                            WebChatMessageDao.getInstance().updateFailedMsgToDao(msg);
                            updateMessage();
                            sendMsgsToMessageFragment(msg);
                        }

                        @Override
                        public void onUploadSuccess(String key) {
                            msg.message = UrlManager.BASE_QINIU_HTTP + key + "?fileName=" + msg.fileName + "?fileSize=" + msg.fileSize;
                            HttpManager.getInstance().webchat_replyMsg(user._id, sid, msg, new NewMessageResponseHandler(msg));
                        }

                        @Override
                        public void onUploadFailed() {
                            WebChatMessageDao.getInstance().updateFailedMsgToDao(msg);
                            updateMessage();
                            sendMsgsToMessageFragment(msg);
                        }

                        @Override
                        public void onUploadProgress(int progress) {
                            msg.fileProgress = progress * 100;
                            WebChatMessageDao.getInstance().updateMsgToDao(msg);
                            updateMessage();
                        }
                    });


        } else if (msg.contentType.equals("image")) {
            msg.sendState = "sending";
            WebChatMessageDao.getInstance().updateMsgToDao(msg);
            QiNiuUploadManager qiNiuUploadManager = new QiNiuUploadManager();
            qiNiuUploadManager.uploadFile(user._id, UploadType.IMG, msg.filePath, new OnUploadCallBack() {
                @Override
                public void onGetTokenFailed() {
                    WebChatMessageDao.getInstance().updateFailedMsgToDao(msg);
                    updateMessage();
                    sendMsgsToMessageFragment(msg);
                }

                @Override
                public void onUploadSuccess(String key) {
                    msg.message = UrlManager.BASE_QINIU_HTTP + key;
                    HttpManager.getInstance().webchat_replyMsg(user._id, sid, msg, new NewMessageResponseHandler(msg));
                }

                @Override
                public void onUploadFailed() {
                    WebChatMessageDao.getInstance().updateFailedMsgToDao(msg);
                    updateMessage();
                    sendMsgsToMessageFragment(msg);
                }

                @Override
                public void onUploadProgress(int progress) {
                }
            });
        } else if (msg.contentType.equals("voice")) {
            msg.sendState = "sending";
            WebChatMessageDao.getInstance().updateMsgToDao(msg);
            HttpManager.getInstance().getWebChatQiNiuToken(user._id, new UploadFileResponseHandler("sound", msg));
        }

        // Redraws so the new sending state shows at once.
        chatAdapter.notifyDataSetChanged();

    }

    /**
     * Opens the file picker with a 20 MB limit; the result returns under request code 1280.
     */
    private void openFile() {
        // (筛选大小，可多选)
        Intent intent = new Intent(this, FilePickeMainActivity.class);
        intent.putExtra(Constant.INTENT_SETFILE_MAXSIZE, 20);
        startActivityForResult(intent, 1280);
    }

    // 获取会话信息
    private void initInfoData() {
        // Loads the session info. This reply uses the "Succeed" and "chatSession" keys rather than
        // the "success" and "data" keys read elsewhere. It sets infoStr, im_icon and the channel
        // icon.
        HttpManager.getInstance().webchat_queryChatInfoById(user._id, chatId, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                Loger.aTag("获取会话信息:", json);
                try {
                    JSONObject jobj = new JSONObject(json);
                    if (jobj.getBoolean("Succeed")) {
                        Gson gson = new Gson();
                        info = gson.fromJson(jobj.getJSONObject("chatSession").toString(), new TypeToken<WebChatSessionInfo>() {
                        }.getType());
                        if (info != null) {
                            infoStr = NullUtil.checkNull(info.remark);
                            im_icon = NullUtil.checkNull(info.im_icon);
                            chat_type.setImageDrawable(WebChatUtil.getPlatForm(ChatForKfActivity.this, info.platform));
                            // When the session has a head URL, setheadImg runs again over the
                            // shown rows. setheadImg still copies headImgurl from the intent, not
                            // info.headUrl.
                            if (!TextUtils.isEmpty(info.headUrl)) {
                                for (int i = 0; i < descFromToMessage.size(); i++) {
                                    setheadImg(descFromToMessage.get(i));
                                }
                                chatAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Second step of an upload. It receives the token reply, uploads the local file with
     * UploadManager under a key built from the type, the current time and a UUID or the file name,
     * and on completion posts the message through NewMessageResponseHandler. A false token reply,
     * a failed token request or an upload that is not OK all go to onFailed, which marks the
     * message failed.
     */
    class UploadFileResponseHandler implements ResponseListener {

        String fileType = "";
        WebChatMessage fromToMessage;

        public UploadFileResponseHandler(String fileType, WebChatMessage fromToMessage) {
            this.fileType = fileType;
            this.fromToMessage = fromToMessage;
        }

        @Override
        public void onFailed() {
            WebChatMessageDao.getInstance().updateFailedMsgToDao(fromToMessage);
            updateMessage();
            sendMsgsToMessageFragment(fromToMessage);
        }

        @Override
        public void onSuccess(String json) {
            if (HttpParser.getSucceed(json)) {
                String uptoken = HttpParser.getUpToken(json);
                UploadManager uploadManager = new UploadManager();
                if ("img".equals(fileType)) {
                    String imgUUID = UUID.randomUUID().toString();
                    // The formatted time, the millisecond stamp and a fresh UUID together make
                    // each image key distinct, even for two uploads in the same millisecond.
                    final String Qiniu_Image_Website = "kefu/image/" + new SimpleDateFormat("yyyy-MM-dd_hh:mm:ss").format(new Date()) + "/" + System.currentTimeMillis() + "/" + imgUUID;


                    uploadManager.put(fromToMessage.filePath, Qiniu_Image_Website, uptoken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (!info.isOK()) {
                                UploadFileResponseHandler.this.onFailed();
                                return;
                            }
                            fromToMessage.message = UrlManager.BASE_QINIU_HTTP + Qiniu_Image_Website;
                            HttpManager.getInstance().webchat_replyMsg(user._id, sid, fromToMessage, new NewMessageResponseHandler(fromToMessage));

                        }
                    }, null);


                } else if ("file".equals(fileType)) {

                    // File keys end with the file's own name. The sent URL carries the
                    // "?fileName=...?fileSize=..." suffix that getMsgFromServer and
                    // NewMessageResponseHandler split off again.
                    final String Qiniu_Image_Website = "kefu/file/" + new SimpleDateFormat("yyyy-MM-dd_hh:mm:ss").format(new Date()) + "/" + System.currentTimeMillis() + "/" + fromToMessage.fileName;

                    uploadManager.put(fromToMessage.filePath, Qiniu_Image_Website, uptoken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (!info.isOK()) {
                                UploadFileResponseHandler.this.onFailed();
                                return;
                            }

                            fromToMessage.message = UrlManager.BASE_QINIU_HTTP + Qiniu_Image_Website + "?fileName=" + fromToMessage.fileName + "?fileSize=" + fromToMessage.fileSize;

                            HttpManager.getInstance().webchat_replyMsg(user._id, sid, fromToMessage, new NewMessageResponseHandler(fromToMessage));

                        }
                    }, new UploadOptions(null, null, false, new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                            // percent runs from 0 to 1 and becomes 0 to 100. Only even values are
                            // stored and reloaded; for example 0.374 gives 37 and is skipped,
                            // while 0.38 gives 38 and is written.
                            int progress = (int) (percent * 100);
                            if (progress % 2 == 0) {
                                fromToMessage.fileProgress = progress;
                                WebChatMessageDao.getInstance().updateMsgToDao(fromToMessage);
                                updateMessage();
                            }
                        }
                    }, null));


                } else if ("sound".equals(fileType)) {


                    String imgUUID = UUID.randomUUID().toString();
                    final String Qiniu_Image_Website = "kefu/sound/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/" + System.currentTimeMillis() + "/" + imgUUID;


                    uploadManager.put(fromToMessage.filePath, Qiniu_Image_Website, uptoken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (!info.isOK()) {
                                UploadFileResponseHandler.this.onFailed();
                                return;
                            }
                            fromToMessage.message = UrlManager.BASE_QINIU_HTTP + Qiniu_Image_Website;
                            HttpManager.getInstance().webchat_replyMsg(user._id, sid, fromToMessage, new NewMessageResponseHandler(fromToMessage));

                        }
                    }, null);

                }


            } else {
                onFailed();
            }

        }

    }


    /**
     * Handles the reply to a posted message. On success the local row with the UUID id is deleted
     * and the server copy stored with sendState "true", type "out", message from content and when
     * from timeStamp; non-empty local file fields are carried over so the local path and size
     * remain. On a false success a toast names a blocked word or the mapped error, and the row is
     * marked failed. Either way the list reloads and the conversation row updates.
     */
    class NewMessageResponseHandler implements ResponseListener {
        WebChatMessage fromToMessage;

        public NewMessageResponseHandler(WebChatMessage fromToMessage) {
            this.fromToMessage = fromToMessage;
        }

        @Override
        public void onFailed() {
            WebChatMessageDao.getInstance().updateFailedMsgToDao(fromToMessage);
            updateMessage();
            sendMsgsToMessageFragment(fromToMessage);
        }

        @Override
        public void onSuccess(String json) {
            Loger.aTag("发送消息返回 ", json);
            if (HttpParser.getSucceed(json)) {
                WebChatMessageDao.getInstance().deleteOneMsg(fromToMessage);

                WebChatMessage webChatMessage = HttpParser.getWebChatMessage(json);
                webChatMessage.sendState = "true";
                webChatMessage.type = "out";

                webChatMessage.message = webChatMessage.content;
                webChatMessage.when = webChatMessage.timeStamp;
                webChatMessage.fileProgress = 100;

                if (fromToMessage.filePath != null && !"".equals(fromToMessage.filePath)) {
                    webChatMessage.filePath = fromToMessage.filePath;
                }

                if (fromToMessage.fileSize != null && !"".equals(fromToMessage.fileSize)) {
                    webChatMessage.fileSize = fromToMessage.fileSize;
                }

                if (fromToMessage.fileName != null && !"".equals(fromToMessage.fileName)) {
                    webChatMessage.fileName = fromToMessage.fileName;
                }

                if (fromToMessage.fileDownLoadStatus != null && !"".equals(fromToMessage.fileDownLoadStatus)) {
                    webChatMessage.fileDownLoadStatus = fromToMessage.fileDownLoadStatus;
                }

                // Same suffix parsing as getMsgFromServer, except that each split must give
                // exactly two parts; any other shape keeps the full URL.
                if ("file".equals(webChatMessage.contentType)) {
                    //文件格式化
                    String[] split = webChatMessage.message.split("\\?fileName=");
                    if (split.length == 2) {
                        webChatMessage.message = split[0];
                        if (webChatMessage.message.endsWith(".mp3") || webChatMessage.message.endsWith(".wav") || webChatMessage.message.endsWith(".MP3") || webChatMessage.message.endsWith(".WAV")) {
                            webChatMessage.contentType = "voice";
                        }
                        String[] split2 = split[1].split("\\?fileSize=");
                        if (split2.length == 2) {
                            webChatMessage.fileName = split2[0];
                            webChatMessage.fileSize = split2[1];
                            webChatMessage.fileProgress = 0;
                            webChatMessage.fileDownLoadStatus = "failed";
                        }
                    }
                }
                WebChatMessageDao.getInstance().insertSendMsgsToDao(webChatMessage);

            } else {
                if (HttpParser.checkIllegalWord(json)) {
                    ToastUtils.showShort(getString(R.string.ykf_sdk_main_strtext6));
                } else {
                    String message = HttpParser.getMessage(json);
                    ToastUtils.showShort(ErrorCodeParser.getMessage(HttpParser.getErrorCode(json), message));
                }
                WebChatMessageDao.getInstance().updateFailedMsgToDao(fromToMessage);
            }
            updateMessage();
            sendMsgsToMessageFragment(fromToMessage);
        }
    }

    /**
     * Scans the running services for an exact class name. An empty name is only logged, and the
     * scan then finds no match. On recent Android versions getRunningServices reports only the
     * caller's own services.
     */
    public static boolean isServiceRunning(Context context, String className) {

        if (TextUtils.isEmpty(className)) Loger.aTag("chat", "服务名字是空的");

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> info = am.getRunningServices(
                Integer.MAX_VALUE);

        if (info.size() <= 0) Loger.aTag("chat", "服务数是0");
        for (int i = 0; i < info.size(); i++) {

            if (info.get(i).service.getClassName().equals(className)) {
                Loger.aTag("runService", "服务还活着" + true);
                return true;
            }
        }
        return false;
    }

    //鲁班压缩图片
    private void compressImage(final String path) {
        // Compresses again until the result is at most 2 MB in whole megabytes, then sends it.
        // Example: 9 MB compressed to 4 MB goes round again, then reaches 1 MB and is sent.
        // onFailure sends nothing.
        LubanUtil.luBanCompress(this, path, new ImageCompressCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String imagePath) {
                File file = new File(imagePath);
                long length = file.length();
                long MB_total = length / 1024 / 1024;
                if (MB_total > 2) {
                    //重复压缩
                    compressImage(imagePath);
                } else {
                    makeMessage(imagePath);
                }
            }

            @Override
            public void onFailure(String imagePath) {

            }
        });
    }

    /**
     * 卡券跳转接口
     */
    public void handleNewCardClick(String url) {
        // Opens the in-app web page for a card link, titled with the detail string.
        Intent intent = new Intent(ChatForKfActivity.this, MoorWebCenter.class);
        intent.putExtra("OpenUrl", url);
        intent.putExtra("titleName", getString(R.string.ykf_sdk_main_detail));
        startActivity(intent);
    }

    /**
     * Voice-to-text result for one message id. The id "VoiceToTextEvent_nullID" only shows a
     * failure toast. For a real id, "21050000" stores the text and sets isShowVtoT, three other
     * codes show failure toasts, and any other code changes only isCacheShowVtoT. The DAO copy is
     * saved and replaces the matching row in descFromToMessage.
     */
    public void onEventMainThread(VoiceToTextEvent event) {
        if (event != null) {
            if (!"VoiceToTextEvent_nullID".equals(event.id)) {
                WebChatMessage webChatMessage = WebChatMessageDao.getInstance().getMessageById(event.id);
                if ("21050000".equals(event.status_code)) {//成功
                    webChatMessage.voiceToText = event.toText;
                    webChatMessage.isShowVtoT = true;
                } else if ("21050500".equals(event.status_code)) {//失败
                    ToastUtils.showLong(getString(R.string.ykf_sdk_main_voiceTotext_fail));
                } else if ("21050400".equals(event.status_code)) {
                    ToastUtils.showLong(getString(R.string.ykf_sdk_main_voiceTotext_fail));
                } else if ("21050003".equals(event.status_code)) {
                    ToastUtils.showLong(getString(R.string.ykf_sdk_main_voiceTotext_fail) + getString(R.string.ykf_sdk_main_voiceTotext_un));
                }

                webChatMessage.isCacheShowVtoT = false;
                WebChatMessageDao.getInstance().updateMsgToDao(webChatMessage);
                for (int i = 0; i < descFromToMessage.size(); i++) {
                    if (!TextUtils.isEmpty(descFromToMessage.get(i)._id)) {
                        if (descFromToMessage.get(i)._id.equals(webChatMessage._id)) {
                            descFromToMessage.set(i, webChatMessage);
                        }
                    }
                }
                chatAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(getString(R.string.ykf_sdk_main_voiceTotext_fail) + "VoiceToTextEvent_nullID");
            }
        }
    }


    /**
     * Only incoming messages with this chat's sid get the avatar, and only when headImgurl is
     * non-empty; outgoing messages keep their own.
     */
    private void setheadImg(WebChatMessage webChatMessage) {
        if ("in".equals(webChatMessage.type)) {
            if (!TextUtils.isEmpty(headImgurl)) {
                if (sid.equals(webChatMessage.sid)) {
                    webChatMessage.headImgurl = headImgurl;
                }
            }
        }
    }


    //*****************************表情键盘***************************************
    protected PanelSwitchHelper mHelper;

    /**
     * Builds the panel helper once, since onStart runs again after every stop. The helper scrolls
     * chat_list by the default distance less unfilledHeight and keeps the emotion and more
     * buttons' selected state in step with the open panel. It also scrolls to the newest row when
     * the keyboard or a panel opens, and fills the panels once their size is known.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.Builder(this)
                    .addContentScrollMeasurer(new ContentScrollMeasurer() {
                        @Override
                        public int getScrollDistance(int defaultScrollDistance) {
                            // Example: a default distance of 700 px with 250 px free below the
                            // last row scrolls by 450, so a short list is not pushed out of view.
                            return defaultScrollDistance - unfilledHeight;
                        }

                        @Override
                        public int getScrollViewId() {
                            return R.id.chat_list;
                        }
                    })
                    .addPanelChangeListener(new OnPanelChangeListener() {
                        @Override
                        public void onKeyboard() {
                            mChatEmojiNormal.setSelected(false);
                            mChatMore.setSelected(false);
                            try {
                                mChatList.setSelection(fromToMessage.size() + 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onNone() {
                            mChatEmojiNormal.setSelected(false);
                            mChatMore.setSelected(false);
                        }

                        @Override
                        public void onPanel(IPanelView view) {
                            try {
                                mChatList.setSelection(fromToMessage.size() + 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (view instanceof PanelView) {
                                mChatEmojiNormal.setSelected(((PanelView) view).getId() == R.id.panel_emotion);
                                mChatMore.setSelected(((PanelView) view).getId() == R.id.panel_addition);
                            }
                        }

                        @Override
                        public void onPanelSizeChange(IPanelView panelView, boolean portrait,
                                                      int oldWidth, int oldHeight, int width, int height) {
                            if (panelView instanceof PanelView) {
                                PanelView panel = (PanelView) panelView;
                                if (panel.getId() == R.id.panel_emotion) {
                                    // Example: a 300 px panel at 3 px per dp leaves 300 - 60 = 240
                                    // px for the emotion grid.
                                    int size = height - (int) PixelUtil.dp2px(20); //动态GridView高度
                                    pagerView.buildEmotionViews(mChatInput, Emotions.getEmotions(), width, size);
                                } else if (panel.getId() == R.id.panel_addition) {
                                    // Runs on every size change. setOnClickListener replaces
                                    // earlier listeners, so the buttons never get two.
                                    dealAddMoreViewClickEvent(panel);
                                }
                            }
                        }
                    })
                    .logTrack(false)
                    .build();
            // Replaces the listener from initChatList and also records unfilledHeight.
            mChatList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    //在此计算出当前需要滑动的距离
                    int count = mChatList.getChildCount();

                    // Example: a list 1000 px tall with no bottom padding whose last row ends at
                    // 640 leaves 360 px unfilled; a full list gives 0 or less.
                    if (count > 0) {
                        View lastChildView = mChatList.getChildAt(count - 1);
                        int bottom = lastChildView.getBottom();
                        int listBottom = mChatList.getHeight() - mChatList.getPaddingBottom();
                        unfilledHeight = listBottom - bottom;
                    }
                    // Same bottom check as the listener from initChatList, which this one replaces.
                    checkBottom(firstVisibleItem, visibleItemCount, totalItemCount);
                }
            });
        }
    }

    /**
     * Wires the more panel. Photo and file ask for storage permission and camera asks for camera
     * permission, and each opens its picker only after the grant. File sending is refused for
     * "wxmini". llRate sends the rating request for this chat and shows the outcome.
     */
    private void dealAddMoreViewClickEvent(PanelView view) {
        LinearLayout llPhoto = (LinearLayout) view.findViewById(R.id.ll_photo);
        LinearLayout llTakePhoto = (LinearLayout) view.findViewById(R.id.ll_take_photo);
        LinearLayout llFile = (LinearLayout) view.findViewById(R.id.ll_file);
        LinearLayout llRate = (LinearLayout) view.findViewById(R.id.ll_invite);
        llPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionXUtil.checkPermission(ChatForKfActivity.this, new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        openAlbum();
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
        llTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionXUtil.checkPermission(ChatForKfActivity.this, new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        takePicture();
                    }
                }, "android.permission.CAMERA");
            }
        });

        llFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("wxmini".equals(platform)) {
                    ToastUtils.showShort(getString(R.string.ykf_strtext1));
                    return;
                }
                PermissionXUtil.checkPermission(ChatForKfActivity.this, new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        openFile();
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
        llRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpManager.getInstance().webchat_pushImCSRInfo(user._id, chatId, sid, user._id, accessId, platform, new ResponseListener() {
                    @Override
                    public void onSuccess(String json) {
                        Loger.aTag("评价返回", json);
                        if (HttpParser.getSucceed(json)) {
                            ToastUtils.showShort(getString(R.string.ykf_sdk_main_send_presentok));

                        } else {
                            String message = HttpParser.getMessage(json);
                            ToastUtils.showShort(ErrorCodeParser.getMessage(HttpParser.getErrorCode(json), message));
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtils.showShort(getString(R.string.ykf_sdk_main_send_presentfail));
                    }
                });


            }
        });


    }

}
