/*
 * Turns broadcasts from the TCP connection layer into in-app events. onReceive switches on the
 * intent action. Login outcomes become RxBus events, and a successful login also marks the TCP
 * link up in InfoDao. New-message and new-order actions trigger refresh events. A webchat action
 * carries a serialized WebChatPush, which dispatchWebchatEvent routes by its Event, Foryou,
 * Data.type, Data.operation and related fields. Most pushes become RxBus events, some also show a
 * notification or rebroadcast a plain intent, and voice-to-text results go out on the separate
 * EventBus. isAppForground gates session invitations on the app being in the foreground.
 */
package com.renrivia.app.cc.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renrivia.app.cc.db.dao.InfoDao;
import com.renrivia.app.cc.event.LoginAccountBlock;
import com.renrivia.app.cc.event.LoginFailed;
import com.renrivia.app.cc.event.LoginForbiden;
import com.renrivia.app.cc.event.LoginKicked;
import com.renrivia.app.cc.event.LoginServiceError;
import com.renrivia.app.cc.event.LoginSuccess;
import com.renrivia.app.cc.event.LoginUserBlock;
import com.renrivia.app.cc.event.NewMsgReceived;
import com.renrivia.app.cc.event.ReceivedNewSession;
import com.renrivia.app.cc.event.RxEventUtils;
import com.renrivia.app.cc.event.UserKindNoLogin;
import com.renrivia.app.cc.event.VoiceToTextEvent;
import com.renrivia.app.cc.event.WebChatAutoClose;
import com.renrivia.app.cc.event.WebChatCloseClaim;
import com.renrivia.app.cc.event.WebChatConvertManual;
import com.renrivia.app.cc.event.WebChatDealCount;
import com.renrivia.app.cc.event.WebChatGrabRedirect;
import com.renrivia.app.cc.event.WebChatGroupMsg;
import com.renrivia.app.cc.event.WebChatInviteAccept;
import com.renrivia.app.cc.event.WebChatInviteRefuse;
import com.renrivia.app.cc.event.WebChatInvited;
import com.renrivia.app.cc.event.WebChatInvitedAcceptByPC;
import com.renrivia.app.cc.event.WebChatInvitedCancel;
import com.renrivia.app.cc.event.WebChatInvitedClose;
import com.renrivia.app.cc.event.WebChatInvitedKick;
import com.renrivia.app.cc.event.WebChatInvitedRedirect;
import com.renrivia.app.cc.event.WebChatInvitedRefuseByPC;
import com.renrivia.app.cc.event.WebChatListLocalRefresh;
import com.renrivia.app.cc.event.WebChatListRefresh;
import com.renrivia.app.cc.event.WebChatOpenNum;
import com.renrivia.app.cc.event.WebChatRedirect;
import com.renrivia.app.cc.event.WithdrawMessage;
import com.renrivia.app.cc.event.WxchengxuMessage;
import com.renrivia.app.cc.event.newNotification;
import com.renrivia.app.cc.model.WebChatPush;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.tcp.eventbus.EventBus;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.notify.NotifyUtils;

import java.util.List;

/**
 * 涉及到tcp登录时接收的广播
 */

public class SocketReceiver extends BroadcastReceiver {

    /**
     * Context of the broadcast being handled, saved in onReceive. dispatchWebchatEvent and
     * isAppForground read it to show notifications, send broadcasts and query the ActivityManager,
     * so they rely on onReceive having set it first.
     */
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.mContext = context;

