/*
 * Turns each newline-delimited frame from the server into app events for the channels built by
 * TcpManager. messageReceived drops frames from any channel whose id differs from TcpManager's
 * current one, then matches the text against fixed codes and posts an EventBus event or sends a
 * broadcast. Text that matches no code is parsed as WebChatPush JSON and broadcast explicitly to
 * SocketReceiver. Disconnects and reader-idle timeouts set the status to BREAK and post
 * TcpBreakEvent, and an exception closes the channel when it is the current one.
 */
package com.renrivia.app.cc.newtcp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.handler.timeout.IdleState;
import org.jboss.netty.handler.timeout.IdleStateAwareChannelHandler;
import org.jboss.netty.handler.timeout.IdleStateEvent;
import com.moor.imkf.utils.LogUtils;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.model.WebChatPush;
import com.renrivia.app.cc.model.WebChatPushData;
import com.renrivia.app.cc.receiver.HeartBeatReceiver;
import com.renrivia.app.cc.tcp.event.AccountBlockEvent;
import com.renrivia.app.cc.tcp.event.LoginFailedEvent;
import com.renrivia.app.cc.tcp.event.LoginForbidenEvent;
import com.renrivia.app.cc.tcp.event.LoginKickedEvent;
import com.renrivia.app.cc.tcp.event.LoginSuccessEvent;
import com.renrivia.app.cc.tcp.event.MsgEvent;
import com.renrivia.app.cc.tcp.event.NewOrderEvent;
import com.renrivia.app.cc.tcp.event.ServerErrorEvent;
import com.renrivia.app.cc.tcp.event.TcpBreakEvent;
import com.renrivia.app.cc.tcp.event.UserBlockEvent;
import com.renrivia.app.cc.tcp.event.UserKindNoLoginEvent;
import com.renrivia.app.cc.tcp.eventbus.EventBus;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.Utils;

import java.nio.charset.Charset;

public class TcpMessageHandler extends IdleStateAwareChannelHandler {
    private Gson gson = new Gson();
    private Context context;
    private Runnable mRunnable;

    public TcpMessageHandler(Context context) {
        this.context = context;
    }

