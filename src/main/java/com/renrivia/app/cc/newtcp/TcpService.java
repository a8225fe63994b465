/*
 * Keeps a TCP login session to a chat server alive inside an Android service that is sticky and,
 * on API 26 and above, runs in the foreground. Callers send login, logout or re-login-after-kick
 * requests through the static Messenger. TcpHandler passes them to handelMessage, which drives the
 * shared TcpManager. Results come back as EventBus events to the onEventMainThread overloads.
 * These update the TcpManager status and the reconnect flags, save host, port, url code and a
 * login-succeeded flag in the "imservice_sp_04" preferences, and broadcast an action to
 * SocketReceiver. Breaks, timeouts and network recovery all lead into reLogin, which paces
 * retries, while message events fetch new chat messages over HTTP and update the unread session
 * data.
 */
package com.renrivia.app.cc.newtcp;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import androidx.core.app.NotificationCompat;

import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.app.UrlManager;
import com.renrivia.app.cc.constant.M7Constant;
import com.renrivia.app.cc.db.dao.InfoDao;
import com.renrivia.app.cc.db.dao.NewMessageDao;
import com.renrivia.app.cc.db.dao.WebChatMessageDao;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.Info;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.model.WebchatData;
import com.renrivia.app.cc.tcp.event.AccountBlockEvent;
import com.renrivia.app.cc.tcp.event.LoginFailedEvent;
import com.renrivia.app.cc.tcp.event.LoginForbidenEvent;
import com.renrivia.app.cc.tcp.event.LoginKickedEvent;
import com.renrivia.app.cc.tcp.event.LoginSuccessEvent;
import com.renrivia.app.cc.tcp.event.MsgEvent;
import com.renrivia.app.cc.tcp.event.NetStatusEvent;
import com.renrivia.app.cc.tcp.event.NewOrderEvent;
import com.renrivia.app.cc.tcp.event.ServerErrorEvent;
import com.renrivia.app.cc.tcp.event.TcpBreakEvent;
import com.renrivia.app.cc.tcp.event.TcpConnectTimeoutEvent;
import com.renrivia.app.cc.tcp.event.TcpNetConnecedEvent;
import com.renrivia.app.cc.tcp.event.UserBlockEvent;
import com.renrivia.app.cc.tcp.event.UserKindNoLoginEvent;
import com.renrivia.app.cc.tcp.eventbus.EventBus;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.Utils;
import com.renrivia.app.cc.utils.notify.NotifyUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TcpService extends Service {

    private TcpManager mSocketManager;
    /**
     * Both checks use reloginCount <= 5, so counts 0 through 5 pass and at most six automatic
     * attempts are made before a successful login resets the counter.
     */
    private static final int MAX_RELOGIN_COUNT = 5;

    private String host;
    private int port;
    private int urlCode;
    /**
     * Set when an automatic attempt is scheduled; while true, reLogin returns at once, until
     * success, failure, server error, timeout, network loss or reloginTcp clears it.
     */
    private boolean isRelogin = false;
    private int reloginCount = 0;
    /**
     * Delay in milliseconds applied to every automatic reconnect except the first one after start
     * or after a successful login.
     */
    private int reConnectInterval = 3000;//3s

    /**
     * Only LoginSuccessEvent sets this back to true, so only the first reconnect after a success
     * runs without the delay.
     */
    private boolean isFirstReLogin = true;
    private TcpHandler mHandler;
    /**
     * Static and replaced on each onCreate, so every client reaches whichever service instance was
     * created last.
     */
    static Messenger mMessenger;

    private NotificationCompat.Builder builder;

    /**
     * Holds the keys imservice_loginsucced, tcp_host, tcp_port and url_code, which onStartCommand
     * and reLogin read back.
     */
    private SharedPreferences mSp;

    /**
     * One editor shared by all handlers; each commit writes synchronously on the calling thread.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * Runs on the main thread through TcpHandler and handles three request codes; any other code
     * is ignored.
     */
    private void handelMessage(Message message) {
        // The login message carries the name, password, host, port and url code in its data.
        if (message.what == M7Constant.HANDLER_LOGIN) {
            String name = message.getData().getString("name");
            String password = message.getData().getString("password");
            host = message.getData().getString("host");
            port = message.getData().getInt("port");
            urlCode = message.getData().getInt("url");
            // The connection fields are assigned before login because login reads host, port and
            // urlCode from the fields, not from its arguments.
            login(name, password);
        } else if (message.what == M7Constant.HANDLER_LOGINOFF) {

            mSocketManager.loginOff();
            // Clearing all preferences also drops imservice_loginsucced, so a later sticky restart
            // through onStartCommand will not reconnect.
            mEditor.clear();
            mEditor.commit();
        } else if (message.what == M7Constant.HANDLER_LOGIN_FOR_KICKED) {
            // The kicked flag must be cleared first, because reLogin returns without doing
            // anything while TcpManager reports kicked.
            mSocketManager.setKicked(false);
            mSocketManager.setKickedToRelogin(true);
            port = mSp.getInt("tcp_port", UrlManager.BASE_TCP_PORT);
            host = mSp.getString("tcp_host", UrlManager.BASE_TCP_HOST);
            urlCode = mSp.getInt("url_code", 0);
            reLogin();
        }
    }

    public static Messenger getMessenger() {
        return mMessenger;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bound client gets the same binder, so all requests queue on one main-thread
        // handler.
        return mMessenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // A minimum-importance channel is created first by setForegroundService; the builder
            // is kept in the field.
            startForeground(34952, (builder = setForegroundService()).build());
        }
        // The no-argument Handler constructor uses the current thread's Looper, which is the main
        // thread in onCreate.
        mHandler = new TcpHandler(this);
        mSocketManager = TcpManager.getInstance(MobileApplication.getInstance());

        // Static, so getMessenger() returns null until the first onCreate and then the most recent
        // service's messenger.
        mMessenger = new Messenger(mHandler);

        // The guard is needed because onStartCommand registers too, and registering the same
        // subscriber twice is not allowed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mSp = getSharedPreferences("imservice_sp_04", MODE_PRIVATE);
        mEditor = mSp.edit();

    }

    /**
     * Holds the service weakly so queued messages do not keep a destroyed service alive; once it
     * is collected, incoming messages are dropped.
     */
    private static class TcpHandler extends Handler {
        private final WeakReference<TcpService> serviceWeakReference;

        TcpHandler(TcpService service) {
            this.serviceWeakReference = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TcpService service = serviceWeakReference.get();
            if (service != null) {
                service.handelMessage(msg);
            }
        }
    }



    private TcpReConnectedShake shake = new TcpReConnectedShake();
    private void reloginTcp() {
        Loger.aTag("执行到了重连");
        // When shake.check() returns true the call is discarded without any state change.
        if (shake.check()) return;
        mSocketManager.setTcpStatus(TcpManager.TcpStatus.BREAK);
        //断开TCP连接的时候一定要重置心跳机制和假死机制
        mSocketManager.resetHeartBeat();
        // Cleared so the reLogin guard does not block this attempt because of an earlier one still
        // marked as running.
        isRelogin = false;
        reLogin();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // True only after a LoginSuccessEvent and not yet reset by a failure, a kick or a logout,
        // so a restarted service resumes only a session that had logged in.
        boolean loginsucces = mSp.getBoolean("imservice_loginsucced", false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Loger.dTag("tcp", "startWork==sp=login==取值=" + loginsucces);
        if (loginsucces) {
            port = mSp.getInt("tcp_port", UrlManager.BASE_TCP_PORT);
            host = mSp.getString("tcp_host", UrlManager.BASE_TCP_HOST);
            urlCode = mSp.getInt("url_code", 0);
            reLogin();
            reLogin();
        }
        // START_STICKY makes the system recreate the service after a kill, possibly with a null
        // intent; the intent is not read here.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        Loger.dTag("tcp", "onDestroy==取值=" + "tcponDestroy");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mHandler != null) {
            // Only clears messages queued on mHandler; delayed reconnects posted by reLogin use a
            // separate Handler and still run.
            mHandler.removeCallbacksAndMessages(null);
        }
        //强制销毁前台service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Matches the startForeground call in onCreate, which is also made only on API 26 and
            // above.
            stopForeground(true);
        }
        super.onDestroy();
    }

    /**
     * Only called on API 26 and above, since NotificationChannel needs that level; recreating a
     * channel with an existing id leaves it unchanged.
     */
    public NotificationCompat.Builder setForegroundService() {
        String id = "ecTcpService";
        NotificationCompat.Builder builder;
        String name = "前台消息服务";
        String description = "接受消息服务";

        int importance = NotificationManager.IMPORTANCE_MIN;
        NotificationChannel mChannel = new NotificationChannel(id, name, importance);
        mChannel.setDescription(description);
        builder = new NotificationCompat.Builder(this, id);
        builder.setSound(null).setOngoing(true);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.createNotificationChannel(mChannel);
        return builder;
    }


    private void login(String name, String password) {
        // Both flags are reset so a manual login is never blocked by the state of an automatic
        // retry.
        hasRelogin = false;
        isRelogin = false;
        //保存登录信息到数据库
        Info mInfo = new Info();
        mInfo.name = name;
        mInfo.password = password;
        mInfo.isSucceed = "false";
        // Saves the credentials with isSucceed "false"; performRelogin and the network-reconnect
        // handler later read them back from InfoDao.
        InfoDao.getInstance().insertInfoToDao(mInfo);
        mSocketManager.login(name, password, host, port, urlCode);

    }

    /**
     * Static, so it can be read without a service reference; set when an automatic retry is
     * scheduled and cleared by success, failure, error, timeout or network loss.
     */
    public static boolean hasRelogin = false;//是否有断网重连

    /**
     * 断开Tcp重连
     */
    private  synchronized void reLogin() {
        // Reloads the endpoint from preferences and overrides whatever handelMessage stored; the
        // defaults are UrlManager's base host and port, with url code 0.
        port = mSp.getInt("tcp_port", UrlManager.BASE_TCP_PORT);
        host = mSp.getString("tcp_host", UrlManager.BASE_TCP_HOST);
        urlCode = mSp.getInt("url_code", 0);
        Loger.aTag("TcpBreakEvent", "==Tcp==reLogin==000==");
        // Synchronized on the service; every status check reads TcpManager at call time.
        if (isRelogin || mSocketManager.isKicked() || mSocketManager.isLoginOff() || TcpManager.TcpStatus.CONNECTED.equals(mSocketManager.getTcpStatus()) ||TcpManager.TcpStatus.WAIT_LOGIN.equals(mSocketManager.getTcpStatus())|| TcpManager.TcpStatus.LOGINED.equals(mSocketManager.getTcpStatus())) {
            //正在重连、被踢、已退出、已连接、等待登录或已登录时不重连
            return;
        }


        Loger.aTag("TcpBreakEvent", "==Tcp==reLogin==111==");
        // With no network nothing is scheduled; a later NET_OK NetStatusEvent calls reLogin again.
        if (Utils.isNetWorkConnected(MobileApplication.getInstance())) {
            // After the sixth attempt reloginCount is 6, so isRelogin stays false and later calls
            // still schedule performRelogin, which then skips the login.
            if (reloginCount <= MAX_RELOGIN_COUNT) {
                isRelogin = true;
                hasRelogin = true;
            }
            if (isFirstReLogin) {//第一次重连时立刻执行
                isFirstReLogin = false;
                performRelogin();
            } else {//不是第一次重连时延时几秒再重连
                // The handler binds to the caller's Looper, and every caller shown here runs on
                // the main thread; the 3000 ms post is never cancelled.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        performRelogin();
                    }
                }, reConnectInterval);
            }
        }
    }

    private void performRelogin() {
        // Needs InfoDao to return a saved record, which login creates before any attempt; there is
        // no null check here.
        Info mInfo = InfoDao.getInstance().getInfo();
        String name = NullUtil.checkNull(mInfo.name);
        String password = NullUtil.checkNull(mInfo.password);

        Loger.aTag("IMService,第" + reloginCount + "执行重新登录方法");
        if (reloginCount <= MAX_RELOGIN_COUNT) {
            mSocketManager.login(name, password, host, port, urlCode);//登录
            // The count rises only when an attempt is made; for example, counts 0 to 5 give six
            // logins, then the count stays at 6 until a success resets it.
            reloginCount++;
        }

    }

    /**
     * 登录成功
     *
     */
    public void onEventMainThread(LoginSuccessEvent event) {
        // Resets every reconnect control, so the next break starts again with an immediate attempt
        // and a zero count.
        mSocketManager.setTcpStatus(TcpManager.TcpStatus.LOGINED);
        mSocketManager.setLoginOff(false);
        mSocketManager.setKicked(false);
        isRelogin = false;
        hasRelogin = false;
        isFirstReLogin = true;
        reloginCount = 0;//重置重联次数
        mSocketManager.setKickedToRelogin(false);
        mSocketManager.startHeartBeat();
        // Saved so that onStartCommand reconnects automatically after the process is restarted.
        mEditor.putBoolean("imservice_loginsucced", true);
        mEditor.commit();
        //获得connectionId后存入信息库
        String connectionId = event.connectionId;
        InfoDao.getInstance().saveConnectionId(connectionId);
        InfoDao.getInstance().setLoginStateToSuccess();//修改登录状态
        
        InfoDao.getInstance().saveIsChangePW("false");//修改密码状态 设置未修改
        // Stores the endpoint TcpManager actually used, so reLogin and the kicked re-login
        // reconnect to that same server.
        mEditor.putString("tcp_host", mSocketManager.getTcpHost());
        mEditor.putInt("tcp_port", mSocketManager.getTcpPort());
        mEditor.putInt("url_code", mSocketManager.getCodeUrl());
        mEditor.commit();


        // An explicit component makes the broadcast go only to SocketReceiver, carrying the
        // connection id.
        Intent intent_logins = new Intent();
        intent_logins.putExtra("connectionid", event.connectionId);
        intent_logins.setAction("com.m7.action.loginsuccess");
        intent_logins.setComponent(new ComponentName(this, "com.renrivia.app.cc.receiver.SocketReceiver"));
        sendBroadcast(intent_logins);
        Loger.dTag("tcp", "登录成功==sp=login===true");

    }

    /**
     * 登录失败
     *
     */
    public void onEventMainThread(LoginFailedEvent event) {
        // Status LOGINFAILED passes the reLogin guard, but no retry starts here; reloginCount and
        // isFirstReLogin stay as they are, so the next trigger retries after the delay.
        mSocketManager.setTcpStatus(TcpManager.TcpStatus.LOGINFAILED);
        isRelogin = false;
        hasRelogin = false;

        // Cleared so a sticky restart does not try credentials that the server has just rejected.
        mEditor.putBoolean("imservice_loginsucced", false);
        Loger.dTag("tcp", "登录失败==sp=login===false");
        mEditor.commit();
        InfoDao.getInstance().saveIsChangePW("true");
        Intent intent = new Intent();
        intent.setAction("com.m7.action.loginfailed");
        intent.setComponent(new ComponentName(this, "com.renrivia.app.cc.receiver.SocketReceiver"));
        sendBroadcast(intent);
    }




    /**
     * Like the block and forbidden handlers, this sets LOGINFAILED and broadcasts its own action,
     * but it leaves isRelogin and the saved succeeded flag untouched.
     */
    public void onEventMainThread(AccountBlockEvent event) {

        InfoDao.getInstance().saveIsChangePW("true");
        mSocketManager.setTcpStatus(TcpManager.TcpStatus.LOGINFAILED);
        Intent intent = new Intent();
        intent.setAction("com.m7.action.accountblock");
        intent.setComponent(new ComponentName(this, "com.renrivia.app.cc.receiver.SocketReceiver"));
        sendBroadcast(intent);
    }

    public void onEventMainThread(UserBlockEvent event) {
        InfoDao.getInstance().saveIsChangePW("true");
        mSocketManager.setTcpStatus(TcpManager.TcpStatus.LOGINFAILED);
        Intent intent = new Intent();
        intent.setAction("com.m7.action.userblock");
        intent.setComponent(new ComponentName(this, "com.renrivia.app.cc.receiver.SocketReceiver"));
        sendBroadcast(intent);
    }

    public void onEventMainThread(UserKindNoLoginEvent event) {
        InfoDao.getInstance().saveIsChangePW("true");
        mSocketManager.setTcpStatus(TcpManager.TcpStatus.LOGINFAILED);
        Intent intent = new Intent();
        intent.setAction("com.m7.action.userkindnologin");
        intent.setComponent(new ComponentName(this, "com.renrivia.app.cc.receiver.SocketReceiver"));
        sendBroadcast(intent);
    }

    /**
     * 被踢事件
     *
     */
    public void onEventMainThread(LoginKickedEvent event) {
        // The kicked flag blocks reLogin until a HANDLER_LOGIN_FOR_KICKED message clears it.
        mSocketManager.setKicked(true);
        // Cleared so a sticky restart does not reconnect a session that was kicked.
        mEditor.putBoolean("imservice_loginsucced", false);
        Loger.dTag("tcp", "被踢了==sp=login===false");
        mEditor.commit();
        Intent intent = new Intent();
        intent.setAction("com.m7.action.loginkicked");
        intent.setComponent(new ComponentName(this, "com.renrivia.app.cc.receiver.SocketReceiver"));
        sendBroadcast(intent);
    }

    /**
     * 被禁事件
     *
     */
    public void onEventMainThread(LoginForbidenEvent event) {
        InfoDao.getInstance().saveIsChangePW("true");
        mSocketManager.setTcpStatus(TcpManager.TcpStatus.LOGINFAILED);
        Intent intent = new Intent();
        intent.setAction("com.m7.action.loginforbiden");
        intent.setComponent(new ComponentName(this, "com.renrivia.app.cc.receiver.SocketReceiver"));
        sendBroadcast(intent);
    }

    /**
     * 服务器异常
     *
     */
    public void onEventMainThread(ServerErrorEvent event) {
        InfoDao.getInstance().saveIsChangePW("true");
        // Clears the retry flags without retrying; a later break, timeout or NET_OK event starts
        // reLogin again.
        mSocketManager.setTcpStatus(TcpManager.TcpStatus.SERVERERROR);
        isRelogin = false;
        hasRelogin = false;
        Intent intent = new Intent();
        intent.setAction("com.m7.action.serviceerror");
        intent.setComponent(new ComponentName(this, "com.renrivia.app.cc.receiver.SocketReceiver"));
        sendBroadcast(intent);
    }

    /**
     * 连接超时
     *
     */
    public void onEventMainThread(TcpConnectTimeoutEvent event) {
        // The broadcast goes out first; then isRelogin is cleared so the attempt that timed out
        // does not block the retry that reLogin schedules.
        Intent intent = new Intent();
        intent.setAction("com.m7.action.servicetimeout");
        intent.setComponent(new ComponentName(this, "com.renrivia.app.cc.receiver.SocketReceiver"));
        sendBroadcast(intent);
        isRelogin = false;
        hasRelogin = false;
        reLogin();
    }

    /**
     * tcp断开
     *
     */
    public void onEventMainThread(TcpBreakEvent event) {
        // BREAK must be set before reLogin, whose guard returns while the status is CONNECTED,
        // WAIT_LOGIN or LOGINED.
        mSocketManager.setTcpStatus(TcpManager.TcpStatus.BREAK);
        //断开TCP连接的时候一定要重置心跳机制和假死机制
        mSocketManager.resetHeartBeat();
        reLogin();
    }

    /**
     * 断网重连
     *
     */
    public void onEventMainThread(TcpNetConnecedEvent event) {
        // Logs in directly and skips reLogin's guard, counter and delay; it uses the current host,
        // port and urlCode fields rather than the preferences.
        mSocketManager.setTcpStatus(TcpManager.TcpStatus.BREAK);
        mSocketManager.resetHeartBeat();
        //有网络的时候查看数据库是否登录成功过，没有则不用登陆
        if (Utils.isNetWorkConnected(MobileApplication.getInstance())) {
            Info mInfo = InfoDao.getInstance().getInfo();
            if (mInfo != null) {
                String isSucceed = NullUtil.checkNull(mInfo.isSucceed);
                // Compares against "true"; login saves "false" and setLoginStateToSuccess updates
                // the record after a success.
                if ("true".equals(isSucceed)) {
                    String name = NullUtil.checkNull(mInfo.name);
                    String password = NullUtil.checkNull(mInfo.password);
                    //自动登陆
                    mSocketManager.login(name, password, host, port, urlCode);
                    Loger.aTag("TcpBreakEvent", "==Tcp==reLogin==222==");
                }
            }
        }
    }

    /**
     * 网络变化事件
     *
     */
    public void onEventMainThread(NetStatusEvent event) {
        // 有网络且未登录时重连，无网络时重置重连标记

        if (NetStatusEvent.NET_OK.equals(event)) {
            // Already logged in, so a network change needs no reconnect.
            if(mSocketManager.getTcpStatus().equals(TcpManager.TcpStatus.LOGINED)){
                return;
            }

            reLogin();
        } else if (NetStatusEvent.NET_BREAK.equals(event)) {
            // Clearing these lets the next NET_OK run reLogin even if an attempt was pending when
            // the network dropped.
            isRelogin = false;
            hasRelogin = false;
        }
    }

    /**
     * 获取系统服务，判断app是否处于前台
     */
    public boolean isErpForground(Context context) {
        // getRunningTasks(1) returns at most the top task; returns true when the list is empty or
        // when that task's top activity is NewMainActivity.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
        if (list.isEmpty() || list.get(0).topActivity.getClassName().equals("com.renrivia.app.cc.ui.activity.NewMainActivity")) {
            return true;
        }

        return false;
    }

    /**
     * erp app 收到新订单提醒
     *
     */
    public void onEventMainThread(NewOrderEvent event) {

        // The broadcast and the business notification are both sent for every new-order event.
        Intent neworder = new Intent("com.m7.action.neworder");
        neworder.setComponent(new ComponentName(this, "com.renrivia.app.cc.receiver.SocketReceiver"));
        sendBroadcast(neworder);
        NotifyUtils.showBusinessNotify(this);

    }

    /**
     * 消息通知
     *
     */
	public void onEventMainThread(MsgEvent event) {
		// Each event starts a separate HTTP fetch; there is no guard against fetches running at
		// the same time.
		getMsg();
	}

    private void getMsg() {
        // A urlCode of 0 selects service 0; any other value, such as 2, selects service 1.
        if (urlCode == 0) {
            UrlManager.setService(0);
        } else {
            UrlManager.setService(1);
        }


        //获取未读消息id
        ArrayList<String> ids = WebChatMessageDao.getInstance().getUnReadDao();
        // Uses the connection id saved by the LoginSuccessEvent handler, together with the locally
        // unread message ids.
        HttpManager.getInstance().getMsg(InfoDao.getInstance().getConnectionId(), ids, new ResponseListener() {
            @Override
            public void onSuccess(String dataStr) {
                Loger.aTag("收到新消息", dataStr);
                boolean succeed = HttpParser.getSucceed(dataStr);
                if (succeed == true) {
                    List<WebChatMessage> webChatNewMessages = HttpParser.getWebChatNewMessages(dataStr);
                    for (int i = 0; i < webChatNewMessages.size(); i++) {
                        WebChatMessage webChatMessage = webChatNewMessages.get(i);
                        //本地未存过的接收消息，更新会话的未读数和最后一条消息

                        try {
                            // Only incoming messages with a non-zero timestamp that are not
                            // newConn, disConn or video change the session; the _id lookup must
                            // come before the bulk insert below, or every message would already
                            // look stored.
                            if (webChatMessage.when != 0) {
                                if ("in".equals(webChatMessage.type) && !"newConn".equals(webChatMessage.contentType) && !"disConn".equals(webChatMessage.contentType)&&!"video".equals(webChatMessage.contentType)) {
                                    if (WebChatMessageDao.getInstance().getWebChatMessagefromId(webChatMessage._id) == null) {
                                        WebchatData webchatData = NewMessageDao.getInstance().getNewMsg(NullUtil.checkNull(webChatMessage.sessionId));
                                        if (webchatData != null) {
                                            // leakNum rises by one for each new message;
                                            // unReadCount is only logged, not changed.
                                            webchatData.leakNum = webchatData.leakNum + 1;

                                            Loger.aTag("unread" + webchatData.unReadCount);
                                            webchatData.lastMessage = NullUtil.checkNull(webChatMessage.message);
                                            webchatData.contentType = NullUtil.checkNull(webChatMessage.contentType);
                                            webchatData.lastTimeStamp = NullUtil.checkNull(Long.valueOf(webChatMessage.when));
                                            NewMessageDao.getInstance().updateMsg(webchatData);
                                        }
                                    }
                                }

                            }
                        } catch (Exception e) {
                            // Errors are caught per message, so one bad record does not stop the
                            // loop or the insert that follows.
                            Loger.aTag("tcp", "更新会话未读数失败: " + e);
                        }

                    }
                    // All returned messages are inserted, including those the filter above
                    // skipped.
                    WebChatMessageDao.getInstance().insertGetMsgsToDao(webChatNewMessages);
                    Loger.aTag("tcp", "到消息后插入数据库");
                    // The newmsg broadcast is sent after every successful response, even an empty
                    // one; the notification is shown only when there are messages.
                    Intent newMsgBroadcast = new Intent();
                    ComponentName componentName = new ComponentName(TcpService.this, "com.renrivia.app.cc.receiver.SocketReceiver");
                    newMsgBroadcast.setComponent(componentName);
                    newMsgBroadcast.setAction("com.m7.action.newmsg");
                    sendBroadcast(newMsgBroadcast);
                    if (webChatNewMessages != null && webChatNewMessages.size() > 0) {

                        NotifyUtils.showImNotify(TcpService.this);

                    }

                }

            }

            @Override
            public void onFailed() {

            }
        });
    }


}
