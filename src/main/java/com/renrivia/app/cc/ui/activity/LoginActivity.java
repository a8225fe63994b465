/*
 * Drives the agent sign-in screen: it checks the account, password and code fields, uses the
 * code's first letter to pick a server environment, checks the code and account over HTTP to get a
 * host and port, then asks the bound TcpService to log in by sending it a Message. The result
 * comes back later as RxBus events. A success event triggers a user-info request, and its response
 * is saved to preferences, the cache and the local database before the main screen opens.
 * setLeadingView and setNoLeadingView switch the login button between busy and idle, and each
 * failure path returns it to idle. The service binding and the bus subscription are made in
 * onCreate and released in onDestroy.
 */
package com.renrivia.app.cc.ui.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.app.UrlManager;
import com.renrivia.app.cc.constant.M7Constant;
import com.renrivia.app.cc.db.dao.InfoDao;
import com.renrivia.app.cc.db.dao.MessageDao;
import com.renrivia.app.cc.db.dao.NewMessageDao;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.db.dao.UserRoleDao;
import com.renrivia.app.cc.event.LoginAccountBlock;
import com.renrivia.app.cc.event.LoginFailed;
import com.renrivia.app.cc.event.LoginForbiden;
import com.renrivia.app.cc.event.LoginServiceError;
import com.renrivia.app.cc.event.LoginSuccess;
import com.renrivia.app.cc.event.LoginUserBlock;
import com.renrivia.app.cc.event.UserKindNoLogin;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.model.UserRole;
import com.renrivia.app.cc.newtcp.TcpService;
import com.renrivia.app.cc.permission.PermissionXUtil;
import com.renrivia.app.cc.permission.callback.OnRequestCallback;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.ui.chatpage.activity.MoorWebCenter;
import com.renrivia.app.cc.utils.AntiShake;
import com.renrivia.app.cc.utils.AppUtil;
import com.renrivia.app.cc.utils.AppVersionUtils;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.SPUtils;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.utils.Utils;
import com.renrivia.app.cc.utils.statusbar.StatusBarUtils;
import com.renrivia.app.cc.widget.dialog.CommonHasButtonDiaglog;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 用户登录页面
 */

public class LoginActivity extends AppCompatActivity {

