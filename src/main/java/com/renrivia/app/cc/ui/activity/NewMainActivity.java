/*
 * Hosts the main screen: a non-scrolling pager with chat, customer and account fragments, switched
 * by a bottom navigation bar. In onCreate it binds to the TcpService component, listens on RxBus
 * for kick-out, invitation, session and notification events, and registers a receiver for login
 * and 410/411 broadcasts. It also fetches global settings and loads or refreshes the local caches
 * behind a loading dialog. The "sp_first" flag in the "main_sp" preferences decides between a full
 * first cache load and a later version check. The fields isBound and TcpStatusNone are shared by
 * the lifecycle callbacks and the service connection, so a reconnect event is posted either at
 * once or when the binding completes.
 */
package com.renrivia.app.cc.ui.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renrivia.app.cc.tcp.eventbus.EventBus;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.adapter.MainPageAdapter;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.constant.M7Constant;
import com.renrivia.app.cc.db.dao.MessageDao;
import com.renrivia.app.cc.db.dao.NewMessageDao;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.db.dao.UserRoleDao;
import com.renrivia.app.cc.event.LoginKicked;
import com.renrivia.app.cc.event.LoginKickedBack;
import com.renrivia.app.cc.event.ReceivedNewSession;
import com.renrivia.app.cc.event.UserInfoUpdate;
import com.renrivia.app.cc.event.WebChatInvited;
import com.renrivia.app.cc.event.newNotification;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.listener.OnOnClickListener;
import com.renrivia.app.cc.manager.CacheDownloadManager;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.model.UserRole;
import com.renrivia.app.cc.newtcp.TcpManager;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.tcp.event.TcpBreakEvent;
import com.renrivia.app.cc.tcp.receiver.NetReceiver;
import com.renrivia.app.cc.ui.accountpage.fragment.AccountFragment;
import com.renrivia.app.cc.ui.chatpage.fragment.WebChatFragment;
import com.renrivia.app.cc.ui.customerpage.fragment.CustomerFragment;
import com.renrivia.app.cc.utils.CacheUtils;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.ObservableUtils;
import com.renrivia.app.cc.utils.SPUtils;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.utils.Utils;
import com.renrivia.app.cc.utils.notify.NotifyUtils;
import com.renrivia.app.cc.utils.statusbar.StatusBarUtils;
import com.renrivia.app.cc.widget.NotScrollViewPager;
import com.renrivia.app.cc.widget.bottomnavigation.BottomNavigationBar;
import com.renrivia.app.cc.widget.bottomnavigation.BottomNavigationItem;
import com.renrivia.app.cc.widget.dialog.ChatListLoadingDialog;
import com.renrivia.app.cc.widget.dialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewMainActivity extends AppCompatActivity {

    private BottomNavigationBar bottomNavigationBar;
    private NotScrollViewPager notscrollViewpager;
    private Context mContext;
    /**
     * Holds the RxBus listener and the 30-minute rebind timer, and is unsubscribed in onDestroy.
     * The cache download subscriptions and the role cache subscription are not added to it.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private LoginSuccessReceiver mLoginSuccessReceiver;
    /**
     * Read once when the instance is built, before onCreate. Every request in this class uses
     * user._id, so a user must already be stored by then. Only GetUserInfoResponseHandler replaces
     * it.
     */
    private User user = UserDao.getInstance().getUser();
    /**
     * The "main_sp" file stores the "sp_first" flag, the local cache version strings read by
     * getCacheVersion, and "loginsucced".
     */
    private SharedPreferences mSp;
    /**
     * A single editor shared by firstLoadCache and clearData. Both call commit, so their writes
     * land synchronously.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * One dialog instance serves both the first cache load and a reload triggered by a version
     * change. The error handlers reuse it to show the retry-to-login text.
     */
    private ChatListLoadingDialog loadingDialog;
    /**
     * Created lazily and registered on every onResume by registerNetReceiver. It is unregistered
     * in onDestroy.
     */
    private NetReceiver netWorkStateReceiver;
    /**
     * Set true in onServiceConnected and false in onServiceDisconnected. onResume and onPause use
     * it to choose between posting TcpBreakEvent directly and deferring it through TcpStatusNone.
     */
    private boolean isBound;
    /**
     * Written only by onResume and onPause when not bound. onServiceConnected resets it to false,
     * whether or not it posted.
     */
    private boolean TcpStatusNone; //为true时，服务连接成功后发送TcpBreakEvent触发断线重连
    /**
     * This same instance is passed to every bindService call and to unbindService in onDestroy.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Loger.d("===onServiceDisconnected===");
            // Rebinds before clearing the flag. isBound then stays false until onServiceConnected
            // runs again, so lifecycle checks in between defer their reconnect through
            // TcpStatusNone.
            bindService();//服务被杀又重新启动
            isBound = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isBound = true;
            // Posts at most one TcpBreakEvent per connection, through the tcp EventBus rather than
            // RxBus. The post answers a request that a lifecycle callback recorded while unbound.
            if (TcpStatusNone) {
                EventBus.getDefault().post(new TcpBreakEvent());
            }
            TcpStatusNone = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity);
        StatusBarUtils.setColor(NewMainActivity.this, getResources().getColor(R.color.white));
        mContext = NewMainActivity.this;
        // mSp, mEditor and loadingDialog must be assigned before firstLoadCache and
        // getCacheVersion, which read them. initViews must run before any code touches the pager
        // or the bar.
        mSp = getSharedPreferences("main_sp", MODE_PRIVATE);
        mEditor = mSp.edit();
        loadingDialog = new ChatListLoadingDialog();
        initViews();
        bindService();
        addRxBusListener();
        saveLoginState();
        getGlobleSet();
        // On a first launch this shows the dialog and starts the full load. The callback that
        // clears "sp_first" is delivered later through observeOn(mainThread), so getCacheVersion
        // on the next line still sees true and returns.
        firstLoadCache();
        getCacheVersion();
        // Warms the role cache for the current user. The emitted value is ignored and errors are
        // only printed.
        ObservableUtils.getRoleCacheObservable(user._id).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        // Registered with RECEIVER_NOT_EXPORTED, so broadcasts from other apps do not reach it. It
        // is unregistered in onDestroy.
        initLoginSuccessReceiver();

        // interval emits first after 30 minutes, not at subscription, so the bind in onCreate
        // covers startup. This subscription is added to mCompositeSubscription.
        mCompositeSubscription.add(Observable.interval(30, TimeUnit.MINUTES).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                Loger.d("30分钟一次启动service");
                // Each tick rebinds with the same connection object. The timer runs on the main
                // thread until onDestroy unsubscribes it.
                bindService();
            }
        }));
    }

    /**
     * The explicit component and the "TcpAction" action pick the service. Binding goes through the
     * application context, so the unbind in onDestroy must use the same context. BIND_AUTO_CREATE
     * creates the service if it is not running.
     */
    private void bindService() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.renrivia.app.cc", "com.renrivia.app.cc.newtcp.TcpService"));
        intent.setAction("TcpAction");
        getApplicationContext().bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initViews();
        getGlobleSet();
    }

    /**
     * Writes to a separate "imservice_sp_04" file with apply, so the write is asynchronous. This
     * is a different file and key from the "loginsucced" value that clearData resets.
     */
    private void saveLoginState() {
        SharedPreferences sharedPreferences = getSharedPreferences("imservice_sp_04", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("imservice_loginsucced", true);
        editor.apply();
    }

    private void addRxBusListener() {
        // Each event is matched by instanceof in order, and any other type is ignored.
        // UserInfoUpdate is matched first only so it falls into the empty branch.
        mCompositeSubscription.add(RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof UserInfoUpdate) {
                    // 不做处理
                } else if (o instanceof newNotification) {
                    NotifyUtils.showNoticeNotify(mContext);
                } else if (o instanceof LoginKicked) {
                    // NEW_TASK is set because mContext is used to launch from a bus callback. This
                    // activity itself is not finished here.
                    Intent intent = new Intent(mContext, KickedActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (o instanceof LoginKickedBack) {
                    // Closes this screen. This is the only event that ends it directly.
                    finish();
                } else if (o instanceof WebChatInvited) {
                    // Copies the five invitation fields into extras whose keys match the field
                    // names. The receiving activity reads them by those keys.
                    WebChatInvited invitedEvent = (WebChatInvited) o;
                    Intent intent = new Intent(mContext, WebChatInvitedActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", invitedEvent.id);
                    intent.putExtra("userName", invitedEvent.userName);
                    intent.putExtra("userId", invitedEvent.userId);
                    intent.putExtra("toPeer", invitedEvent.toPeer);
                    intent.putExtra("sid", invitedEvent.sid);
                    startActivity(intent);
                } else if (o instanceof ReceivedNewSession) {
                    ToastUtils.showShort(getString(R.string.ykf_sdk_main_recived_chat));
                }
            }
        }));
    }

    private void initLoginSuccessReceiver() {
        mLoginSuccessReceiver = new LoginSuccessReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.m7.action.loginsuccess");
        mFilter.addAction("com.m7.action.410");
        mFilter.addAction("com.m7.action.411");
        mFilter.addAction("customer_plan");
        mFilter.addAction("leakAssignMsg");
        // One receiver handles all five actions, but onReceive only branches on loginsuccess, 410
        // and 411.
        ContextCompat.registerReceiver(this, mLoginSuccessReceiver, mFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void getGlobleSet() {
        // On a failed request it only logs. On success it checks the server's succeed flag before
        // reading the "data" object.
        HttpManager.getInstance().getGlobleSet(user._id, new ResponseListener() {
            @Override
            public void onFailed() {
                Loger.d("获取全局配置数据失败");
            }

            @Override
            public void onSuccess(String response) {
                if (HttpParser.getSucceed(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                        // Each key is copied only when present, so a missing field keeps the value
                        // stored earlier in SPUtils under its lower-case key.
                        if (jsonObject.has("fastOffName")) {
                            SPUtils.getInstance().put("fastoffname", jsonObject.getString("fastOffName"));
                        }
                        if (jsonObject.has("fastOff")) {
                            SPUtils.getInstance().put("fastoff", jsonObject.getString("fastOff"));
                        }
                        if (jsonObject.has("backgroundColor")) {
                            String value = jsonObject.getString("backgroundColor");
                            // An empty backgroundColor is ignored, so the static KEYWORD_COLOR
                            // keeps its previous value instead of being blanked.
                            if (value != null && !"".equals(value)) {
                                M7Constant.KEYWORD_COLOR = value;
                            }
                        }
                    } catch (JSONException e) {
                        // A parse error stops the remaining keys, but any put already done stays
                        // stored.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initViews() {
        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        notscrollViewpager = (NotScrollViewPager) findViewById(R.id.notscroll_viewpager);
        // A new adapter with new fragments is created on every call, including each onNewIntent.
        MainPageAdapter mainPageAdapter = new MainPageAdapter(getSupportFragmentManager(), initFragment());
        notscrollViewpager.setAdapter(mainPageAdapter);
        // With three pages, a limit of 3 covers every page, so no fragment is torn down when
        // switching tabs.
        notscrollViewpager.setOffscreenPageLimit(3);
        // Clears the bar first so a repeated call from onNewIntent does not append a second set of
        // three tabs.
        bottomNavigationBar.clearAll();
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.main_tab_chat_normal, R.string.ykf_sdk_main_tab_webchat));
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.main_tab_customer_normal, R.string.new_main_tab_customer));
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.main_tab_account_normal, R.string.main_tab_account));
        // The selected position must be set before initialise to take effect for the initial
        // state.
        bottomNavigationBar.setFirstSelectedPosition(0);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomNavigationBar.initialise();
        // Tab positions map directly to pager indices. The order of addItem here must match the
        // fragment order in initFragment.
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Passing false switches pages without a scroll animation.
                notscrollViewpager.setCurrentItem(position, false);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    /**
     * Fixed order: chat at 0, customer at 1, account at 2, matching the tabs added in initViews.
     */
    private List<Fragment> initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        WebChatFragment webChatFragment = new WebChatFragment();
        CustomerFragment customerFragment = new CustomerFragment();
        AccountFragment accountFragment = new AccountFragment();
        fragments.add(webChatFragment);
        fragments.add(customerFragment);
        fragments.add(accountFragment);
        return fragments;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbind also before a connection was made; any exception from unbindService is only logged
        // so the rest of onDestroy still runs.
        try {
            getApplicationContext().unbindService(conn);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stops the RxBus listener and the 30-minute rebind timer, so neither can run against a
        // destroyed activity.
        mCompositeSubscription.unsubscribe();
        // Pairs with the registration in initLoginSuccessReceiver.
        unregisterReceiver(mLoginSuccessReceiver);
        unregisterReceiver(netWorkStateReceiver);// 注销网络状态监听广播
    }

    /**
     * The back key sends the task to the background instead of finishing. The activity, its
     * binding and its receivers stay alive. With false, the move applies only when this activity
     * is the root of its task.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * An inner class that reads the outer user, mContext and clearData. It is registered only for
     * the lifetime of this activity.
     */
    class LoginSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.m7.action.loginsuccess".equals(action)) {
                // A login-success broadcast triggers the announcement sync for the current user
                // id.
                syncSysAnnouncement(user._id);
            } else if ("com.m7.action.410".equals(action)) {
                // The 410 case shows the "msg_410" text in a dialog that cannot be dismissed by
                // touching outside. Both buttons only dismiss it, and the session continues.
                final String message = intent.getStringExtra("msg_410");
                final MaterialDialog mMaterialDialog = new MaterialDialog(mContext);
                mMaterialDialog.setTitle(getString(R.string.ykf_sdk_main_warm_prompt))
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.ykf_sdk_main_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                            }
                        }).setNegativeButton(getString(R.string.ykf_sdk_main_cancle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                })
                        .setCanceledOnTouchOutside(false)
                        .show();
            } else if ("com.m7.action.411".equals(action)) {
                // In the 411 case both buttons end the session: they wipe local data, open
                // LoginActivity and finish this screen. Touching outside does not dismiss the
                // dialog.
                final String message = intent.getStringExtra("msg_411");
                final MaterialDialog mMaterialDialog = new MaterialDialog(mContext);
                mMaterialDialog.setTitle(getString(R.string.ykf_sdk_main_warm_prompt))
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.ykf_sdk_main_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                                // Data is cleared before LoginActivity starts, so the login screen
                                // does not see the old user or messages.
                                clearData();
                                Intent i = new Intent(mContext, LoginActivity.class);
                                startActivity(i);
                                finish();
                            }
                        }).setNegativeButton(getString(R.string.ykf_sdk_main_cancle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        clearData();
                        Intent i = new Intent(mContext, LoginActivity.class);
                        startActivity(i);
                        finish();
                    }
                })
                        .setCanceledOnTouchOutside(false)
                        .show();
            }
        }
    }

    private void getCacheVersion() {
        // Skipped without a network. It also returns on a first launch, when "sp_first" is still
        // true (the default), because firstLoadCache handles that case.
        if (!Utils.isNetWorkConnected(MobileApplication.getInstance())) return;
        if (mSp.getBoolean("sp_first", true)) {
            return;
        }
                        HttpManager.getInstance().getCacheVersion(user._id)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(new Action1<String>() {
                                    @Override
                                    public void call(String s) {
                                        try {
                                            JSONObject allCacheObject = new JSONObject(s);
                                            // getBoolean throws if "Succeed" is missing. The outer
                                            // catch absorbs that and skips the reload.
                                            if (allCacheObject.getBoolean("Succeed")) {
                                                JSONObject cacheObject = allCacheObject.getJSONObject("data");
                                                // optString yields an empty string for a missing
                                                // field, so an absent server version reaches
                                                // checkVersionAndCache as "".
                                                String serverAgentVersion = cacheObject.optString("agentVersion");
                                                String serverQueueVersion = cacheObject.optString("queueVersion");
                                                String serverOptionVersion = cacheObject.optString("optionVersion");
                                                // The business version is read on both sides and
                                                // discarded, so it never takes part in the
                                                // comparison.
                                                cacheObject.optString("businessVersion");
                                                String serverDeptVersion = cacheObject.optString("depVersion");
                                                String serverCustTmplsVersion = cacheObject.optString("custTmplsVersion");

                                                // Local versions come from "main_sp". The department
                                                // entry is stored under "deptVersion", while the
                                                // server field is "depVersion". Nothing in this
                                                // class writes these keys.
                                                String agentVersion = mSp.getString("agentVersion", "");
                                                String queueVersion = mSp.getString("queueVersion", "");
                                                String optionVersion = mSp.getString("optionVersion", "");
                                                mSp.getString("businessVersion", "");
                                                String deptVersion = mSp.getString("deptVersion", "");
                                                String custTmplsVersion = mSp.getString("custTmplsVersion", "");

                                                // Each call gets the server version, the local
                                                // version and whether that cache file exists. The ||
                                                // short-circuits, so if agent returns true and queue
                                                // returns false, option, dept and cust are never
                                                // checked and the full reload starts.
                                                if (!CacheDownloadManager.getInstance().checkVersionAndCache(serverAgentVersion, agentVersion
                                                        , CacheDownloadManager.getInstance().judgeCacheExist("cache_maagent"))
                                                        || !CacheDownloadManager.getInstance().checkVersionAndCache(serverQueueVersion, queueVersion
                                                        , CacheDownloadManager.getInstance().judgeCacheExist("cache_maqueue"))
                                                        || !CacheDownloadManager.getInstance().checkVersionAndCache(serverOptionVersion, optionVersion
                                                        , CacheDownloadManager.getInstance().judgeCacheExist("cache_option"))
                                                        || !CacheDownloadManager.getInstance().checkVersionAndCache(serverDeptVersion, deptVersion
                                                        , CacheDownloadManager.getInstance().judgeCacheExist("cache_dept"))
                                                        || !CacheDownloadManager.getInstance().checkVersionAndCache(serverCustTmplsVersion, custTmplsVersion
                                                        , CacheDownloadManager.getInstance().judgeCacheExist("cache_cust"))
                                                        ) {
                                                    //只要有一个版本更新或缓存缺失 重新下载本地缓存
                                                    loadingDialog.show(getSupportFragmentManager(), "");
                                                    // Runs the same reload as the first launch but
                                                    // leaves "sp_first" unchanged. The first emission
                                                    // unsubscribes the download manager and closes the
                                                    // dialog.
                                                    CacheDownloadManager.getInstance().judgeCacheVersion().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<String>() {
                                                        @Override
                                                        public void call(String s) {
                                                            CacheDownloadManager.getInstance().unSubscribe();
                                                            loadingDialog.dismiss();
                                                        }
                                                    }).subscribe(new rx.Subscriber<String>() {
                                                                @Override
                                                                public void onCompleted() {

                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    Loger.d("onError=======");
                                                                    // A reload failure turns the dialog into an error
                                                                    // prompt. Its click sends the user to LoginActivity
                                                                    // and closes this screen.
                                                                    loadingDialog.setErrorText(NewMainActivity.this, new OnOnClickListener() {
                                                                        @Override
                                                                        public void click() {
                                                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                                                            startActivity(intent);
                                                                            finish();
                                                                        }
                                                                    });
                                                                }

                                                                @Override
                                                                public void onNext(String s) {

                                                                }
                                                            });
                                                }
                                            }

                                        } catch (Exception e) {
                                            // Any exception while parsing or comparing is printed
                                            // and swallowed, so the outer stream still completes
                                            // normally.
                                            e.printStackTrace();
                                        }
                                    }
                                }).subscribe(new rx.Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error prompt is shown only if the dialog is currently added.
                                // A failed version request with no reload in progress is dropped
                                // silently.
                                if (loadingDialog != null && loadingDialog.isAdded()) {
                                    loadingDialog.setErrorText(NewMainActivity.this, new OnOnClickListener() {
                                        @Override
                                        public void click() {
                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onNext(String s) {

                            }
                        });
                    }

    /**
     * 同步系统公告
     *
     * @param userId
     */
    private void syncSysAnnouncement(String userId) {
        // Both callbacks are empty, so the response is discarded and failures go unreported.
        HttpManager.getInstance().syncSysAnnouncement(userId, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void firstLoadCache() {
        // Runs only while "sp_first" is true, which holds on a new install and after any earlier
        // failed first load.
        if (!mSp.getBoolean("sp_first", true)) {
            return;
        }
                        // The dialog is shown before the request starts and is dismissed only on
                        // the first emission. On an error it switches to the error prompt instead.
                        loadingDialog.show(getSupportFragmentManager(), "");
                        CacheDownloadManager.getInstance().judgeCacheVersion()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(new Action1<String>() {
                                    @Override
                                    public void call(String s) {
                                        CacheDownloadManager.getInstance().unSubscribe();
                                        loadingDialog.dismiss();
                                        // commit writes synchronously, so the next onCreate goes
                                        // through getCacheVersion. On an error the flag stays true
                                        // and the full load repeats next launch.
                                        mEditor.putBoolean("sp_first", false);
                                        mEditor.commit();
                                    }
                                }).subscribe(new rx.Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Loger.d("onError=======");
                                        // The user's only way out of a failed first load is back
                                        // to LoginActivity.
                                        loadingDialog.setErrorText(NewMainActivity.this, new OnOnClickListener() {
                                            @Override
                                            public void click() {
                                                Intent intent = new Intent(mContext, LoginActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onNext(String s) {
                                    }
                                });
                    }

    private void clearData() {
        // Only "loginsucced" in "main_sp" is reset. "sp_first" is kept, so the next login after
        // this does not repeat the first full load.
        mEditor.putBoolean("loginsucced", false);
        mEditor.commit();
        //清空数据库数据
        MessageDao.getInstance().deleteAllMsgs();
        // Both message tables are emptied along with the user, roles and cache, leaving no data
        // from the previous account.
        NewMessageDao.getInstance().deleteAllMsgs();
        UserDao.getInstance().deleteUser();
        UserRoleDao.getInstance().deleteUserRole();
        CacheUtils.getInstance(this).clear();
    }

    /**
     * On a successful user-info response it replaces the in-memory user and rewrites the stored
     * copy.
     */
    class GetUserInfoResponseHandler implements ResponseListener {
        @Override
        public void onSuccess(String response) {
            if (HttpParser.getSucceed(response)) {
                user = HttpParser.getUserInfo(response);
                // Old rows are deleted before the insert, so at most one user and that user's
                // roles remain stored.
                UserDao.getInstance().deleteUser();
                UserRoleDao.getInstance().deleteUserRole();
                UserDao.getInstance().insertUser(user);
                List<String> role = user.role;
                // A null role list leaves the role table empty. Otherwise one UserRole row is
                // inserted per role string, so two roles give two rows that both point to this
                // user.
                if (role != null) {
                    for (String roles : role) {
                        UserRole userRole = new UserRole();
                        userRole.role = roles;
                        userRole.user = user;
                        UserRoleDao.getInstance().insertUserRole(userRole);
                    }
                }
            }
        }

        @Override
        public void onFailed() {
        }
    }

    private void registerNetReceiver() {
        // The receiver instance is reused across resumes. Only the filter is rebuilt on each call.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkStateReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerNetReceiver();
        // Only when the network is up; a BREAK or NONE state posts a reconnect event at once when
        // already bound, otherwise sets the flag so the coming connection posts one.
        if (Utils.isNetWorkConnected(MobileApplication.getInstance())) {
            TcpManager.TcpStatus tcpStatus = TcpManager.getInstance(MobileApplication.getInstance()).getTcpStatus();
            //onresume时候如果断线或者none状态，启动服务，开始tcp
            if (TcpManager.TcpStatus.BREAK.equals(tcpStatus) || TcpManager.TcpStatus.NONE.equals(tcpStatus)) {
                if (isBound) {
                    EventBus.getDefault().post(new TcpBreakEvent());
                } else {
                    TcpStatusNone = true;
                }
                // Rebinds in both branches. If the service had been lost, a deferred event still
                // gets posted once the connection returns.
                bindService();
            }
        }
    }

    @Override
    protected void onPause() {
        // Repeats the onResume reconnect check before pausing. A connection lost while the screen
        // was visible is restarted as the app leaves the foreground.
        if (Utils.isNetWorkConnected(MobileApplication.getInstance())) {
            TcpManager.TcpStatus tcpStatus = TcpManager.getInstance(MobileApplication.getInstance()).getTcpStatus();
            //如果断线了或者none状态，启动service
            if (TcpManager.TcpStatus.BREAK.equals(tcpStatus) || TcpManager.TcpStatus.NONE.equals(tcpStatus)) {
                if (isBound) {
                    EventBus.getDefault().post(new TcpBreakEvent());
                } else {
                    TcpStatusNone = true;
                }
                bindService();
            }
        }
        // Called after the reconnect check, so super.onPause runs last.
        super.onPause();
    }
}