    @Override
    public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        super.channelConnected(ctx, e);
    }


    @Override
    public void channelDisconnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        // There is no channel-id check here, so the disconnect of any channel built with this
        // handler sets BREAK and posts TcpBreakEvent.
        super.channelDisconnected(ctx, e);
        Loger.aTag("tcp","第一个重连的地方");
        TcpManager.getInstance(context).setTcpStatus(TcpManager.TcpStatus.BREAK);
        com.renrivia.app.cc.tcp.eventbus.EventBus.getDefault().post(new TcpBreakEvent());


    }


    @Override
    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
        super.messageReceived(ctx, e);
        Channel channel = ctx.getChannel();
        int channelId = channel.getId();
        int tcpManagerChannelId  = TcpManager.getInstance(MobileApplication.getInstance()).getChannelId();

        // Frames from a channel that TcpManager has replaced are ignored; getChannelId returns -1
        // when no channel exists, which matches no real channel.
        if(channelId  != tcpManagerChannelId){
            //如果不是当前的channel，直接返回
            return;
        }

        // The decoder has already stripped the newline, so a heartbeat arrives as exactly "3".
        String message = ((ChannelBuffer) e.getMessage()).toString(Charset.defaultCharset());
        // Every accepted frame, heartbeat replies included, triggers an explicit broadcast to
        // HeartBeatReceiver.
        this.context.sendBroadcast(new Intent(this.context, HeartBeatReceiver.class));

        Loger.aTag("tcp", message);

        // Exact codes are tested before prefixes, so "400" never reaches the "410" branch, while
        // "4100" does.
        if ("3".equals(message)) {//心跳
        } else if ("4".equals(message)) {
            // In the foreground the kick is posted at once; in the background only Utils.isKicked
            // is set.
            if (Utils.isApplicationInForeground()) {
                com.renrivia.app.cc.tcp.eventbus.EventBus.getDefault().post(new LoginKickedEvent());
            } else {
                Utils.isKicked = true;
            }

        } else if("700".equals(message)){
            com.renrivia.app.cc.tcp.eventbus.EventBus.getDefault().post(new MsgEvent());
        } else if ("400".equals(message)) {
            com.renrivia.app.cc.tcp.eventbus.EventBus.getDefault().post(new LoginFailedEvent());
        } else if ("401".equals(message)) {
            com.renrivia.app.cc.tcp.eventbus.EventBus.getDefault().post(new AccountBlockEvent());
        } else if ("402".equals(message)) {
            com.renrivia.app.cc.tcp.eventbus.EventBus.getDefault().post(new UserBlockEvent());
        } else if ("405".equals(message)) {
            com.renrivia.app.cc.tcp.eventbus.EventBus.getDefault().post(new UserKindNoLoginEvent());
        } else if ("5".equals(message)) {
            com.renrivia.app.cc.tcp.eventbus.EventBus.getDefault().post(new ServerErrorEvent());
        } else if("403".equals(message)){
            com.renrivia.app.cc.tcp.eventbus.EventBus.getDefault().post(new LoginForbidenEvent());
        }else if(message.startsWith("410")){
            try {
                // The prefix test guarantees at least three characters, so "410abc" leaves "abc"
                // and "410" alone leaves an empty string.
                message = message.substring(3);
            }catch (Exception exception){
            }
            Intent intent = new Intent();
            intent.setAction("com.m7.action.410");
            intent.putExtra("msg_410",message);
            context.sendBroadcast(intent);
        }else if(message.startsWith("411")) {
            try {
                // Same stripping as for 410: "411xyz" is broadcast as "xyz".
                message = message.substring(3);
            }catch (Exception exception){
            }
            Intent intent = new Intent();
            intent.setAction("com.m7.action.411");
            intent.putExtra("msg_411",message);
            context.sendBroadcast(intent);
        }else if (message.startsWith("200")) {
            // The rest of the frame is the connection id: "200xyz" posts LoginSuccessEvent("xyz").
            String connectId = message.substring(3);
            EventBus.getDefault().post(new LoginSuccessEvent(connectId));
        } else if ("800".equals(message)) {
            EventBus.getDefault().post(new NewOrderEvent());
        }else {
            try {
                // Any frame not matched above is treated as WebChatPush JSON; a parse failure
                // falls through to the catch.
                WebChatPush webMessagePush = gson.fromJson(message, new TypeToken<WebChatPush>() {}.getType());
                Loger.aTag("qqq", "TcpHandler=" + webMessagePush.Event);
                Intent intent = new Intent();
                intent.setAction("com.m7.action.webchat.event");
                intent.putExtra("webchat_push", webMessagePush);
                // The component name makes the broadcast explicit, so it reaches only
                // SocketReceiver in this package.
                intent.setComponent(new ComponentName(context.getPackageName(), "com.renrivia.app.cc.receiver.SocketReceiver"));
                context.sendBroadcast(intent);
            } catch (Exception exception) {
                // Fallback for non-JSON frames holding both markers: a minimal push with Foryou
                // "true" and operation "redirect" is broadcast the same way; other failures are
                // only logged.
                if(message.contains("Foryou=true") && message.contains("operation=redirect")){
                    WebChatPush webMessagePush = new WebChatPush();
                    WebChatPushData webChatPushData = new WebChatPushData();
                    webMessagePush.Foryou = "true";
                    webChatPushData.operation = "redirect";
                    webMessagePush.Data = webChatPushData;
                    Intent intent = new Intent();
                    intent.setAction("com.m7.action.webchat.event");
                    intent.putExtra("webchat_push", webMessagePush);
                    intent.setComponent(new ComponentName(context.getPackageName(), "com.renrivia.app.cc.receiver.SocketReceiver"));
                    context.sendBroadcast(intent);
                }else {
                    Loger.aTag("qqq", "tcphandler异常了" + exception.toString() + message);
                    exception.printStackTrace();
                }

            }

        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
        super.exceptionCaught(ctx, e);
        Channel channel = ctx.getChannel();
        // Only the current channel is closed; closing a connected channel also runs
        // channelDisconnected, which sets BREAK.
        if(channel.getId().equals(TcpManager.getInstance(context).getChannelId())){
            e.getChannel().close();
        }
    }

    @Override
    public void channelIdle(ChannelHandlerContext ctx, IdleStateEvent e) throws Exception {
        super.channelIdle(ctx, e);
        // Only READER_IDLE acts: it closes the channel, and channelDisconnected then also sets the
        // same status and posts the same event.
        IdleState state = e.getState();
        switch (state) {
            case READER_IDLE:
                //读取超时认为连接已断
                e.getChannel().close();
                TcpManager.getInstance(context).setTcpStatus(TcpManager.TcpStatus.BREAK);
                com.renrivia.app.cc.tcp.eventbus.EventBus.getDefault().post(new TcpBreakEvent());
                LogUtils.aTag("第三个地方break");
                break;
            default:
                break;
        }
    }


}