        String action = intent.getAction();
        Loger.aTag("qqq", "SocketReceiver==onReceive===" + action);
        // A null action would throw in the string switch below, so null and empty actions are
        // dropped before any event is sent.
        if (action == null || "".equals(action)) {
            return;
        }
        // Each case matches one exact action string; an action that matches none falls out of the
        // switch with no effect.
        switch (action) {
            // Success is announced to subscribers, then the TCP link is recorded as up in InfoDao;
            // HeartBeatReceiver's timer flips that state to not linked if heartbeats stop.
            case "com.m7.action.loginsuccess":
                RxBus.getInstance().send(new LoginSuccess());
                InfoDao.getInstance().setTcpLink();
                break;
            case "com.m7.action.loginfailed":
                RxBus.getInstance().send(new LoginFailed());
                break;
            case "com.m7.action.serviceerror":
                RxBus.getInstance().send(new LoginServiceError());
                break;
            // The timeout action is matched but sends no event, so subscribers see nothing for it.
            case "com.m7.action.servicetimeout":
                break;
            case "com.m7.action.loginkicked":
                RxBus.getInstance().send(new LoginKicked());
                break;
            case "com.m7.action.loginforbiden":
                RxBus.getInstance().send(new LoginForbiden());
                break;
            case "com.m7.action.accountblock":
                RxBus.getInstance().send(new LoginAccountBlock());
                break;
            case "com.m7.action.userblock":
                RxBus.getInstance().send(new LoginUserBlock());
                break;
            case "com.m7.action.userkindnologin":
                RxBus.getInstance().send(new UserKindNoLogin());
                break;
            case "com.m7.action.webchat.event":
                Loger.aTag("qqq", "接收到tcp推送关于会话模块的消息");
                // The push is read as a Serializable extra under "webchat_push"; if that extra is
                // absent the value is null and nothing is dispatched.
                WebChatPush push = (WebChatPush) intent.getSerializableExtra("webchat_push");
                if (push != null) {
                    dispatchWebchatEvent(push);
                }
                break;
            case "com.m7.action.newmsg":
                //接收到新的消息---->tcp消息
                Loger.aTag("qqq", "接收了新消息==ACTION_NEW_MSG");
                // Two events are sent in order: NewMsgReceived, then WebChatListLocalRefresh for
                // the session list.
                RxBus.getInstance().send(new NewMsgReceived());
                RxBus.getInstance().send(new WebChatListLocalRefresh());
                break;
            case "com.m7.action.neworder":
                //接收到新的订单信息------------->
                RxBus.getInstance().send(RxEventUtils.refreshAllOrderPages());
                break;
        }
    }

    /**
     * Tests the push against an ordered chain of conditions and acts only on the first that
     * matches, so order matters. For example, a NewNotify push whose Data.type is "newSession" is
     * handled as a new session even if its operation is "autoClose", because the newSession branch
     * is tested earlier. Each field is compared through NullUtil.checkNull with the constant on
     * the left. A push that matches no branch is ignored.
     */
    private void dispatchWebchatEvent(WebChatPush push) {
        // The first eight branches all require Event "NewNotify" and Data.type "webchat" and
        // differ in Data.operation, with invite_handle split further by Data.accept.
        if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "webchat".equals(NullUtil.checkNull(push.Data.type))
                && "invited".equals(NullUtil.checkNull(push.Data.operation))) {
            //会话邀请（接入）
            String id = NullUtil.checkNull(push.Data._id);
            String username = NullUtil.checkNull(push.Data.username);
            String user = NullUtil.checkNull(push.Data.user);
            String toPeer = NullUtil.checkNull(push.Data.ToPeer);
            String sid = NullUtil.checkNull(push.Data.Sid);
            // An invitation is forwarded only while the app is in the foreground; in the
            // background this push sends no event at all.
            if (isAppForground()) {
                RxBus.getInstance().send(new WebChatInvited(id, username, user, toPeer, sid));
            }
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "webchat".equals(NullUtil.checkNull(push.Data.type))
                && "invited_cancel".equals(NullUtil.checkNull(push.Data.operation))) {
            //会话邀请（取消）
            String id = NullUtil.checkNull(push.Data._id);
            String username = NullUtil.checkNull(push.Data.username);
            String user = NullUtil.checkNull(push.Data.user);
            RxBus.getInstance().send(new WebChatInvitedCancel(id));
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "webchat".equals(NullUtil.checkNull(push.Data.type))
                && "invited_redirect".equals(NullUtil.checkNull(push.Data.operation))) {
            //会话邀请（转发）
            String id = NullUtil.checkNull(push.Data._id);
            // Redirect, kick, close and grab pushes each send their specific event first and then
            // WebChatListRefresh so the session list is reloaded.
            RxBus.getInstance().send(new WebChatInvitedRedirect(id));
            RxBus.getInstance().send(new WebChatListRefresh());
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "webchat".equals(NullUtil.checkNull(push.Data.type))
                && "invite_kick".equals(NullUtil.checkNull(push.Data.operation))) {
            //会话被踢
            String id = NullUtil.checkNull(push.Data._id);
            RxBus.getInstance().send(new WebChatInvitedKick(id));
            RxBus.getInstance().send(new WebChatListRefresh());
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "webchat".equals(NullUtil.checkNull(push.Data.type))
                && "invite_close".equals(NullUtil.checkNull(push.Data.operation))) {
            //会话被踢（关闭）
            String id = NullUtil.checkNull(push.Data._id);
            RxBus.getInstance().send(new WebChatInvitedClose(id));
            RxBus.getInstance().send(new WebChatListRefresh());
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "webchat".equals(NullUtil.checkNull(push.Data.type))
                && "invite_handle".equals(NullUtil.checkNull(push.Data.operation))
                && "true".equals(NullUtil.checkNull(push.Data.accept))) {
            //会话接受（转发接受）
            String id = NullUtil.checkNull(push.Data._id);
            // Data.accept must be exactly "true" here or "false" in the next branch; any other
            // value, such as an empty string, matches neither and is tested against the later
            // branches.
            RxBus.getInstance().send(new WebChatInviteAccept(id));
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "webchat".equals(NullUtil.checkNull(push.Data.type))
                && "invite_handle".equals(NullUtil.checkNull(push.Data.operation))
                && "false".equals(NullUtil.checkNull(push.Data.accept))) {
            //会话拒绝（转发拒绝）
            String id = NullUtil.checkNull(push.Data._id);
            RxBus.getInstance().send(new WebChatInviteRefuse(id));
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "webchat".equals(NullUtil.checkNull(push.Data.type))
                && "grab_redirect".equals(NullUtil.checkNull(push.Data.operation))) {
            //会话tcp推送（被抢）
            String id = NullUtil.checkNull(push.Data._id);
            RxBus.getInstance().send(new WebChatGrabRedirect(id));
            RxBus.getInstance().send(new WebChatListRefresh());
        } else if ("true".equals(NullUtil.checkNull(push.Foryou))
                && "changePeer".equals(NullUtil.checkNull(push.Data.operation))
                && "convertManual".equals(NullUtil.checkNull(push.Data.MsgType))) {
            //转人工
            String id = NullUtil.checkNull(push.Data._id);
            // The next three branches are keyed on Foryou being "true"; this one also needs
            // operation changePeer and MsgType convertManual, while the send-result branch after
            // it also needs a non-empty messageId and Event sendMsgResult.
            RxBus.getInstance().send(new WebChatConvertManual(id));
        } else if ("true".equals(NullUtil.checkNull(push.Foryou))
                && !"".equals(NullUtil.checkNull(push.Data.messageId))
                && "sendMsgResult".equals(NullUtil.checkNull(push.Event))) {
            //消息发送结果
            RxBus.getInstance().send(new WxchengxuMessage(push.Data.messageId));
        } else if ("true".equals(NullUtil.checkNull(push.Foryou))
                && "redirect".equals(NullUtil.checkNull(push.Data.operation))) {
            //会话转发（未接入回话）
            String id = NullUtil.checkNull(push.Data._id);
            // A redirect of a session not yet taken shows a notice notification through mContext
            // before WebChatRedirect is sent.
            NotifyUtils.showNoticeNotify(mContext);
            RxBus.getInstance().send(new WebChatRedirect(id));
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "newSession".equals(NullUtil.checkNull(push.Data.type))) {
            // 接收到了新的im会话消息的请求
            NotifyUtils.showImNotify(mContext);
            // After the IM notification, the list refresh and then ReceivedNewSession are sent in
            // that order.
            RxBus.getInstance().send(new WebChatListRefresh());
            // 发送新的会话通知
            RxBus.getInstance().send(new ReceivedNewSession());
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "removeSession".equals(NullUtil.checkNull(push.Data.type))) {
            // 接收到移除会话的请求
            RxBus.getInstance().send(new WebChatListRefresh());
        } else if ("GroupMsg".equals(NullUtil.checkNull(push.Event))) {
            // GroupMsg is matched on Event alone, with no Data.type or Foryou condition, so any
            // push with that Event lands here unless an earlier branch caught it.
            String id = NullUtil.checkNull(push.Data._id);
            RxBus.getInstance().send(new WebChatGroupMsg(id));
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "refreshImDealCount".equals(NullUtil.checkNull(push.Data.type))) {
            //刷新会话处理数
            String dealCount = NullUtil.checkNull(push.Data.imDealCount);
            // The count is passed on as the string from Data.imDealCount, not parsed into a
            // number.
            RxBus.getInstance().send(new WebChatDealCount(dealCount));
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "acceptGroupSession".equals(NullUtil.checkNull(push.Data.type))) {
            //PC端接受会话邀请
            String id = NullUtil.checkNull(push.Data._id);
            RxBus.getInstance().send(new WebChatInvitedAcceptByPC(id));
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "refusedGroupSession".equals(NullUtil.checkNull(push.Data.type))) {
            //PC端拒绝会话邀请
            String id = NullUtil.checkNull(push.Data._id);
            RxBus.getInstance().send(new WebChatInvitedRefuseByPC(id));
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "closeClaimWebchatSession".equals(NullUtil.checkNull(push.Data.type))) {
            //关闭领取的客户，领取时候
            Loger.aTag("qqq", "发送关闭领取的rxbus");
            // Unlike the neighbouring branches, this event carries no id.
            RxBus.getInstance().send(new WebChatCloseClaim());
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "autoClose".equals(NullUtil.checkNull(push.Data.operation))) {
            //会话自动关闭
            String id = NullUtil.checkNull(push.Data._id);
            RxBus.getInstance().send(new WebChatAutoClose(id));
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "refreshUndealNum".equals(NullUtil.checkNull(push.Data.type))) {
            //刷新当前打开的会话列表数目
            String openNum = NullUtil.checkNull(push.Data.openNum);
            // The open count is sent as a string, followed by a full list refresh.
            RxBus.getInstance().send(new WebChatOpenNum(openNum));
            RxBus.getInstance().send(new WebChatListRefresh());
        } else if ("customerPlan".equals(NullUtil.checkNull(push.Event))) {
            //tcp推送---》回访的提醒
            Intent intent = new Intent("customer_plan");
            // Follow-up reminders are not put on RxBus; an intent with action "customer_plan" is
            // broadcast through mContext for whatever receiver is registered for it.
            mContext.sendBroadcast(intent);
        } else if ("leakAssignMsg".equals(NullUtil.checkNull(push.Event))) {
            //漏分配的提醒
            Intent intent = new Intent("leakAssignMsg");
            // This uses the same pattern as customer_plan, with the Event name reused as the
            // broadcast action.
            mContext.sendBroadcast(intent);
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "withdrawMessage".equals(NullUtil.checkNull(push.Data.type))) {
            //撤回消息
            String id = NullUtil.checkNull(push.Data.messageId);
            // The withdrawn message is identified by Data.messageId, not Data._id as in most other
            // branches.
            RxBus.getInstance().send(new WithdrawMessage(id));
        } else if ("NewNotify".equals(NullUtil.checkNull(push.Event))
                && "newNotification".equals(NullUtil.checkNull(push.Data.type))) {
            //新的公告通知
            RxBus.getInstance().send(new newNotification());
        }else if ("VoiceToText".equals(NullUtil.checkNull(push.Event))) {
            //语音转文字结果
            if (push.Data != null){
                // Voice-to-text results go out on the tcp EventBus, not RxBus; the status code, id
                // and text are copied from push.Data.
                VoiceToTextEvent toTextEvent = new VoiceToTextEvent();
                toTextEvent.status_code = push.Data.ttsCode;
                toTextEvent.id = push.Data.id;
                toTextEvent.toText = push.Data.voiceMsg;
                EventBus.getDefault().post(toTextEvent);
            } else {
                // Without Data an event with default field values is still posted, so subscribers
                // receive an event for this push either way.
                VoiceToTextEvent toTextEvent = new VoiceToTextEvent();
                EventBus.getDefault().post(toTextEvent);
            }

        }
    }


    /**
     * Reports whether any running process whose name equals this app's package name has foreground
     * importance. A null process list gives false. The loop does not stop at the first match, but
     * the result is the same, since the flag is only ever set to true.
     */
    public boolean isAppForground() {   //判断程序是否在前台运行
        boolean isForground = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcess = activityManager.getRunningAppProcesses();
        if (runningProcess == null) {
            return isForground;
        }
        for (ActivityManager.RunningAppProcessInfo info : runningProcess) {
            // Only IMPORTANCE_FOREGROUND counts; a process that is merely visible, or in the
            // background, leaves the flag false.
            if (mContext.getPackageName().equals(info.processName) && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isForground = true;
            }
        }
        return isForground;
    }
}