    /**
     * Holds the ButterKnife binding made in onCreate; onDestroy releases it, after which the bound
     * view fields are cleared.
     */
    private Unbinder unbinder;

    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they are unusable before
     * that call.
     */
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.iv_clear_account)
    ImageView ivClearAccount;
    @BindView(R.id.ll_account)
    LinearLayout mLlAccount;

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.iv_clear_pass)
    ImageView ivClearPass;

    @BindView(R.id.et_checkCode)
    EditText et_checkCode;
    @BindView(R.id.chekCode)
    TextView chekCode;
    @BindView(R.id.iv_clear_checkCode)
    ImageView iv_clear_checkCode;
    @BindView(R.id.ll_checkCode)
    LinearLayout llCheckCode;

    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    @BindView(R.id.re_login)
    ConstraintLayout mReLogin;

    @BindView(R.id.iv_ronglian)
    ImageView ivRonglian;

    @BindView(R.id.pv_loging)
    ProgressBar mPvLoging;
    @BindView(R.id.tv_loging)
    TextView mTvLoging;
    @BindView(R.id.line1)
    View mLine1;

    @BindView(R.id.tv_codeTipInfo)
    TextView tv_codeTipInfo;
    @BindView(R.id.title_view_login)
    TextView titleViewLogin;
    @BindView(R.id.tv_version)
    TextView tv_version;

    /**
     * Environment index chosen in dealLogin (0 for a code starting with "N", 1 for "T") and passed
     * to the service in login. It is static, so every instance of this screen shares it.
     */
    private static int urlCode;
    private Context context;
    /**
     * Guards the login button; a tap is ignored whenever check() returns true.
     */
    private AntiShake util = new AntiShake();
    /**
     * Collects the RxBus subscription so onDestroy can cancel it in one call.
     */
    private CompositeSubscription _subscriptions;
    /**
     * Set when the service connects, and replaced in login by the service's static messenger.
     */
    private Messenger messenger;
    /**
     * When true, a code is required and login goes through checkAccountId first; otherwise login
     * uses UrlManager's default TCP host and port.
     */
    private boolean isNeedCode = true;

    /**
     * Builders are created in onCreate. The dialogs are kept in fields so their own button
     * listeners can dismiss them.
     */
    private CommonHasButtonDiaglog.Builder builder;
    private CommonHasButtonDiaglog singleButtonDialog;
    private CommonHasButtonDiaglog tipsDialog;
    private CommonHasButtonDiaglog.Builder tipsBuilder;
    /**
     * Filled from the "Address" object of a successful checkAccountId response and passed to
     * login.
     */
    private String ping_host;
    private int ping_port;

    public static void startLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views must be bound before the listeners are attached, and the
        // listeners must exist before init restores the saved text, so that restored values show
        // their clear icons.
        setContentView(R.layout.user_login_activity);
        StatusBarUtils.setTransparent(this);
        unbinder = ButterKnife.bind(this);
        context = this;
        initAccountContentListenr();
        init();
        // The HTML u tag underlines the text, so it reads like a link.
        tv_codeTipInfo.setText(Html.fromHtml("<u>" + getResources().getString(R.string.ykf_get_code) + "</u>"));//设置下划线
        tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        builder = new CommonHasButtonDiaglog.Builder(context);
        tipsBuilder = new CommonHasButtonDiaglog.Builder(context);
        // Shows the app version with a "v" prefix, for example "v3.2".
        tv_version.setText("v" + AppUtil.getVersion(this));
    }

    private void init() {
        Intent intent = new Intent(this, TcpService.class);
        // BIND_AUTO_CREATE starts the service if needed; conn stores its messenger once it
        // connects.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);

        _subscriptions = new CompositeSubscription();
        // The subscription sees every bus event. Only the login-result types below are handled;
        // anything else is ignored.
        Subscription _subscription = RxBus.getInstance().
                toObserverable().
                subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event instanceof LoginSuccess) {
                            // Saves the trimmed credentials only on success, so init can refill
                            // them next time.
                            SPUtils.getInstance().put("user_name", etAccount.getText().toString().trim());
                            SPUtils.getInstance().put("user_password", etPassword.getText().toString().trim());
                            Loger.aTag("login", "login success");
                            // Requests the user profile for the connection id kept by InfoDao;
                            // both failure paths return the button to idle.
                            HttpManager.getInstance().getUserInfo(InfoDao.getInstance().getConnectionId(), new ResponseListener() {
                                @Override
                                public void onFailed() {
                                    Loger.aTag("login user", getString(R.string.ykf_get_userinfo_error));
                                    setNoLeadingView();
                                    ToastUtils.showShort(getString(R.string.ykf_get_userinfo_error));
                                }

                                @Override
                                public void onSuccess(String response) {
                                    Loger.aTag("login user", "useinfo:" + response);
                                    if (HttpParser.getSucceed(response)) {
                                        // The nickname is cached first, then processUserInfoData
                                        // stores the user and leaves this screen.
                                        getNickName(response);
                                        processUserInfoData(response);
                                    } else {
                                        ToastUtils.showShort(getString(R.string.ykf_get_userinfo_error));
                                        setNoLeadingView();
                                    }
                                }
                            });
                        } else if (event instanceof LoginFailed) {
                            Loger.aTag("login", "login failed");
                            ToastUtils.showShort(getString(R.string.ykf_userinfo_name_pass_error));
                            setNoLeadingView();
                        } else if (event instanceof LoginServiceError) {
                            ToastUtils.showShort(getString(R.string.ykf_server_exception));
                            setNoLeadingView();
                        } else if (event instanceof LoginForbiden) {
                            ToastUtils.showShort(getString(R.string.ykf_not_allow_login));
                            setNoLeadingView();
                        } else if (event instanceof LoginAccountBlock) {
                            ToastUtils.showShort(getString(R.string.ykf_account_disable));
                            setNoLeadingView();
                        } else if (event instanceof LoginUserBlock) {
                            ToastUtils.showShort(getString(R.string.ykf_agent_disable));
                            setNoLeadingView();
                        } else if (event instanceof UserKindNoLogin) {
                            ToastUtils.showShort(getString(R.string.ykf_agent_type_disable));
                            setNoLeadingView();
                        }
                    }
                });
        _subscriptions.add(_subscription);

        //把账号密码填充上去
        etAccount.setText(SPUtils.getInstance().getString("user_name", ""));
        etPassword.setText(SPUtils.getInstance().getString("user_password", ""));
        et_checkCode.setText(SPUtils.getInstance().getString("user_accountid", ""));
    }

    /**
     * Each watcher shows its field's clear icon only while the field holds text.
     */
    private void initAccountContentListenr() {
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    ivClearAccount.setVisibility(View.GONE);
                } else {
                    ivClearAccount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    ivClearPass.setVisibility(View.GONE);
                } else {
                    ivClearPass.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_checkCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    iv_clear_checkCode.setVisibility(View.GONE);
                } else {
                    iv_clear_checkCode.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.iv_clear_account, R.id.iv_clear_pass, R.id.iv_clear_checkCode, R.id.re_login, R.id.tv_codeTipInfo, R.id.login_privacy, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_account:
                etAccount.setText("");
                break;
            case R.id.iv_clear_checkCode:
                et_checkCode.setText("");
                break;
            case R.id.iv_clear_pass:
                etPassword.setText("");
                break;
            case R.id.re_login:
                if (util.check()) {
                    return;
                }
                // dealLogin runs only once the storage and phone-state permissions are granted.
                PermissionXUtil.checkPermission(this, new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        dealLogin();
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
                break;

            case R.id.tv_codeTipInfo:
                // Builds the dialog that explains how to get a code from the shared builder and
                // stores it so its button can dismiss it.
                singleButtonDialog = builder.setSingleButton(getString(R.string.ykf_i_know), -1020892, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        singleButtonDialog.dismiss();
                    }
                }).build().createSingleButtonDialog();
                singleButtonDialog.show();
                break;
            case R.id.tv_privacy:
                // Opens the privacy policy page in the in-app web screen under a localized title.
                Intent toMoorWebCenter = new Intent(LoginActivity.this, MoorWebCenter.class);
                toMoorWebCenter.putExtra("OpenUrl", "https://vendor.example/static/privacyPolicy.html");
                toMoorWebCenter.putExtra("titleName", getString(R.string.ykf_title_privacy));
                startActivity(toMoorWebCenter);
                break;
        }
    }

    /**
     * Checks run in order (account, password, then code) and stop at the first empty field with a
     * toast. Only then are the environment and connection id set and the network checked.
     */
    private void dealLogin() {
        if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
            ToastUtils.showShort(getString(R.string.ykf_please_input_account));
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtils.showShort(getString(R.string.ykf_please_input_password));
            return;
        }
        if (isNeedCode) {
            if (TextUtils.isEmpty(et_checkCode.getText().toString().trim())) {
                ToastUtils.showShort(getString(R.string.ykf_please_input_code));
                return;
            }
        }
        //切换环境
        if (et_checkCode.getText().toString().trim().startsWith("N")) {
            UrlManager.setService(0);
            SPUtils.getInstance().put("request_url", 0);
            urlCode = 0;
        } else if (et_checkCode.getText().toString().trim().startsWith("T")) {
            UrlManager.setService(1);
            urlCode = 1;
            SPUtils.getInstance().put("request_url", 1);
        } else {
            ToastUtils.showShort(getString(R.string.ykf_please_input_right_code));
            return;
        }
        // The connection id is a random UUID followed by the code and the account text before its
        // first "@". For example, account "agent@corp" with code "N100" gives "<uuid>N100agent".
        if (!TextUtils.isEmpty(etAccount.getText().toString().trim())
                && !TextUtils.isEmpty(et_checkCode.getText().toString().trim())) {
            String user = etAccount.getText().toString().trim().split("@")[0];
            String connectionId = UUID.randomUUID() + et_checkCode.getText().toString().trim() + user;
            SPUtils.getInstance().put("user_CONNECTIONID", connectionId);
        }
        // No request is made without a network connection.
        if (Utils.isNetWorkConnected(context)) {
            if (isNeedCode) {
                checkAccountId(et_checkCode.getText().toString().trim(), etAccount.getText().toString().trim());
            } else {
                login(etAccount.getText().toString().trim(), etPassword.getText().toString().trim(), UrlManager.BASE_TCP_HOST, UrlManager.BASE_TCP_PORT);
            }

        } else {
            ToastUtils.showShort(getString(R.string.ykf_no_net));
        }
    }

    /**
     * The code typed by the user is sent as tenantId along with the account name.
     */
    private void checkAccountId(String tenantId, String username) {
        HttpManager.getInstance().checkAccountId(tenantId, username, new CheckAccountIdResponseHandler());
    }

    /**
     * Handles the check response. On success it reads the host and port and logs in; otherwise it
     * turns the server's Message into a dialog or toast and stays on this screen.
     */
    class CheckAccountIdResponseHandler implements ResponseListener {

        @Override
        public void onFailed() {
            ToastUtils.showShort(getString(R.string.ykf_error_retry));
            setNoLeadingView();
        }

        @Override
        public void onSuccess(String response) {
            Loger.aTag("checkAccountId", response);
            if (HttpParser.getSucceed(response)) {
                //成功后再去登录
                try {
                    // If "Address" or its fields are missing or of the wrong type, the
                    // JSONException is caught, the button returns to idle and no login is sent.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject adressJsonObject = jsonObject.getJSONObject("Address");
                    ping_host = adressJsonObject.getString("ping_host");
                    ping_port = adressJsonObject.getInt("ping_port");
                    login(etAccount.getText().toString().trim(), etPassword.getText().toString().trim(), ping_host, ping_port);
                } catch (Exception e) {
                    setNoLeadingView();
                    e.printStackTrace();
                }
            } else {
                //失败后不去登录
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("Message")) {
                        String msage = jsonObject.getString("Message");
                        if (!TextUtils.isEmpty(msage)) {
                            String tip;
                            int state;
                            // Maps server codes to a dialog type: both account codes give 1, a
                            // missing user gives 2, licence gives 3 and extension gives 4. Any
                            // other code is shown as raw text in a toast.
                            switch (msage) {
                                case "param_account_found":
                                    state = 1;
                                    break;
                                case "no_found_account":
                                    state = 1;
                                    break;
                                case "no_enough_licence":
                                    state = 3;
                                    break;
                                case "no_found_user":
                                    state = 2;
                                    break;
                                case "param_exten_not_found":
                                    state = 4;
                                    break;
                                default:
                                    state = -1;
                                    break;
                            }
                            switch (state) {
                                case 1:
                                    tip = getString(R.string.ykf_account_not_exist);
                                    showTipsDialog(tip);
                                    break;
                                case 2:
                                    tip = getString(R.string.ykf_agent_not_exist);
                                    showTipsDialog(tip);
                                    break;
                                case 3:
                                    tip = getString(R.string.ykf_licence_expire);
                                    showTipsDialog(tip);
                                    break;
                                case 4:
                                    tip = getString(R.string.ykf_work_num_not_exist);
                                    showTipsDialog(tip);
                                    break;
                                default:
                                    ToastUtils.showShort(msage);
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not the message parsed, so the button is always idle after a
                // rejected check.
                setNoLeadingView();
            }
        }
    }

    /**
     * Reuses the tips builder with the login-tips layout, and keeps the dialog in a field so its
     * button can dismiss it.
     */
    private void showTipsDialog(String msg) {
        tipsDialog = tipsBuilder.setContentView(R.layout.layout_dialog_login_tips)
                .setMessageDetail(msg)
                .setSingleButton(getString(R.string.ykf_i_know), -12215575, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();
                    }
                })
                .build().createSingleButtonDialog();
        tipsDialog.show();
    }

    /**
     * Reads the service's static messenger. If it is null, it shows a server error and returns
     * before the busy state is set, so the button stays tappable.
     */
    private void login(String username, String password, String host, int port) {
        messenger = TcpService.getMessenger();
        if (messenger == null) {
            ToastUtils.showShort(getString(R.string.ykf_server_exception));
            return;
        } else {
            // The busy state is set before sending, so repeat taps do nothing while the login
            // runs. The result arrives as an RxBus event handled in init, and a failed send resets
            // the button.
            setLeadingView();
            Loger.d("客户端登录");
            // The service reads the bundle keys "name", "password", "port", "host" and "url".
            Message msg = Message.obtain(null, M7Constant.HANDLER_LOGIN);
            Bundle data = new Bundle();
            data.putString("name", username);
            data.putString("password", password);
            data.putInt("port", port);
            data.putString("host", host);
            data.putInt("url", urlCode);
            msg.setData(data);
            try {
                messenger.send(msg);
            } catch (RemoteException e) {
                setNoLeadingView();
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbindService throws when the service is not bound, so the exception is caught and
        // dropped to let the rest of the cleanup run.
        try {
            unbindService(conn);
        } catch (Exception e) {
        }
        // Cancelling the subscription stops login events from reaching this screen's views after
        // it is destroyed.
        if (_subscriptions != null) {
            _subscriptions.unsubscribe();
        }
        unbinder.unbind();
    }

    /**
     * Tracks the binding; set only by the connection callbacks below.
     */
    boolean isBound = false;

    /**
     * Wraps the service's binder in a Messenger on connect. login still reads the service's static
     * messenger instead.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBound = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            messenger = new Messenger(service);
            isBound = true;
        }

    };

    /**
     * Stores the fetched profile. It saves the account id, clears local messages and the cache
     * after a version change, and replaces the stored user and roles. For products other than "zj"
     * it also caches permissions, then marks the login, starts the announcement sync and opens the
     * main screen. Nothing happens if the response failed.
     */
    private void processUserInfoData(String response) {
        if (HttpParser.getSucceed(response)) {
            User user = HttpParser.getUserInfo(response);
            SPUtils.getInstance().put("user_accountid", user.account);
            if (AppVersionUtils.isVersionChange()){//如果版本升级，则需要清理本地消息
                MessageDao.getInstance().deleteAllMsgs();
                NewMessageDao.getInstance().deleteAllMsgs();
                MobileApplication.cacheUtil.clear();;
            }
            // Deleting before inserting leaves a single stored user and no roles from an earlier
            // user.
            UserDao.getInstance().deleteUser();
            UserRoleDao.getInstance().deleteUserRole();
            UserDao.getInstance().insertUser(user);

            // When the product is null or "zj", no roles are stored and the cached permissions are
            // left as they were.
            if (user.product != null && !"zj".equals(user.product)) {
                if (user.role != null) {
                    for (String role : user.role) {
                        UserRole userRole = new UserRole();
                        userRole.role = role;
                        userRole.user = user;
                        UserRoleDao.getInstance().insertUserRole(userRole);
                    }
                }

                try {
                    //保存权限
                    MobileApplication.cacheUtil.remove("userLimit");
                    JSONObject obj = new JSONObject(response);
                    JSONArray jsonArray = obj.getJSONObject("Authority").getJSONArray("limit_in");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // The lifetime is 60*60*24*999 = 86,313,600 units.
                        MobileApplication.cacheUtil.put("userLimit", jsonArray.toString(), 60 * 60 * 24 * 999);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs after the user is stored. The announcement sync is started and not awaited
            // before moving on.
            AppVersionUtils.setSpLoginSecced();
            syncSysAnnouncement(user._id);
            startMainActivity();
        }
    }

    /**
     * Reads "nickName" from "UserInfo". optString returns an empty string when the key is absent,
     * and then the earlier saved nickname is kept.
     */
    private void getNickName(String response) {
        //登陆成功之后 解析并将缓存 昵称信息
        if (HttpParser.getSucceed(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject userObject = jsonObject.getJSONObject("UserInfo");
                String nickName = userObject.optString("nickName");
                if (!TextUtils.isEmpty(nickName)) {
                    SPUtils.getInstance().put("user_nickName",nickName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * finish() removes this screen, so Back from the main screen does not return to it.
     */
    private void startMainActivity() {
        Intent intent = new Intent(context, NewMainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 获取系统通知数据
     */
    private void syncSysAnnouncement(String _id) {
        // Both callbacks are empty, so the result and any failure of the sync are ignored.
        HttpManager.getInstance().syncSysAnnouncement(_id, new ResponseListener() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onSuccess(String response) {

            }
        });
    }

    /**
     * Busy state: the login area stops taking taps and the progress bar and "logging in" text
     * appear. The null checks allow calls from async callbacks that arrive after the views were
     * unbound.
     */
    private void setLeadingView() {
        if (mReLogin != null) {
            mReLogin.setClickable(false);
        }
        if (mPvLoging != null) {
            mPvLoging.setVisibility(View.VISIBLE);
        }
        if (mTvLoging != null) {
            mTvLoging.setText(R.string.ykf_logining);
        }
    }

    /**
     * Idle state, the reverse of setLeadingView: taps are accepted, the progress bar is hidden and
     * the text goes back to the login label.
     */
    private void setNoLeadingView() {
        if (mReLogin != null) {
            mReLogin.setClickable(true);
        }
        if (mPvLoging != null) {
            mPvLoging.setVisibility(View.GONE);
        }
        if (mTvLoging != null) {
            mTvLoging.setText(getString(R.string.ykf_login));
        }
    }
}
