package com.renrivia.app.cc.tcp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renrivia.app.cc.tcp.event.NetStatusEvent;
import com.renrivia.app.cc.tcp.eventbus.EventBus;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.Utils;

/**
 * 网络状态监听：收到 android.net.conn.CONNECTIVITY_CHANGE 后把当前网络状态发给 TcpService。
 * NET_OK lets TcpService reconnect when it is not logged in; NET_BREAK resets its pending
 * reconnect mark.
 */
public class NetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            return;
        }
        if (Utils.isNetWorkConnected(context)) {
            Loger.d("网络已连接");
            EventBus.getDefault().post(NetStatusEvent.NET_OK);
        } else {
            Loger.d("网络已断开");
            EventBus.getDefault().post(NetStatusEvent.NET_BREAK);
        }
    }
}
