/*
 * Lists the app's runtime permissions with a status label per row, and sends the user to the
 * system app-details page to change them. initView finds the six rows and six status labels and
 * registers this activity as the click listener of every row. onClick opens the same settings page
 * whichever row is tapped. checkHasPermission fills five of the labels from checkSelfPermission
 * and runs from initView and again from onResume, so changes made in the settings page show when
 * the user returns. tv_DuanxinStatus is never written here and keeps the text from the layout.
 */
package com.renrivia.app.cc.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseActivity;

/**
 * Description:系统权限设置
 */
public class SystemPrivilegeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Clickable rows; all six share the single onClick below.
     */
    private RelativeLayout rl_xiangce;
    private RelativeLayout rl_xiangji;
    private RelativeLayout rl_tongxunlu;
    private RelativeLayout rl_call;
    private RelativeLayout rl_duanxin;
    private RelativeLayout rl_yinpin;

    private TextView tv_xiangceStatus;
    private TextView tv_xiangjiStatus;
    private TextView tv_tongxunluStatus;
    private TextView tv_CallStatus;
    private TextView tv_YinPinStatus;
    private TextView tv_DuanxinStatus;


    @Override
    public void initActivity(Bundle savedInstanceState) {
        getToolbar().setTitleName("系统权限");
        initView();
    }

    /**
     * Must run before checkHasPermission, which writes into the status TextViews found here.
     */
    private void initView() {
        rl_xiangce = (RelativeLayout) findViewById(R.id.rl_xiangce);
        rl_xiangji = (RelativeLayout) findViewById(R.id.rl_xiangji);
        rl_tongxunlu = (RelativeLayout) findViewById(R.id.rl_tongxunlu);
        rl_call = (RelativeLayout) findViewById(R.id.rl_call);
        rl_duanxin = (RelativeLayout) findViewById(R.id.rl_duanxin);
        rl_yinpin = (RelativeLayout) findViewById(R.id.rl_yinpin);

        tv_xiangceStatus = findViewById(R.id.tv_XiangceStatus);
        tv_tongxunluStatus = findViewById(R.id.tv_TongxunluStatus);
        tv_CallStatus = findViewById(R.id.tv_CallStatus);
        tv_xiangjiStatus = findViewById(R.id.tv_XiangjiStatus);
        tv_YinPinStatus = findViewById(R.id.tv_YinPinStatus);
        tv_DuanxinStatus = findViewById(R.id.tv_DuanxinStatus);

        rl_xiangce.setOnClickListener(this);
        rl_xiangji.setOnClickListener(this);
        rl_tongxunlu.setOnClickListener(this);
        rl_yinpin.setOnClickListener(this);
        rl_duanxin.setOnClickListener(this);
        rl_call.setOnClickListener(this);
        // checkSelfPermission exists only from Android M; on older versions the labels keep their
        // layout text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkHasPermission();
        }
    }

    /**
     * Builds a package: URI for this app and opens its application-details screen in a new task.
     */
    private void openSettingPage() {
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        i.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(i);
    }

    /**
     * Granted rows show "已开启" in gray; the
     * others show "去设置" in blue.
     */
    private void checkHasPermission() {
        // Permission-to-label pairing: CAMERA to tv_xiangjiStatus, RECORD_AUDIO to
        // tv_YinPinStatus, WRITE_EXTERNAL_STORAGE to tv_xiangceStatus, CALL_PHONE to tv_CallStatus
        // and READ_CONTACTS to tv_tongxunluStatus.
        int XiangjiPermission = checkSelfPermission(Manifest.permission.CAMERA);
        int YinpinPermission = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
        int XiangcePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int callPhonePermission = checkSelfPermission(Manifest.permission.CALL_PHONE);
        int TongxunluPermission = checkSelfPermission(Manifest.permission.READ_CONTACTS);
        // Each block compares only with PERMISSION_GRANTED, so any other result counts as not
        // granted.
        if (XiangjiPermission == PackageManager.PERMISSION_GRANTED) {
            tv_xiangjiStatus.setText("已开启");
            tv_xiangjiStatus.setTextColor(getResources().getColor(R.color.gray_set));
        } else {
            tv_xiangjiStatus.setText("去设置");
            tv_xiangjiStatus.setTextColor(getResources().getColor(R.color.blue_set));
        }
        if (YinpinPermission == PackageManager.PERMISSION_GRANTED) {
            tv_YinPinStatus.setText("已开启");
            tv_YinPinStatus.setTextColor(getResources().getColor(R.color.gray_set));
        } else {
            tv_YinPinStatus.setText("去设置");
            tv_YinPinStatus.setTextColor(getResources().getColor(R.color.blue_set));
        }
        if (XiangcePermission == PackageManager.PERMISSION_GRANTED) {
            tv_xiangceStatus.setText("已开启");
            tv_xiangceStatus.setTextColor(getResources().getColor(R.color.gray_set));
        } else {
            tv_xiangceStatus.setText("去设置");
            tv_xiangceStatus.setTextColor(getResources().getColor(R.color.blue_set));
        }
        if (callPhonePermission == PackageManager.PERMISSION_GRANTED) {
            tv_CallStatus.setText("已开启");
            tv_CallStatus.setTextColor(getResources().getColor(R.color.gray_set));
        } else {
            tv_CallStatus.setText("去设置");
            tv_CallStatus.setTextColor(getResources().getColor(R.color.blue_set));
        }
        if (TongxunluPermission == PackageManager.PERMISSION_GRANTED) {
            tv_tongxunluStatus.setText("已开启");
            tv_tongxunluStatus.setTextColor(getResources().getColor(R.color.gray_set));
        } else {
            tv_tongxunluStatus.setText("去设置");
            tv_tongxunluStatus.setTextColor(getResources().getColor(R.color.blue_set));
        }
    }


    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.activity_system_privilege;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not consulted; each row leads to the same page, where the user
        // changes permissions by hand.
        openSettingPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks again each time the screen comes back, for instance from the settings page opened
        // by onClick.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkHasPermission();
        }
    }
}
