/*
 * Shows the signed-in user's display name and extension on the account tab, and opens a matching
 * screen for each tapped row. On creation the fragment binds to TcpService and keeps a Messenger
 * once the connection arrives. It re-reads the user fields in both initFragment and onResume.
 * Logging off first asks for confirmation, then sends the HTTP logoff with the stored connection
 * id. On success or failure alike, clearData wipes stored versions and caches, messages the
 * service and swaps this screen for the login screen. onDestroy unbinds the service and drops the
 * Messenger.
 */
package com.renrivia.app.cc.ui.accountpage.fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseSimpleFragment;
import com.renrivia.app.cc.constant.M7Constant;
import com.renrivia.app.cc.db.dao.InfoDao;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.newtcp.TcpService;
import com.renrivia.app.cc.ui.accountpage.activity.AboutMeActivity;
import com.renrivia.app.cc.ui.accountpage.activity.AccountSettingActivity;
import com.renrivia.app.cc.ui.accountpage.activity.MeActivity;
import com.renrivia.app.cc.ui.activity.LoginActivity;
import com.renrivia.app.cc.ui.activity.NewMsgSettingActivity;
import com.renrivia.app.cc.ui.activity.PermissionActivity;
import com.renrivia.app.cc.ui.activity.SystemPrivilegeActivity;
import com.renrivia.app.cc.utils.AppUtil;
import com.renrivia.app.cc.utils.CustCacheUtils;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.views.roundimage.RoundImageView;

public class AccountFragment extends BaseSimpleFragment {

    @BindView(R.id.account_detail_ri_avatar)
    RoundImageView mUIAvatar;
    @BindView(R.id.account_detail_tv_name)
    TextView mUIUsrName;
    @BindView(R.id.account_detail_tv_code)
    TextView mUIUsrCode;

    /**
     * Most recent user read from UserDao, replaced on every setUserInfo call.
     */
    private User user = null;
    /**
     * Set only in onServiceConnected and cleared in onDestroy, so it is null until the
     * asynchronous bind completes; clearData checks for that before sending.
     */
    private Messenger messenger;

    @Override
    public View setContentLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_fragment, container, false);
    }

    @Override
    public void initFragment(Bundle saveInstance) {
        // BIND_AUTO_CREATE starts the service if needed; the Messenger only becomes usable later,
        // when onServiceConnected runs.
        getActivity().bindService(new Intent(getActivity(), TcpService.class), conn, Context.BIND_AUTO_CREATE);

        // Account is a top-level tab, so the back button is hidden.
        getToolbar().setTitleName(getString(R.string.main_tab_account)).setBackBtnVisibility(View.GONE);
        setUserInfo();
    }

    /**
     * onServiceDisconnected leaves messenger untouched, so a stale Messenger may remain until
     * onDestroy.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            messenger = new Messenger(service);
            Loger.d("bind imservice success");
        }
    };

    /**
     * Reads the user from the DAO on each call and passes both values through NullUtil.checkNull
     * before they reach the text views.
     */
    private void setUserInfo() {
        user = UserDao.getInstance().getUser();
        mUIUsrName.setText(NullUtil.checkNull(user.displayName));
        mUIUsrCode.setText(NullUtil.checkNull(user.exten));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on resume makes changes made on other screens show when the user comes back.
        setUserInfo();
    }

    @OnClick(R.id.account_detail_rl_avatar)
    public void onClick_Mine() {
        startTarget(MeActivity.class);
    }

    @OnClick(R.id.account_detail_rl_setting)
    public void onClick_Setting() {
        startTarget(AccountSettingActivity.class);
    }

    @OnClick(R.id.setting_rl_loginoff)
    public void onClick_loginOff() {
        // The cancel button only dismisses the dialog; only confirm starts the logoff request.
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.ykf_dialog_tips))
                .setMessage(R.string.ykf_sure_loginoff)
                .setNegativeButton(getString(R.string.ykf_dialog_cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(getString(R.string.ykf_dialog_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loginOff();
                    }
                })
                .create();
        dialog.show();

        // Resizes the shown dialog to 95% of the display width and centres it; for example, a
        // 1080-pixel-wide display gives (int)(1080 × 0.95) = 1026 pixels.
        Window dialogWindow = dialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

    @OnClick(R.id.setting_rl_newmsg)
    public void onClick_NewMsg() {
        startTarget(NewMsgSettingActivity.class);
    }

    @OnClick(R.id.setting_rl_permission)
    public void onClick_Permission() {
        startTarget(PermissionActivity.class);
    }

    @OnClick(R.id.rl_systemPrivacy)
    public void onClick_SystemPrivacy() {
        startTarget(SystemPrivilegeActivity.class);
    }

    @OnClick(R.id.setting_rl_aboutme)
    public void onClick_AboutMe() {
        startTarget(AboutMeActivity.class);
    }


    /**
     * Resets six version keys in the "main_sp" preferences to empty strings, then empties the
     * CustCacheUtils customer cache; commit() writes synchronously before returning.
     */
    private void clean_SP_CacheBean() {
        //清除sp数据
        SharedPreferences.Editor editor = getContext().getSharedPreferences("main_sp",Context.MODE_PRIVATE).edit();
        editor.putString("agentVersion","");
        editor.putString("queueVersion","");
        editor.putString("optionVersion","");
        editor.putString("businessVersion","");
        editor.putString("deptVersion","");
        editor.putString("custTmplsVersion","");
        editor.commit();

        //清除缓存数据
        CustCacheUtils.getInstance().cleanCustCache();
    }



    /**
     * Both callbacks run clearData, so the local logout goes ahead even when the server request
     * fails.
     */
    class loginOffResponseHandler implements ResponseListener {
        @Override
        public void onSuccess(String content) {
            clearData();
        }

        @Override
        public void onFailed() {
            clearData();
        }
    }

    /**
     * Order of steps: clear preferences, send HANDLER_LOGINOFF to the service, clear user data and
     * caches, then open LoginActivity and finish the host activity so Back cannot return to this
     * account screen.
     */
    void clearData() {
        //清除sp中的数据
        clean_SP_CacheBean();

        // notify the bound TCP service of the logout
        Message logoutMsg = Message.obtain(null, M7Constant.HANDLER_LOGINOFF);
        // A RemoteException from the service is only printed, and the local cleanup below still
        // runs.
        try {
            if(messenger!=null) {
                messenger.send(logoutMsg);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        AppUtil.clearUserData(getContext());
        clean_SP_CacheBean();
        AppUtil.clearCache();
        startTarget(LoginActivity.class);
        getActivity().finish();
    }

    private void loginOff() {
        // Passes the connection id held by InfoDao; the handler's callbacks then drive clearData.
        HttpManager.getInstance().loginOff(InfoDao.getInstance().getConnectionId(), new loginOffResponseHandler());
    }

    @Override
    public void onDestroy() {
        // Undoes the bind made in initFragment and nulls messenger before the superclass teardown.
        getActivity().unbindService(conn);
        messenger = null;
        super.onDestroy();
    }
}
