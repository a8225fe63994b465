/*
 * Launch screen that picks the server, saves its TCP address and, after a short delay, routes to
 * the main screen or to login. onCreate styles the window and selects the service from the stored
 * request_url value. It writes the resulting host and port into the main_sp preferences, then
 * starts a 500 ms timer whose callback navigates and finishes. The timer's Subscription is kept so
 * onDestroy can cancel navigation that has not yet happened.
 */
package com.renrivia.app.cc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.renrivia.app.cc.app.UrlManager;
import com.renrivia.app.cc.db.dao.InfoDao;
import com.renrivia.app.cc.model.Info;
import com.renrivia.app.cc.utils.AppVersionUtils;
import com.renrivia.app.cc.utils.SPUtils;
import com.renrivia.app.cc.utils.statusbar.StatusBarUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashActivity extends AppCompatActivity {

    private SharedPreferences mSp;
    private SharedPreferences.Editor mEditor;
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(this);
        /**判断刘海屏**/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //延伸到刘海区
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // From Android P, the window may draw into the display cutout along the short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setColor(getWindow(), 0x00000000, true);
        }
        mSp = getSharedPreferences("main_sp", Context.MODE_PRIVATE);
        mEditor = mSp.edit();
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the splash closes at
        // once and skips server setup and routing.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // A stored 0, which is also the default when the key is absent, selects service 0; any
        // other value selects service 1.
        if (SPUtils.getInstance().getInt("request_url", 0) == 0) {
            UrlManager.setService(0);
        } else {
            UrlManager.setService(1);
        }
        // Host and port are read only after setService has run, and apply() writes them
        // asynchronously.
        mEditor.putString("tcp_host", UrlManager.BASE_TCP_HOST);
        mEditor.putInt("tcp_port", UrlManager.BASE_TCP_PORT);
        mEditor.apply();

        // The timer fires once after 500 ms; observeOn moves the callback to the main thread,
        // where it starts the next activity and finishes.
        mSubscription = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Info info = InfoDao.getInstance().getInfo();
                        // The main screen needs the login flag, an unchanged app version and
                        // stored Info; if any of them is missing, the user is sent to login.
                        boolean isLogined = AppVersionUtils.isSpLoginSecceed() && !AppVersionUtils.isVersionChange();
                        if (isLogined && info != null) {
                            Intent intent = new Intent(SplashActivity.this, NewMainActivity.class);
                            startActivity(intent);
                        } else {
                            LoginActivity.startLoginActivity(SplashActivity.this);
                        }
                        // Finishing in either branch keeps the splash out of the back stack.
                        finish();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
