/*
 * Runs the settings screen: it binds to TcpService on start and unbinds on destroy, keeping the
 * service's Messenger once connected. The rows open the message, permission, privacy and about
 * screens, while the sign-out row asks for confirmation and then sends a logout request carrying
 * the stored connection id. On a successful reply, or a failure message saying the connection is
 * not found, clearData blanks cached versions, tells the service to log off if connected, clears
 * user data and caches, and opens the login screen. Other failures only show a toast.
 */
package com.renrivia.app.cc.ui.accountpage.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseSimpleActivity;
import com.renrivia.app.cc.constant.M7Constant;
import com.renrivia.app.cc.db.dao.InfoDao;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.newtcp.TcpService;
import com.renrivia.app.cc.ui.activity.LoginActivity;
import com.renrivia.app.cc.ui.activity.NewMsgSettingActivity;
import com.renrivia.app.cc.ui.activity.PermissionActivity;
import com.renrivia.app.cc.ui.activity.SystemPrivilegeActivity;
import com.renrivia.app.cc.utils.AppUtil;
import com.renrivia.app.cc.utils.CustCacheUtils;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 应用设置界面
 */
public class AccountSettingActivity extends BaseSimpleActivity
{

    @Override
    public int setContentLayout(Bundle savedInstanceState)
    {
        return R.layout.account_activity_setting;
    }


    @Override
    public void initActivity(Bundle savedInstanceState)
    {
        getToolbar().setTitleName(getString(R.string.titlebar_setting));
        // BIND_AUTO_CREATE starts the service if needed; the connection arrives later through
        // conn, so messenger stays null until onServiceConnected runs.
        bindService(new Intent(this, TcpService.class), conn, Context.BIND_AUTO_CREATE);
    }

    @OnClick(R.id.setting_rl_loginoff)
    public void onClick_loginOff()
    {
        // The negative button only closes the dialog; only the positive button calls loginOff, so
        // nothing is sent until the user confirms.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.ykf_dialog_tips))
                .setMessage(R.string.ykf_sure_loginoff)
                .setNegativeButton(getString(R.string.ykf_dialog_cancle), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                    }
                })
                .setPositiveButton(getString(R.string.ykf_dialog_confirm), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        loginOff();
                    }
                }).create();
        dialog.show();
        // Resizes after show() so the new attributes apply to the window the dialog has created.
        Window window = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is 95% of the display width, e.g. a 1080-pixel-wide display gives (int)(1080 *
        // 0.95) = 1026.
        p.width = (int) (d.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
    }

    @OnClick(R.id.setting_rl_newmsg)
    public void onClick_NewMsg()
    {
        startTarget(NewMsgSettingActivity.class);
    }


    @OnClick(R.id.setting_rl_permission)
    public void onClick_Permission()
    {
        startTarget(PermissionActivity.class);
    }

    @OnClick(R.id.rl_systemPrivacy)
    public void onClick_SystemPrivacy()
    {
        startTarget(SystemPrivilegeActivity.class);
    }

    @OnClick(R.id.setting_rl_aboutme)
    public void onClick_AboutMe()
    {
        startTarget(AboutMeActivity.class);
    }


    /**
     * Blanks each stored version string in the private main_sp preferences rather than removing
     * the keys, then empties the customer cache held by CustCacheUtils.
     */
    private void clean_SP_CacheBean()
    {
        SharedPreferences mShare = getSharedPreferences("main_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mShare.edit();
        mEditor.putString("agentVersion", "");
        mEditor.putString("queueVersion", "");
        mEditor.putString("optionVersion", "");
        mEditor.putString("businessVersion", "");
        mEditor.putString("deptVersion", "");
        mEditor.putString("custTmplsVersion", "");
        // commit() writes synchronously, so the blanked values are stored before the caller goes
        // on.
        mEditor.commit();
        CustCacheUtils.getInstance().cleanCustCache();
    }


    /**
     * 退出帐号
     */
    private void loginOff()
    {
        // No local data is cleared here; that happens only after the server answers, in
        // loginOffResponseHandler.
        HttpManager.getInstance().loginOff(InfoDao.getInstance().getConnectionId(), new loginOffResponseHandler());
    }

    /**
     * Order: preferences and customer cache first, then the service is told to log off, then user
     * data and caches are cleared, with the preferences blanked again after clearUserData, and
     * finally the login screen is started.
     */
    void clearData()
    {
        clean_SP_CacheBean();//清除缓存
        Message msg = Message.obtain(null, M7Constant.HANDLER_LOGINOFF);
        try
        {
            // messenger is null until the service connection completes; in that case the log-off
            // message is skipped and the local clearing still runs.
            if (messenger != null)
            {
                messenger.send(msg);
            }
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }

        AppUtil.clearUserData(this);
        clean_SP_CacheBean();
        AppUtil.clearCache();
        startTarget(LoginActivity.class);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the binding made in initActivity, using the same conn object.
        unbindService(conn);
    }


    /**
     * Receives the logout reply and either calls clearData or shows a toast, depending on the
     * outcome.
     */
    class loginOffResponseHandler implements ResponseListener
    {
        @Override
        public void onFailed()
        {
            ToastUtils.showShort(getString(R.string.ykf_loginoff_fail));
        }

        @Override
        public void onSuccess(String responseString)
        {
            // HttpParser decides success from the body; anything else falls to the Message field
            // check below.
            if (HttpParser.getSucceed(responseString))//退出登录成功
            {
                clearData();
            } else //服务器返回失败，
            {
                try
                {
                    JSONObject json = new JSONObject(responseString);
                    if (json.has("Message"))
                    {
                        String message = json.getString("Message");
                        // These two Message values mean the server no longer knows this
                        // connection, so local data is cleared just as on success; any other
                        // message shows the logout-failed toast.
                        if ("404".equals(message) || "ConnectionId not found!".equals(message))
                        {
                            clearData();
                        }else
                        {
                            ToastUtils.showShort(getString(R.string.ykf_loginoff_fail));
                        }
                    }else
                    {
                        // A body without Message, or one that cannot be parsed as JSON (caught
                        // below), gives the try-later toast and keeps the user signed in.
                        ToastUtils.showShort(getString(R.string.ykf_try_later));
                    }

                } catch (Exception e)
                {
                    ToastUtils.showShort(getString(R.string.ykf_try_later));
                    e.printStackTrace();
                }
            }
        }
    }


    //**************************************************service 连接相关函数************************************************

    private Messenger messenger = null;
    private ServiceConnection conn = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service)
        {
            // Wraps the binder so clearData can send M7Constant.HANDLER_LOGINOFF to the service.
            messenger = new Messenger(service);
            Loger.d("bind imservice success");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName)
        {

        }
    };
}
