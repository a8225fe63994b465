/*
 * Edits the remark on a web chat session. initActivity reads chatId, accessId and the current
 * remark from Intent extras and pre-fills the field with that remark. The toolbar's complete
 * action sends the trimmed text with the user's id through HttpManager. A reported success posts
 * WebChatNoteRefresh carrying the new text and closes the screen.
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
import com.renrivia.app.cc.event.WebChatNoteRefresh;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.utils.ToastUtils;

/**
 * 说明：添加备注
 */
public class NoteActivity extends BaseActivity {

    /**
     * Read from UserDao in the constructor; its _id is sent with every update.
     */
    private User user;
    private EditText webchat_chat_et_note;

    private String chatId;
    private String accessId;
    private String infoStr;

    public NoteActivity() {
        user = UserDao.getInstance().getUser();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        getToolbar()
                .setTitleName(getString(R.string.ykf_sdk_main_remarkdetailchat))
                .setRightText(getString(R.string.ykf_sdk_main_complete))
                .setRightTextVisibility(View.VISIBLE)
                .setRightActionListner(new AppToolbar.RightActionListener() {
                    @Override
                    public void onRightAction(View view) {
                        // Final so the response listener can put this exact text into the refresh
                        // event. Trimming means whitespace-only input gets the empty-remark toast
                        // instead of a request.
                        final String note = webchat_chat_et_note.getText().toString().trim();
                        if (!"".equals(note)) {
                            HttpManager.getInstance().webchat_updateWebchatSessionRemark(user._id, accessId, chatId, note, new ResponseListener() {
                                @Override
                                public void onFailed() {
                                    ToastUtils.showShort(getString(R.string.ykf_sdk_main_strtext16));
                                }

                                @Override
                                public void onSuccess(String str) {
                                    // A reply that does not parse as succeeded shows nothing and
                                    // leaves the screen open for another try.
                                    if (HttpParser.getSucceed(str)) {
                                        ToastUtils.showShort(getString(R.string.ykf_sdk_main_strtext17));
                                        RxBus.getInstance().send(new WebChatNoteRefresh(note));
                                        finish();
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showShort(getString(R.string.ykf_sdk_main_strtext18));
                        }
                    }
                });

        webchat_chat_et_note = (EditText) findViewById(R.id.webchat_chat_et_note);
        Intent intent = getIntent();
        if (intent.getStringExtra("chatId") != null) {
            chatId = intent.getStringExtra("chatId");
        }
        if (intent.getStringExtra("accessId") != null) {
            accessId = intent.getStringExtra("accessId");
        }
        if (intent.getStringExtra("infoStr") != null) {
            infoStr = intent.getStringExtra("infoStr");
        }
        // With no infoStr extra this passes null, which leaves the field empty.
        webchat_chat_et_note.setText(infoStr);
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.activity_note;
    }
}
