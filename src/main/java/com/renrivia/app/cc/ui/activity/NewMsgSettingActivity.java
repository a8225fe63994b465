/*
 * Lets the user turn new-message alerts on or off, along with their sound and vibration, and open
 * the system settings page for this app. initActivity first reads the three flags from the
 * ConfigDao singleton into the switches. It then attaches listeners that set each switch and write
 * the new value back through ConfigDao, so the stored flags and the switches stay in step. The
 * master switch also controls whether the group holding the sound and vibration switches is shown.
 */
package com.renrivia.app.cc.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseActivity;
import com.renrivia.app.cc.db.dao.ConfigDao;
import com.renrivia.app.cc.views.SwitchView;

/**
 * Describe:新消息提醒设置
 */
public class NewMsgSettingActivity extends BaseActivity {
    /**
     * Master switch; its state follows the stored push-open flag, and it drives the visibility of
     * newmsg_setting_ll.
     */
    private SwitchView mewmsg_setting_sv_msg;
    private SwitchView newmsg_setting_sv_voice;
    private SwitchView newmsg_setting_sv_virbate;
    /**
     * Container of the voice and vibrate switches; it is set to GONE while the push-open flag is
     * false.
     */
    private LinearLayout newmsg_setting_ll;
    private RelativeLayout rl_system;
    @Override
    public void initActivity(Bundle savedInstanceState) {
        getToolbar().setTitleName(getString(R.string.ykf_sdk_main_setup));
        mewmsg_setting_sv_msg=findViewById(R.id.mewmsg_setting_sv_msg);
        newmsg_setting_sv_voice=findViewById(R.id.newmsg_setting_sv_voice);
        newmsg_setting_sv_virbate=findViewById(R.id.newmsg_setting_sv_virbate);
        newmsg_setting_ll=findViewById(R.id.newmsg_setting_ll);
        rl_system=findViewById(R.id.rl_system);
        // The voice and vibrate switches are always set from storage. When push is closed, their
        // group is hidden.
        if (ConfigDao.getInstance().getNewmsg_push_open()){
            // The if/else chains below give the same result as passing the stored value straight
            // to setState, as the closed branch does.
            mewmsg_setting_sv_msg.setState(true);
            if (ConfigDao.getInstance().getNewmsg_push_voice()){
                newmsg_setting_sv_voice.setState(true);
            }else {
                newmsg_setting_sv_voice.setState(false);
            }
            if (ConfigDao.getInstance().getNewmsg_push_virbate()){
                newmsg_setting_sv_virbate.setState(true);
            }else {
                newmsg_setting_sv_virbate.setState(false);
            }
        }else {
            mewmsg_setting_sv_msg.setState(false);
            newmsg_setting_sv_voice.setState(ConfigDao.getInstance().getNewmsg_push_voice());
            newmsg_setting_sv_virbate.setState(ConfigDao.getInstance().getNewmsg_push_virbate());
            // Only the closed case sets visibility here; when push is open, the container keeps
            // the visibility given by the layout.
            newmsg_setting_ll.setVisibility(View.GONE);
        }
        // Each callback sets the switch state itself before saving. Turning push off writes only
        // the push-open flag, so the stored voice and vibrate values are kept and reappear when
        // push is turned back on.
        mewmsg_setting_sv_msg.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                mewmsg_setting_sv_msg.setState(true);
                newmsg_setting_ll.setVisibility(View.VISIBLE);
                ConfigDao.getInstance().saveNewmsg_push_open(true);
            }
            @Override
            public void toggleToOff() {
                mewmsg_setting_sv_msg.setState(false);
                newmsg_setting_ll.setVisibility(View.GONE);
                ConfigDao.getInstance().saveNewmsg_push_open(false);
            }
        });
        newmsg_setting_sv_voice.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                newmsg_setting_sv_voice.setState(true);
                ConfigDao.getInstance().saveNewmsg_push_voice(true);
            }
            @Override
            public void toggleToOff() {
                newmsg_setting_sv_voice.setState(false);
                ConfigDao.getInstance().saveNewmsg_push_voice(false);
            }
        });
        newmsg_setting_sv_virbate.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                newmsg_setting_sv_virbate.setState(true);
                ConfigDao.getInstance().saveNewmsg_push_virbate(true);
            }
            @Override
            public void toggleToOff() {
                newmsg_setting_sv_virbate.setState(false);
                ConfigDao.getInstance().saveNewmsg_push_virbate(false);
            }
        });
        // Opens the system application-details screen for this package, addressed by a package:
        // URI; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        rl_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                i.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(i);
            }
        });
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.activity_newmsg_setting;
    }
}
