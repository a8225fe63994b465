/*
 * Shows the app's about screen. After the base activity inflates the layout returned by
 * setContentLayout, initActivity sets the toolbar title and fills the version label with the app
 * name, a "v" and the installed version name read from the package manager.
 */
package com.renrivia.app.cc.ui.accountpage.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseSimpleActivity;

/**
 * 关于我们
 */
public class AboutMeActivity extends BaseSimpleActivity
{
    @BindView(R.id.aboutme_tv_version)
    TextView aboutme_tv_version;


    @Override
    public int setContentLayout(Bundle savedInstanceState)
    {
        return R.layout.activity_aboutme;
    }


    @Override
    public void initActivity(Bundle savedInstanceState)
    {
        getToolbar().setTitleName(getString(R.string.titlebar_aboutme));
        // For example, with version name 2.1 the label reads the app name followed by "v2.1"; if
        // the lookup fails it ends in a bare "v".
        String ykfVersion = getString(R.string.app_name) + "v" + getVersion();
        aboutme_tv_version.setText(ykfVersion);
    }


    /**
     * Reads this app's own package info with no extra flags; any exception is printed and turned
     * into an empty string instead of being thrown to the caller.
     */
    public String getVersion()
    {
        try
        {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }

}
