/*
 * Edits one profile item. initActivity chooses the title, starting text and keyboard from the
 * edittype extra, and the toolbar's save action runs save. save checks the trimmed text, builds
 * the full set of profile values from the inherited user with only the edited one replaced, and
 * calls editUserInfo. Validation failures and failed answers only show a toast and leave the
 * screen open.
 */
package com.renrivia.app.cc.ui.accountpage.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.AppToolbar;
import com.renrivia.app.cc.base.BaseSimpleActivity;
import com.renrivia.app.cc.db.dao.InfoDao;
import com.renrivia.app.cc.event.EditUserInfo;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.ToastUtils;

/**
 * 修改个人资料的一项。extra "edittype" 为 "name"、"nickName"、"phone" 或 "email"。
 * Save sends the whole profile to the server with only that item changed. On success an
 * EditUserInfo(edittype, value) goes out on the RxBus, where MeActivity updates its label and the
 * stored user, and this screen closes.
 */
public class EditActivity extends BaseSimpleActivity {

    private EditText edit_et_value;
    /**
     * After initActivity, always one of the four known types; save compares against it.
     */
    private String editType;

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.activity_edit;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        editType = NullUtil.checkNull(getIntent().getStringExtra("edittype"));
        edit_et_value = (EditText) findViewById(R.id.edit_et_value);

        int titleRes;
        String oldValue;
        // Any other value, including an empty one, is treated as the name item. editType is
        // rewritten so that save also sees "name".
        switch (editType) {
            case "email":
                titleRes = R.string.edit_title_email;
                oldValue = user.email;
                // Email and phone get matching keyboards; the name items keep the layout's input
                // type.
                edit_et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case "phone":
                titleRes = R.string.edit_title_phone;
                oldValue = user.mobile;
                edit_et_value.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case "nickName":
                titleRes = R.string.edit_title_nickname;
                oldValue = user.nickName;
                break;
            default:
                editType = "name";
                titleRes = R.string.edit_title_name;
                oldValue = user.displayName;
                break;
        }
        edit_et_value.setText(NullUtil.checkNull(oldValue));
        // Puts the cursor after the existing text.
        edit_et_value.setSelection(edit_et_value.getText().length());

        getToolbar()
                .setTitleName(getString(titleRes))
                .setRightText(getString(R.string.edit_save))
                .setRightTextVisibility(View.VISIBLE)
                .setRightActionListner(new AppToolbar.RightActionListener() {
                    @Override
                    public void onRightAction(View view) {
                        save();
                    }
                });
    }

    private void save() {
        // Trimmed, so "  Ann " is saved as "Ann" and an all-blank entry becomes empty.
        final String value = edit_et_value.getText().toString().trim();
        // The name is the only item that may not be empty; the other three can be cleared.
        if ("name".equals(editType) && TextUtils.isEmpty(value)) {
            ToastUtils.showShort(getString(R.string.edit_name_empty));
            return;
        }
        if ("email".equals(editType) && !TextUtils.isEmpty(value)
                && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            ToastUtils.showShort(getString(R.string.edit_email_wrong));
            return;
        }
        // Accepts 3 to 20 characters made of digits, + and -. For example, "+86-10-1234" passes,
        // "12" is too short, and "123 456" fails on the space.
        if ("phone".equals(editType) && !TextUtils.isEmpty(value) && !value.matches("[0-9+\\-]{3,20}")) {
            ToastUtils.showShort(getString(R.string.edit_phone_wrong));
            return;
        }
        // Every item is sent, the unchanged ones with the stored values; nickName travels in the
        // qq parameter and product in the wechat one, as editUserInfo maps them.
        String name = "name".equals(editType) ? value : NullUtil.checkNull(user.displayName);
        String email = "email".equals(editType) ? value : NullUtil.checkNull(user.email);
        String phone = "phone".equals(editType) ? value : NullUtil.checkNull(user.mobile);
        String nickName = "nickName".equals(editType) ? value : NullUtil.checkNull(user.nickName);
        // The request carries the connection id from InfoDao and the user's server _id. This
        // screen leaves the stored user unchanged.
        HttpManager.getInstance().editUserInfo(InfoDao.getInstance().getConnectionId(), user._id,
                name, email, phone, NullUtil.checkNull(user.product), nickName, new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        // A successful HTTP call is not enough; the answer body must also report
                        // success.
                        if (HttpParser.getSucceed(response)) {
                            ToastUtils.showShort(getString(R.string.edit_success));
                            // The event goes out before finish, so listeners update while this
                            // screen closes. value is the trimmed text that was sent.
                            RxBus.getInstance().send(new EditUserInfo(editType, value));
                            finish();
                        } else {
                            ToastUtils.showShort(getString(R.string.edit_fail));
                        }
                    }

                    @Override
                    public void onFailed() {
                        // A network failure shows the same message as a rejected answer.
                        ToastUtils.showShort(getString(R.string.edit_fail));
                    }
                });
    }
}
