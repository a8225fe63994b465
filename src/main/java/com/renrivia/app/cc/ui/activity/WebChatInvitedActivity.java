/*
 * Shows an invitation to join a multi-party chat session and lets the user accept or refuse it.
 * onCreate copies id, userName, userId, toPeer and sid from the intent and shows the inviter's
 * name. It also shows the agent's icon when MobileAssitantCache has that agent, then wires the two
 * buttons to HttpManager requests. It listens on RxBus for cancel, accepted-by-PC and
 * refused-by-PC events carrying the same id, and closes itself when one arrives. onNewIntent
 * replaces the stored fields, and onDestroy drops the bus subscription.
 */
package com.renrivia.app.cc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.event.WebChatInvitedAcceptByPC;
import com.renrivia.app.cc.event.WebChatInvitedCancel;
import com.renrivia.app.cc.event.WebChatInvitedRefuseByPC;
import com.renrivia.app.cc.event.WebChatListRefresh;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.utils.GlideUtils;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.views.roundimage.RoundImageView;

import rx.Subscription;
import rx.functions.Action1;

public class WebChatInvitedActivity extends Activity {


    private RoundImageView invite_dialog_iv_icon;
    private TextView invite_dialog_tv_name;
    private Button invite_dialog_btn_cancel;
    private Button invite_dialog_btn_accept;
    private String userName; // 邀请人
    private String userId; // 邀请人
    private String id; // groupID
    private String toPeer;
    private String sid;
    private Subscription subscription;

    /**
     * Read once when the activity object is built, before onCreate; both button handlers use
     * user._id, so they need a non-null user.
     */
    private User user = UserDao.getInstance().getUser();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_webchat_invited);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        userName = intent.getStringExtra("userName");
        userId = intent.getStringExtra("userId");
        toPeer = intent.getStringExtra("toPeer");
        sid = intent.getStringExtra("sid");

        invite_dialog_iv_icon = (RoundImageView) findViewById(R.id.invite_dialog_iv_icon);
        invite_dialog_tv_name = (TextView) findViewById(R.id.invite_dialog_tv_name);
        invite_dialog_btn_cancel = (Button) findViewById(R.id.invite_dialog_btn_cancel);
        invite_dialog_btn_accept = (Button) findViewById(R.id.invite_dialog_btn_accept);

        // Name and icon are drawn only here, so an invitation delivered later through onNewIntent
        // does not change them.
        invite_dialog_tv_name.setText(NullUtil.checkNull(userName) + "邀请你加入多方会话");

        MAAgent maAgent = MobileAssitantCache.getInstance().getAgentById(NullUtil.checkNull(userId));
        if (maAgent != null) {
            String imIcon = maAgent.im_icon;
            // A null or empty icon leaves the image view as the layout defines it; otherwise the
            // URL gets a suffix asking for a 100 by 100 image.
            if (imIcon != null && !"".equals(imIcon)) {
                GlideUtils.displayNet(invite_dialog_iv_icon, imIcon + "?imageView2/0/w/100/h/100");
            }
        }

        invite_dialog_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the refusal is sent, and neither callback acts on the
                // outcome, so a failed refusal is not reported.
                finish();
                HttpManager.getInstance().webchat_refusedGroupSession(
                        user._id,
                        NullUtil.checkNull(id),
                        new ResponseListener() {
                            @Override
                            public void onSuccess(String response) {

                            }

                            @Override
                            public void onFailed() {

                            }
                        }
                );
            }
        });

        invite_dialog_btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpManager.getInstance().webchat_acceptGroupSession(
                        user._id,
                        NullUtil.checkNull(id),
                        NullUtil.checkNull(toPeer),
                        NullUtil.checkNull(userName),
                        NullUtil.checkNull(sid),
                        new ResponseListener() {
                            @Override
                            public void onSuccess(String response) {
                                // Only a response that HttpParser counts as succeeded sends
                                // WebChatListRefresh; the dialog closes on every response and on
                                // failure, so a rejected accept just closes it.
                                if (HttpParser.getSucceed(response)) {
                                    RxBus.getInstance().send(new WebChatListRefresh());
                                }
                                finish();
                            }

                            @Override
                            public void onFailed() {
                                finish();
                            }
                        }
                );
            }
        });

        // Every bus event reaches this callback. It reacts only to the three invitation types, and
        // only when event.id equals the current id, which is read at event time and so follows
        // onNewIntent. If id is null, no event matches.
        subscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof WebChatInvitedCancel) {
                    WebChatInvitedCancel event = (WebChatInvitedCancel) o;
                    if (event.id.equals(id)) {
                        ToastUtils.showShort("对方取消了邀请");
                        finish();
                    }
                } else if (o instanceof WebChatInvitedAcceptByPC) {
                    WebChatInvitedAcceptByPC event = (WebChatInvitedAcceptByPC) o;
                    if (event.id.equals(id)) {
                        ToastUtils.showShort("PC端已同意了邀请");
                        RxBus.getInstance().send(new WebChatListRefresh());
                        finish();
                    }
                } else if (o instanceof WebChatInvitedRefuseByPC) {
                    WebChatInvitedRefuseByPC event = (WebChatInvitedRefuseByPC) o;
                    if (event.id.equals(id)) {
                        ToastUtils.showShort("PC端已拒绝了邀请");
                        RxBus.getInstance().send(new WebChatListRefresh());
                        finish();
                    }
                }
            }
        });


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only fields are replaced; the accept and refuse requests and the bus filter read them
        // when they run, so they use these new values.
        id = intent.getStringExtra("id");
        userName = intent.getStringExtra("userName");
        userId = intent.getStringExtra("userId");
        toPeer = intent.getStringExtra("toPeer");
        sid = intent.getStringExtra("sid");
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the finished activity from receiving bus events and keeps the bus
        // from holding it.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
