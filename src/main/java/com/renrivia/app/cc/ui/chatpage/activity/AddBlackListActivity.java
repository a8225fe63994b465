/*
 * Collects a reason and adds the current chat's visitor to the blacklist. The conversation details
 * arrive as Intent extras read in initActivity, and the reason is typed into the note field. The
 * toolbar's right action sends them, with the logged-in user's id, through HttpManager. A reported
 * success posts two RxBus events so other screens refresh, then closes the screen.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.AppToolbar;
import com.renrivia.app.cc.base.BaseActivity;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.event.WebChatAddBlackListRefresh;
import com.renrivia.app.cc.event.WebChatListRefresh;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.utils.ToastUtils;

/**
 * 说明：加入黑名单界面
 */
public class AddBlackListActivity extends BaseActivity {

    /**
     * Read once from UserDao when the activity object is constructed; its _id identifies the agent
     * making the request.
     */
    private User user;
    private EditText webchat_chat_et_note;

    private String chatId;
    private String accessId;

    /**
     * name, type and ip are passed unchanged to webchat_addBlack. An extra missing from the Intent
     * leaves its field null, and null is sent.
     */
    private String name;
    private String type;
    private String ip;

    public AddBlackListActivity() {
        user = UserDao.getInstance().getUser();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        getToolbar()
                .setTitleName("加入黑名单")
                .setRightText("完成")
                .setRightTextVisibility(View.VISIBLE)
                .setRightActionListner(new AppToolbar.RightActionListener() {
                    @Override
                    public void onRightAction(View view) {
                        // The reason is trimmed first, so input of only spaces counts as empty and
                        // gets the prompt below.
                        String note = webchat_chat_et_note.getText().toString().trim();
                        if (!"".equals(note)) {
                            // Caps the reason at 60 characters: a 75-character reason is sent as
                            // its first 60, and one of 60 or fewer goes as typed.
                            if (note.length() > 60)
                                note = note.substring(0, 60);
                            HttpManager.getInstance().webchat_addBlack(user._id, chatId, note, name, type, ip, new ResponseListener() {
                                @Override
                                public void onFailed() {
                                    ToastUtils.showShort("加入黑名单失败");
                                }

                                @Override
                                public void onSuccess(String str) {
                                    // The reply must also parse as succeeded; otherwise no toast
                                    // is shown and the screen stays open.
                                    if (HttpParser.getSucceed(str)) {
                                        ToastUtils.showShort("加入黑名单成功");
                                        //刷新加入/移除黑名单按钮
                                        RxBus.getInstance().send(new WebChatAddBlackListRefresh());
                                        //刷新列表
                                        RxBus.getInstance().send(new WebChatListRefresh());
                                        finish();
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showShort("请填写原因");
                        }
                    }
                });

        // Looked up after the toolbar listener is built; the listener only reads it when tapped,
        // so this order works.
        webchat_chat_et_note = (EditText) findViewById(R.id.webchat_chat_et_blacklist);
        Intent intent = getIntent();
        if (intent.getStringExtra("chatId") != null) {
            chatId = intent.getStringExtra("chatId");
        }
        if (intent.getStringExtra("accessId") != null) {
            accessId = intent.getStringExtra("accessId");
        }
        if (intent.getStringExtra("name") != null) {
            name = intent.getStringExtra("name");
        }
        if (intent.getStringExtra("type") != null) {
            type = intent.getStringExtra("type");
        }
        if (intent.getStringExtra("ip") != null) {
            ip = intent.getStringExtra("ip");
        }
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.activity_blacklist;
    }
}
