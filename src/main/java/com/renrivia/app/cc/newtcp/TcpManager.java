/*
 * Keeps one shared client connection to a newline-framed TCP server using Netty 3, logs in over it
 * and sends a timed heartbeat. login stores the credentials and endpoint, closes any old channel
 * and queues a ResetConnectRunnable on the boss executor. That runnable builds a fresh bootstrap
 * in initTcp, connects, and on success sends the login frame from logintcp. Every status change
 * goes through setTcpStatus, which records it and broadcasts it under the "TCP_ACTION" action. The
 * isReconnecting flag, set under the instance monitor and cleared by the runnable, keeps only one
 * connect attempt pending at a time.
 */
package com.renrivia.app.cc.newtcp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;

import com.renrivia.app.cc.tcp.eventbus.EventBus;
import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFactory;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.SimpleChannelHandler;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.jboss.netty.handler.codec.frame.LineBasedFrameDecoder;
import com.moor.imkf.utils.LogUtils;
import com.renrivia.app.cc.event.WebChatListLocalRefresh;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.tcp.event.TcpConnectTimeoutEvent;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.RomUtils;
import com.renrivia.app.cc.utils.SPUtils;
import com.renrivia.app.cc.utils.Utils;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class TcpManager {
    /**
     * Created once in the constructor, so its HandlerThread serves every heartbeat loop of this
     * manager.
     */
    private TcpHeartBeatManager heartBeatManager;
    private int tcpPort;
    private String tcpHost;
    private TcpStatus tcpStatus = TcpStatus.NONE;
    private ChannelFuture channelFuture = null;
    private ClientBootstrap clientBootstrap = null;
    /**
     * Volatile because it is set under the monitor on caller threads but cleared without the lock
     * on the boss executor thread when an attempt ends.
     */
    private volatile boolean isReconnecting = false;
    private ChannelFactory channelFactory = null;
    private Context context;
    private ExecutorServiceFactory loopGroup;
    private String name;
    private String password;
    private int codeUrl;
    /**
     * Set only when the connect listener sees success and nulled before each new attempt; sendData
     * and getChannelId read the channel from channelFuture instead.
     */
    private Channel channel =null;
    private String versionName = "";
    /**
     * Heartbeat frame ends in a newline to match the server's line framing; sendData compares
     * against this exact string to skip the list refresh for heartbeats.
     */
    private String heart = "3" + "\n";
    public static TcpManager instance;
    /**
     * Only stored and read through the accessors below, except that loginOff sets it to true.
     */
    private boolean isLoginOff =false;
    private boolean isKicked =false;
    private boolean isKickedToRelogin =false;

    public boolean isKickedToRelogin() {
        return isKickedToRelogin;
    }

    public void setKickedToRelogin(boolean kickedToRelogin) {
        isKickedToRelogin = kickedToRelogin;
    }

    public boolean isKicked() {
        return isKicked;
    }

    public void setKicked(boolean kicked) {
        isKicked = kicked;
    }

    public boolean isLoginOff() {
        return isLoginOff;
    }

    public void setLoginOff(boolean loginOff) {
        isLoginOff = loginOff;
    }

    /**
     * Double-checked lazy creation: only the first caller's context is kept, and contexts passed
     * on later calls are ignored.
     */
    public static TcpManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TcpManager.class) {
                if (instance == null) {
                    instance = new TcpManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * setTcpStatus broadcasts name(), so renaming a constant changes the string receivers get in
     * the "TCPSTATUS" extra.
     */
    public enum TcpStatus {
        NONE,
        BREAK,      //链接断开
        CONNECTING, //正在链接到服务器
        CONNECTED,  //已经链接
        WAIT_LOGIN, //等待登录认证
        LOGINED,    //正常状态
        LOGINFAILED,//认证失败
        SERVERERROR
    }

    private TcpManager(Context context) {
        this.context = context;
        loopGroup = new ExecutorServiceFactory();
        heartBeatManager = new TcpHeartBeatManager();
    }

    /**
     * Broadcasts on every call, even when the status is unchanged; with a null context the status
     * is still stored but nothing is sent.
     */
    public void setTcpStatus(TcpStatus tcpStatus) {
        this.tcpStatus = tcpStatus;

        Intent intent = new Intent();
        intent.putExtra("TCPSTATUS", tcpStatus.name());
        intent.setAction("TCP_ACTION");
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }


    public TcpStatus getTcpStatus() {
        return tcpStatus;
    }

    public void setTcpHost(String tcpHost) {
        this.tcpHost = tcpHost;
    }

    public String getTcpHost() {
        return tcpHost;
    }

    public void setTcpPort(int tcpPort) {
        this.tcpPort = tcpPort;
    }

    public int getTcpPort() {
        return tcpPort;
    }

    public int getCodeUrl() {
        return codeUrl;
    }

    /**
     * Fields are set before the connect is queued, so the runnable's connect and logintcp read the
     * new host, port and credentials; initBossLoopGroup runs first so execBossTask has an executor
     * to use.
     */
    public void login(String name, String password, String host, int port, int codeUrl){
        this.name = name;
        this.password = password;
        setTcpHost(host);
        setTcpPort(port);
        setCodeUrl(codeUrl);
        loopGroup.initBossLoopGroup();
        synchronized (this) {
            // A connect in progress logs in with the values above; closing its channel here would
            // leave neither a connection nor an attempt.
            if (!isReconnecting) {
                close();
                resetConnect(true);
            }
        }
    }

    public void setCodeUrl(int codeUrl){
        this.codeUrl = codeUrl;
    }

    /**
     * No-op before the first connect; otherwise closes the last connect future's channel and
     * releases the resources of the factory that created it.
     */
    public void close(){
        if(channelFuture == null){
            return;
        }
        if(channelFuture.getChannel() != null){
            channelFuture.getChannel().close();
            // The closed channel's own factory: channelFactory may already belong to a connection in progress.
            channelFuture.getChannel().getFactory().releaseExternalResources();
        }
    }
    /**
     * A call made while an attempt is pending is dropped, not queued; the runnable clears the flag
     * when it finishes, so a later call can start a new attempt.
     */
    public void resetConnect(boolean isFirst) {
        synchronized (this) {
            if (!isReconnecting) {
                isReconnecting = true;
                loopGroup.execBossTask(new ResetConnectRunnable(isFirst));
            }
        }
    }

    /**
     * The "quit" frame is sent before the heartbeat stops; if no channel is connected sendData
     * returns false and the logged-off flag is still set.
     */
    public void loginOff(){
        sendData("quit"+"\n");
        heartBeatManager.reset();
        setLoginOff(true);
    }

    /**
     * 建立连接，连接成功后进行登录认证
     */
    private class ResetConnectRunnable implements Runnable {
        private boolean isFirst;

        public ResetConnectRunnable(boolean isFirst) {
            this.isFirst = isFirst;
        }

        @Override
        public void run() {
            boolean failed = false;
            try {
                // Each attempt gets a new handler and bootstrap; initTcp releases the previous
                // factory before creating the next one.
                initTcp(new TcpMessageHandler(context));
                try {
                    if (channel != null) {
                        channel = null;
                    }
                    // sync() blocks the boss thread until the connect succeeds or fails within the
                    // 3000 ms timeout; on failure it throws and the catch below takes over.
                    channelFuture = clientBootstrap.connect(new InetSocketAddress(getTcpHost(), getTcpPort()))
                            .sync();
                    // The future is already complete after sync, so the listener added next runs
                    // at once on this thread and CONNECTED replaces CONNECTING straight away.
                    setTcpStatus(TcpStatus.CONNECTING);
                    channelFuture.addListener(new ChannelFutureListener() {
                        @Override
                        public void operationComplete(ChannelFuture future) throws Exception {
                            if (future.isSuccess()) {
                                channel = future.getChannel();
                                setTcpStatus(TcpStatus.CONNECTED);
                                // logintcp only sends when the status is CONNECTED, which the line
                                // above has just set.
                                logintcp();
                            } else {
                                // cancel() on a completed future returns false, so a failure
                                // reaching this branch sets BREAK and posts the timeout event.
                                if(!future.cancel()){
                                    LogUtils.aTag("TcpManager设置Break");
                                    setTcpStatus(TcpStatus.BREAK);
                                    EventBus.getDefault().post(new TcpConnectTimeoutEvent());
                                }
                            }
                        }
                    });


                } catch (Exception e) {
                    // Any exception from connect or sync, such as a timeout or an unreachable
                    // host, lands here and marks the status BREAK.
                    setTcpStatus(TcpStatus.BREAK);
                    failed = true;
                }
            } finally {
                // Cleared on every exit path so a later resetConnect can queue a new attempt.
                isReconnecting = false;
            }
            // Posted once isReconnecting is cleared, so the retry that the event starts goes ahead.
            if (failed) {
                EventBus.getDefault().post(new TcpConnectTimeoutEvent());
            }
        }

    }

    /**
     * Builds the client used by one connect attempt: every channel from this bootstrap gets a
     * pipeline of a line decoder followed by the given handler instance. Failures are only logged,
     * leaving the fields as they were before the failing step.
     */
    private void initTcp(final SimpleChannelHandler handler) {
        try {
            if (channelFactory != null) {
                channelFactory.releaseExternalResources();
            }
            // One worker for the single worker thread (netty 3.10 would wait 10 s for the others)
            channelFactory = new NioClientSocketChannelFactory(Executors.newSingleThreadExecutor(),
                    Executors.newSingleThreadExecutor(), 1);
            clientBootstrap = new ClientBootstrap(channelFactory);
            //设置超时时间为3000ms
            clientBootstrap.setOption("connectTimeoutMillis", 3000);
            clientBootstrap.setPipelineFactory(new ChannelPipelineFactory() {
                @Override
                public ChannelPipeline getPipeline() throws Exception {
                    ChannelPipeline p = Channels.pipeline();
                    // Splits incoming bytes on newlines, up to 1024 bytes per frame, and strips
                    // the delimiter, which is why TcpMessageHandler compares against "3" rather
                    // than "3\n".
                    p.addLast("decoder", new LineBasedFrameDecoder(1024));
                    p.addLast("handler", handler);
                    return p;
                }
            });
            clientBootstrap.setOption("tcpNoDelay", true);//减少消息传输的延迟
            clientBootstrap.setOption("keepAlive", true);
        } catch (Exception e) {
            Log.d("SocketThread", "netty 初始化失败了");
        }
    }

    public void startHeartBeat() {
        heartBeatManager.startHeartBeat();
    }

    public void resetHeartBeat() {
        heartBeatManager.reset();
    }

    /**
     * 使用Handler定时发送心跳
     */
    class TcpHeartBeatManager {
        /**
         * 30 000 ms between heartbeats; a change through setHeartInterval applies from the next
         * reschedule.
         */
        private int heartInterval = 30 * 1000;
        private static final int MSG_UPDATE_INFO = 0x110;
        private Handler handler;
        /**
         * Checked on each tick; reset clears it so a tick that has already started does not
         * schedule another.
         */
        boolean isConnected = false;
        private HandlerThread handlerThread;

        public TcpHeartBeatManager() {
            handlerThread = new HandlerThread("heart");
            handlerThread.start();
        }

        public void setHeartInterval(int heartInterval) {
            this.heartInterval = heartInterval;
        }

        /**
         * Builds a new Handler on the heart thread's looper and sends the first tick at once; each
         * tick sends a heartbeat and reschedules itself after heartInterval while isConnected
         * stays true.
         */
        public void startHeartBeat() {
            isConnected = true;
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (isConnected) {
                        sendHeartBeatPacket();
                        handler.sendEmptyMessageDelayed(MSG_UPDATE_INFO, heartInterval);
                    }
                }
            };
            handler.sendEmptyMessage(MSG_UPDATE_INFO);
        }

        /**
         * Stops the loop two ways: the flag stops a running tick from rescheduling, and
         * removeMessages drops the tick already queued.
         */
        public void reset() {
            isConnected = false;
            if (handler != null) {
                handler.removeMessages(MSG_UPDATE_INFO);
            }
        }

        /**
         * 发送心跳包
         */
        public void sendHeartBeatPacket() {
            // A partial wake lock keeps the CPU awake during the write; the finally releases it
            // even if sendData throws.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock waklock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "7moor_heartBeat_wakelock");
            waklock.acquire();

            try {
                sendData(heart);
            } finally {
                waklock.release();
            }
        }

    }

    public Channel getChannel() {
        return channel;
    }

    /**
     * Returns the id of the last connect future's channel, or -1 if it has none; TcpMessageHandler
     * compares against this to ignore frames from older channels.
     */
    public int getChannelId(){
        Channel channel = channelFuture.getChannel();
        if(channel != null){
            return channel.getId();
        }
        return -1;
    }

    /**
     * Picks the ROM label sent in the login frame: MIUI is tested first, then Huawei, then Oppo,
     * and anything else is "other".
     */
    private String getModel() {

        String model = "other";
        if (RomUtils.checkIsMiuiRom()) {
            model = "xiaomi";
        } else if (RomUtils.checkIsHuaweiRom()) {
            model = "huawei";
        } else if (RomUtils.isOppo()) {
            model = "oppo";
        } else {
            model = "other";
        }

        System.out.println("手机系统是：" + model);
        return model;
    }


    /**
     * 连接认证
     */
    private void logintcp() {
        PackageManager packageManager = context.getPackageManager();
        try {
            // If the lookup fails, versionName keeps its previous value, initially an empty
            // string.
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Any status other than CONNECTED skips the login entirely.
        if (TcpStatus.CONNECTED.equals(getTcpStatus())) {
            // Math.random() is in [0,1), so (r*9+1)*100 lies in [100,1000) and the cast truncates
            // to 100..999; for example r=0.5 gives 5.5*100 = 550.
            int code = (int) ((Math.random() * 9 + 1) * 100);
            JSONObject objec = new JSONObject();
            try {
                objec.put("Action", "login");
                objec.put("LoginName", name);
                objec.put("Platform", "android");
                objec.put("RandomKey", code + "");
                // Digest of name, code and password joined as text, e.g. name "a", code 550,
                // password "p" hashes "a550p"; the code goes out alongside as RandomKey and the
                // password itself is not in the frame.
                objec.put("MD5", Utils.getMD5(name + code + password));
                objec.put("Version", "cc-v1.0");
                objec.put("appVersion", versionName);
                objec.put("Model", getModel());
                objec.put("ecommerce", "true");
                objec.put("ConnectionId", SPUtils.getInstance().getString("user_CONNECTIONID"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Loger.aTag("login", "LoginName=" + name);
            // The JSON follows a leading "1" and ends with a newline to match the line framing.
            sendData("1" + objec.toString() + "\n");
            // The login result comes back as a "200…" or 40x frame handled in TcpMessageHandler.
            setTcpStatus(TcpStatus.WAIT_LOGIN);
            Loger.aTag("tcp", "TcpStatus.WAIT_LOGIN");
        }
    }

    /**
     * Every non-heartbeat send posts WebChatListLocalRefresh, even when the write then fails.
     * Returns false with no connect future yet or a channel that is not writable and connected;
     * true means the write was queued, not that it was delivered.
     */
    public boolean sendData(String data) {
        if(!heart.equals(data))
        {
            Loger.aTag("tcp", "sendData==WebChatListLocalRefresh");
            RxBus.getInstance().send(new WebChatListLocalRefresh());//刷新列表
        }

        if (channelFuture == null) {
            return false;
        }
        Channel channel = channelFuture.getChannel();
        boolean channelIsWritable = channel.isWritable();
        boolean isConnected = channel.isConnected();
        if (channelIsWritable && isConnected) {
            // The buffer is sized to the byte length of the text in the platform default charset,
            // the same encoding that is then written.
            ChannelBuffer channelBuffer = ChannelBuffers.buffer(data.getBytes().length);
            channelBuffer.writeBytes(data.getBytes());
            if (channel != null) {
                channel.write(channelBuffer);
            }
        } else {
            return false;
        }

        return true;
    }
}
