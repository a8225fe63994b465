/*
 * Checks two parts of the web-chat tab without logging in. events subscribes to RxBus, passes one
 * Intent to a new SocketReceiver, unsubscribes, and returns the simple class names posted in
 * between, in order. push wraps a JSON push in the webchat event Intent. The first test maps each
 * push, and a newmsg broadcast, to its events. The second builds three adapter rows with unread
 * counts 0, 7 and 120 and checks their badges. It also checks that the invited row does not open
 * when swiped.
 */
package com.renrivia.app.cc.ui.chatpage;

import static com.renrivia.app.cc.AppRun.drag;
import static com.renrivia.app.cc.ui.chatpage.fragment.WebChatTodoFragmentTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.model.WebChatPush;
import com.renrivia.app.cc.model.WebchatData;
import com.renrivia.app.cc.receiver.SocketReceiver;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.ui.chatpage.adapter.WebChatTodoListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;

/** The rules the web-chat tab rests on: which event each TCP push becomes, and the waiting list's badge and swipe. */
@RunWith(RobolectricTestRunner.class)
public class WebChatRulesTest {

    /** The events one broadcast of SocketReceiver sends on the bus, by simple class name. */
    private static String events(Intent intent) {
        // Only events posted between subscribe and unsubscribe are recorded, so anything posted
        // later from another thread is missed.
        final List<String> seen = new ArrayList<>();
        Subscription s = RxBus.getInstance().toObserverable().subscribe(o -> seen.add(o.getClass().getSimpleName()));
        new SocketReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        s.unsubscribe();
        // The names are joined with commas; if nothing was posted, the result is the empty string,
        // which the last case expects.
        return String.join(",", seen);
    }

    private static String push(String json) {
        // The cases use unquoted keys and single quotes. Gson's fromJson reads such text leniently
        // and turns it into a WebChatPush.
        return events(new Intent("com.m7.action.webchat.event").putExtra("webchat_push", new Gson().fromJson(json, WebChatPush.class)));
    }

    @Test
    public void eachPushBecomesItsEvent() {
        AppRun.deviceSound();
        // Each case pairs a push with its expected events in order. For example, newSession gives
        // WebChatListRefresh and then ReceivedNewSession, while an unknown type gives nothing.
        String[][] cases = {
                {"{Event:'NewNotify',Data:{type:'newSession',_id:'s1'}}", "WebChatListRefresh,ReceivedNewSession"},
                {"{Event:'NewNotify',Data:{type:'removeSession',_id:'s1'}}", "WebChatListRefresh"},
                {"{Event:'NewNotify',Data:{type:'webchat',operation:'invited',_id:'s1',username:'李明'}}", "WebChatInvited"},
                {"{Event:'NewNotify',Data:{type:'webchat',operation:'invited_cancel',_id:'s1'}}", "WebChatInvitedCancel"},
                {"{Event:'NewNotify',Data:{type:'webchat',operation:'invite_kick',_id:'s1'}}", "WebChatInvitedKick,WebChatListRefresh"},
                {"{Event:'NewNotify',Data:{type:'webchat',operation:'invite_handle',accept:'true',_id:'s1'}}", "WebChatInviteAccept"},
                {"{Event:'NewNotify',Data:{type:'webchat',operation:'invite_handle',accept:'false',_id:'s1'}}", "WebChatInviteRefuse"},
                {"{Event:'NewNotify',Data:{type:'webchat',operation:'grab_redirect',_id:'s1'}}", "WebChatGrabRedirect,WebChatListRefresh"},
                {"{Event:'NewNotify',Data:{type:'acceptGroupSession',_id:'s1'}}", "WebChatInvitedAcceptByPC"},
                {"{Event:'NewNotify',Data:{type:'refusedGroupSession',_id:'s1'}}", "WebChatInvitedRefuseByPC"},
                {"{Event:'NewNotify',Data:{type:'closeClaimWebchatSession'}}", "WebChatCloseClaim"},
                {"{Event:'NewNotify',Data:{type:'withdrawMessage',messageId:'m1'}}", "WithdrawMessage"},
                {"{Event:'Redirect',Foryou:'true',Data:{operation:'redirect',_id:'s1'}}", "WebChatRedirect"},
                {"{Event:'NewNotify',Foryou:'true',Data:{operation:'changePeer',MsgType:'convertManual',_id:'s1'}}", "WebChatConvertManual"},
                {"{Event:'NewNotify',Data:{type:'somethingElse'}}", ""},
        };
        // The push JSON is used as the assertion message, so a failure names the case that broke.
        for (String[] c : cases) assertEquals(c[0], c[1], push(c[0]));
        // A newmsg broadcast carries no extras, yet it still brings two events in this order.
        assertEquals("NewMsgReceived,WebChatListLocalRefresh", events(new Intent("com.m7.action.newmsg")));
    }

    @Test
    public void badgeHidesAtZeroCapsAt99AndAnInvitedRowCannotBeSwipedClosed() {
        User me = new User();
        me._id = "me";
        // Only the row with 120 unread has invitedUser equal to this stored user's _id, and that
        // row is the one checked as invited.
        UserDao.getInstance().insertUser(me);
        List<WebchatData> rows = new ArrayList<>();
        for (long unread : new long[]{0, 7, 120}) {
            WebchatData d = new WebchatData();
            d._id = "s" + unread;
            d.status = "deal";
            // Row ids follow the counts, as in "s0", "s7" and "s120", and all rows share the
            // status deal.
            d.invitedUser = unread == 120 ? "me" : "";
            d.leakNum = unread;
            rows.add(d);
        }
        Context context = RuntimeEnvironment.getApplication();
        WebChatTodoListAdapter adapter = new WebChatTodoListAdapter(context, rows);
        List<String> badges = new ArrayList<>();
        View invited = null;
        // A new view is built for each row with no recycled view. After the loop, invited holds
        // the view of the last row, the one with 120 unread.
        for (int i = 0; i < rows.size(); i++) {
            invited = adapter.getView(i, null, new ListView(context));
            badges.add(text(invited, R.id.webchat_listview_item_tv_unreadcount));
        }
        // A count of 0 leaves the badge empty, 7 shows as it is, and 120, being above 99, shows as
        // "99+".
        assertEquals(Arrays.asList("", "7", "99+"), badges);
        assertEquals(context.getString(R.string.ykf_sdk_main_come_invitation), text(invited, R.id.webchat_listview_item_tv_status));
        // The view is measured at exactly 480 px wide with free height and then laid out, so the
        // drag below has real coordinates to hit.
        invited.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        invited.layout(0, 0, 480, invited.getMeasuredHeight());
        // Drags from x 470 to x 270, a 200 px swipe to the left with a 2 px drift in y. A scroll X
        // of 0 afterwards means the row did not slide open.
        drag(invited, 470, 30, 270, 32);
        assertEquals(0, invited.getScrollX());
    }
}
