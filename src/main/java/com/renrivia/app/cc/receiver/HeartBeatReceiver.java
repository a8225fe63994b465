/*
 * A heartbeat watchdog: each broadcast cancels the shared static Timer, replaces it and schedules
 * a task that marks the TCP link down in InfoDao unless another heartbeat arrives first.
 */
package com.renrivia.app.cc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renrivia.app.cc.db.dao.InfoDao;

import java.util.Timer;
import java.util.TimerTask;

public class HeartBeatReceiver extends BroadcastReceiver {

    static Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // 心跳超时，标记tcp断开
            InfoDao.getInstance().setTcpNoLink();
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        timer.cancel();     //移出任务队列
        timer.purge();
        timer = null;
        if (timer == null) {
            timer = new Timer();
        }
        // The delay is 1000 * 111 = 111,000 ms, or 111 seconds.
        timer.schedule(task, 1000 * 111);
    }
}
