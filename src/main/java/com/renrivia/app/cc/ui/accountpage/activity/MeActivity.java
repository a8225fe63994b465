/*
 * Shows the signed-in user's profile screen. It fills labels from the locally stored user, the
 * role cache and the department cache. When a cached limit list forbids editing, it hides the edit
 * arrows and ignores taps; otherwise each row opens an edit screen or the image picker. Edits come
 * back as bus events that update both the label and the stored user. A picked image is uploaded,
 * its key is sent to the server, and only after the server reports success is the avatar URL saved
 * and shown again.
 */
package com.renrivia.app.cc.ui.accountpage.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.app.UrlManager;
import com.renrivia.app.cc.base.BaseSimpleActivity;
import com.renrivia.app.cc.constant.M7Constant;
import com.renrivia.app.cc.db.dao.InfoDao;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.db.dao.UserRoleDao;
import com.renrivia.app.cc.event.EditUserInfo;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.listener.OnUploadCallBack;
import com.renrivia.app.cc.manager.QiNiuUploadManager;
import com.renrivia.app.cc.manager.UploadType;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.model.RoleCache;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.model.UserRole;
import com.renrivia.app.cc.permission.PermissionXUtil;
import com.renrivia.app.cc.permission.callback.OnRequestCallback;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.utils.CommonSubscriber;
import com.renrivia.app.cc.utils.GlideUtils;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.ObservableUtils;
import com.renrivia.app.cc.utils.RxUtil;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.views.roundimage.RoundImageView;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MeActivity extends BaseSimpleActivity implements View.OnClickListener {

    /**
     * Read once when the instance is built, before initActivity runs. The bus handler and the
     * avatar upload both change this same object and write it back through UserDao, so the labels
     * and the stored user stay in step.
     */
    private User user = UserDao.getInstance().getUser();
    /**
     * Starts true and is only ever cleared, by initActivity, when the cached limit list holds the
     * no-edit entry. onClick checks it on every row, so a hidden arrow always comes with a tap
     * that does nothing.
     */
    private boolean canEdit = true;
    private JSONArray userLimitArray;


    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.activity_me;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        getToolbar().setTitleName(getString(R.string.me));

        me_rl_icon = findViewById(R.id.me_rl_icon);
        me_rl_name = findViewById(R.id.me_rl_name);
        me_rl_phone = findViewById(R.id.me_rl_phone);
        me_rl_email = findViewById(R.id.me_rl_email);
        me_rl_nickName = findViewById(R.id.me_rl_nickName);

        me_iv_icon = findViewById(R.id.me_iv_icon);
        me_tv_exten = findViewById(R.id.me_tv_exten);
        me_tv_name = findViewById(R.id.me_tv_name);
        me_tv_nickName = findViewById(R.id.me_tv_nickName);
        me_tv_phone = findViewById(R.id.me_tv_phone);
        me_tv_email = findViewById(R.id.me_tv_email);
        me_tv_role = findViewById(R.id.me_tv_role);
        me_tv_dept = findViewById(R.id.me_tv_dept);
        me_iv__icon_right = findViewById(R.id.me_iv__icon_right);
        me_iv_name_right = findViewById(R.id.me_iv_name_right);
        me_iv_nickName_right = findViewById(R.id.me_iv_nickName_right);
        me_iv_phone_right = findViewById(R.id.me_iv_phone_right);
        me_iv_email_right = findViewById(R.id.me_iv_email_right);

        // All five rows share this activity as their listener, and onClick tells them apart by
        // view id.
        me_rl_icon.setOnClickListener(this);
        me_rl_name.setOnClickListener(this);
        me_rl_phone.setOnClickListener(this);
        me_rl_email.setOnClickListener(this);
        me_rl_nickName.setOnClickListener(this);

        me_tv_name.setText(NullUtil.checkNull(user.displayName));
        me_tv_exten.setText(NullUtil.checkNull(user.exten));
        me_tv_email.setText(NullUtil.checkNull(user.email));
        me_tv_phone.setText(NullUtil.checkNull(user.mobile));
        me_tv_nickName.setText(NullUtil.checkNull(user.nickName));
        // A null array means no limits are cached, so editing stays allowed.
        userLimitArray = MobileApplication.cacheUtil.getAsJSONArray("userLimit");

        if (userLimitArray != null) {
            try {
                // The whole array is scanned with no early exit, so a duplicate entry just clears
                // the flag again. If getString throws partway through, the loop stops and canEdit
                // keeps what the earlier entries set.
                for (int i = 0; i < userLimitArray.length(); i++) {
                    if ("func_not_allow_user_edit_info".equals(userLimitArray.getString(i))) {
                        canEdit = false;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Both branches set visibility explicitly, so the arrows match canEdit whatever the
        // layout's default is.
        if (!canEdit) {
            me_iv__icon_right.setVisibility(View.GONE);
            me_iv_name_right.setVisibility(View.GONE);
            me_iv_nickName_right.setVisibility(View.GONE);
            me_iv_phone_right.setVisibility(View.GONE);
            me_iv_email_right.setVisibility(View.GONE);
        } else {
            me_iv__icon_right.setVisibility(View.VISIBLE);
            me_iv_name_right.setVisibility(View.VISIBLE);
            me_iv_nickName_right.setVisibility(View.VISIBLE);
            me_iv_phone_right.setVisibility(View.VISIBLE);
            me_iv_email_right.setVisibility(View.VISIBLE);
        }

        // Each of the user's role ids is looked up in the cached role map, and ids missing from
        // the map are skipped. For two roles shown as Admin and Agent, the label reads "Admin
        // Agent " with a trailing space. Any exception while reading the caches leaves the role
        // label as the layout had it.
        try {
            StringBuilder builder = new StringBuilder();
            LinkedHashMap<String, RoleCache> roleMap = MobileAssitantCache.getInstance().getRoleMap();
            List<UserRole> userRole = UserRoleDao.getInstance().getUserRole(user.id);
            if (userRole != null) {
                for (UserRole role : userRole) {
                    RoleCache roleCache = roleMap.get(role.role);
                    if (roleCache != null) {
                        builder.append(roleCache.getDisplay_name() + " ");
                    }
                }
            }
            me_tv_role.setText(builder);
        } catch (Exception ignored) {

        }

        // request a 100x100 thumbnail of the avatar
        if (user.im_icon != null && !"".equals(user.im_icon))
            GlideUtils.displayNet(me_iv_icon, user.im_icon + "?imageView2/0/w/100/h/100");
        else {
            GlideUtils.displayNative(me_iv_icon, R.drawable.drawer_icon_default);
        }

        // The event's key picks which label and user field change. These keys are the same four
        // strings that onClick passes as the edittype extra. An unknown key changes no field, but
        // the user is still saved.
        addSubscribe(RxBus.getInstance().toObserverable().compose(RxUtil.observableTransformer()).subscribe(obj -> {
            if (obj instanceof EditUserInfo) {
                EditUserInfo editUserInfo = (EditUserInfo) obj;
                String key = editUserInfo.getKey();
                String value = editUserInfo.getValue();
                switch (key) {
                    case "email":
                        me_tv_email.setText(value);
                        user.email = value;
                        break;
                    case "phone":
                        me_tv_phone.setText(value);
                        user.mobile = value;
                        break;
                    case "nickName":
                        me_tv_nickName.setText(value);
                        user.nickName = value;
                        break;
                    case "name":
                        me_tv_name.setText(value);
                        user.displayName = value;
                        break;
                }
                UserDao.getInstance().updateUser(user);
            }
        }));

        // A null or empty deptId leaves the department label blank. If the department map already
        // has entries, the name is read from it at once. Otherwise an observable keyed by user._id
        // is run, and the lookup is tried again in onNext.
        if (user.deptId != null && !"".equals(user.deptId)) {
            if (MobileAssitantCache.getInstance().getDeptMap().size() > 0) {
                String deptName = MobileAssitantCache.getInstance().getDeptById(user.deptId).name;
                me_tv_dept.setText(deptName);
            } else {
                addSubscribe(ObservableUtils.getDeptCacheObservable(user._id)
                        .compose(RxUtil.observableTransformer()).subscribe(new CommonSubscriber<String>(this) {
                            @Override
                            public void onNext(String s) {
                                // The map is checked again before the lookup, so a result that
                                // leaves it empty also leaves the label blank.
                                if (MobileAssitantCache.getInstance().getDeptMap().size() > 0) {
                                    String deptName = MobileAssitantCache.getInstance().getDeptById(user.deptId).name;
                                    me_tv_dept.setText(deptName);
                                }
                            }
                        }));
            }
        }
    }

    /**
     * The same request code is passed to startActivityForResult in onClick and checked in
     * onActivityResult; results with any other code are ignored there.
     */
    private static final int PIC_CHOOSE = 0x1234;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early for other requests, a cancelled pick, and results without a uri.
        if (requestCode != PIC_CHOOSE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The gallery's content uri gives the file path through MediaStore; a file uri is the path.
        String path = data.getData().getPath();
        // Only the DATA column is queried. If the cursor is null or empty, or the query throws,
        // path keeps the uri's own path. The try-with-resources block closes the cursor in every
        // case.
        try (Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) path = cursor.getString(0);
        } catch (Exception ignored) {
        }
        // Uploaded under an ICON key, the key saved as the avatar, then the stored user and the picture follow.
        new QiNiuUploadManager().setUserAccount(user.account).uploadFile(user._id, UploadType.ICON, path, new OnUploadCallBack() {
            @Override
            public void onUploadSuccess(final String fileKey) {
                // This runs only once the file is stored. The returned key is sent to the server
                // together with the connection id from InfoDao.
                HttpManager.getInstance().updateUserIcon(InfoDao.getInstance().getConnectionId(), fileKey, new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        // A reply that arrives but reports failure is handled like a failed
                        // request: the user sees the same message, and neither the user nor the
                        // picture changes.
                        if (!HttpParser.getSucceed(response)) {
                            onFailed();
                            return;
                        }
                        // The saved URL is the base host plus the key, for example the host
                        // followed by the returned key string. The redisplay appends the icon
                        // suffix from M7Constant, not the size query used in initActivity.
                        user.im_icon = UrlManager.BASE_QINIU_HTTP + fileKey;
                        UserDao.getInstance().updateUser(user);
                        GlideUtils.displayNet(me_iv_icon, user.im_icon + M7Constant.QINIU_IMG_ICON);
                    }

                    @Override
                    public void onFailed() {
                        ToastUtils.showShort(getString(R.string.edit_fail));
                    }
                });
            }

            // Upload failures and token failures show the same message, and progress reports are
            // ignored.
            @Override
            public void onUploadFailed() {
                ToastUtils.showShort(getString(R.string.ykf_upload_file_fail));
            }

            @Override
            public void onUploadProgress(int progress) {
            }

            @Override
            public void onGetTokenFailed() {
                ToastUtils.showShort(getString(R.string.ykf_upload_file_fail));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each text row opens EditActivity with an edittype extra that names the field. A click
        // whose view id matches no case does nothing.
        switch (view.getId()) {
            case R.id.me_rl_email:
                if (!canEdit) {
                    return;
                }
                Intent email_intent = new Intent(MeActivity.this, EditActivity.class);
                email_intent.putExtra("edittype", "email");
                startActivity(email_intent);
                break;
            case R.id.me_rl_icon:
                if (!canEdit) {
                    return;
                }
                // The picker opens only from requestSuccess. No other callback is overridden here,
                // so a refused permission opens nothing from this code.
                PermissionXUtil.checkPermission(this, new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent1, PIC_CHOOSE);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.me_rl_name:
                if (!canEdit) {
                    return;
                }
                Intent name_intent = new Intent(MeActivity.this, EditActivity.class);
                name_intent.putExtra("edittype", "name");
                startActivity(name_intent);
                break;
            case R.id.me_rl_nickName:
                if (!canEdit) {
                    return;
                }
                Intent nickName_intent = new Intent(MeActivity.this, EditActivity.class);
                nickName_intent.putExtra("edittype", "nickName");
                startActivity(nickName_intent);
                break;
            case R.id.me_rl_phone:
                if (!canEdit) {
                    return;
                }
                Intent phone_intent = new Intent(MeActivity.this, EditActivity.class);
                phone_intent.putExtra("edittype", "phone");
                startActivity(phone_intent);
                break;
        }
    }

    /**
     * These view fields are assigned in initActivity and stay null until it runs.
     */
    private RoundImageView me_iv_icon;
    private ImageView me_iv__icon_right;
    private TextView me_tv_exten;
    private TextView me_tv_name;
    private TextView me_tv_phone;
    private TextView me_tv_email;
    private TextView me_tv_role;
    private TextView me_tv_dept;
    private ImageView me_iv_nickName_right;
    private ImageView me_iv_phone_right;
    private ImageView me_iv_email_right;
    private ImageView me_iv_name_right;
    private TextView me_tv_nickName;

    /**
     * These are the tappable rows; their ids select the case in onClick.
     */
    private RelativeLayout me_rl_icon;
    private RelativeLayout me_rl_name;
    private RelativeLayout me_rl_nickName;
    private RelativeLayout me_rl_phone;
    private RelativeLayout me_rl_email;
}
