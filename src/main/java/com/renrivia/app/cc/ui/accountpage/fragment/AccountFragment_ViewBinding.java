/*
 * Finds the three profile views of an AccountFragment and attaches click listeners to seven rows,
 * each of which calls the matching fragment method. Each row view is kept in a field so that
 * unbind can later detach its listener. Construction needs the inflated layout as source. unbind
 * may run only once, because a second call throws.
 */
package com.renrivia.app.cc.ui.accountpage.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.views.roundimage.RoundImageView;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the marker that the bindings are already cleared.
   */
  private AccountFragment target;

  private View viewAvatar;

  private View viewSetting;

  private View viewLoginOff;

  private View viewNewMsg;

  private View viewPermission;

  private View viewSystemPrivacy;

  private View viewAboutMe;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error message.
    target.mUIAvatar = Utils.findRequiredViewAsType(source, R.id.account_detail_ri_avatar, "field 'mUIAvatar'", RoundImageView.class);
    target.mUIUsrName = Utils.findRequiredViewAsType(source, R.id.account_detail_tv_name, "field 'mUIUsrName'", TextView.class);
    target.mUIUsrCode = Utils.findRequiredViewAsType(source, R.id.account_detail_tv_code, "field 'mUIUsrCode'", TextView.class);
    // Click rows are only looked up, not cast, because they need nothing beyond
    // setOnClickListener.
    view = Utils.findRequiredView(source, R.id.account_detail_rl_avatar, "method 'onClick_Mine'");
    viewAvatar = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Mine();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_detail_rl_setting, "method 'onClick_Setting'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_loginoff, "method 'onClick_loginOff'");
    viewLoginOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_loginOff();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_newmsg, "method 'onClick_NewMsg'");
    viewNewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_NewMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_permission, "method 'onClick_Permission'");
    viewPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Permission();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_systemPrivacy, "method 'onClick_SystemPrivacy'");
    viewSystemPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_SystemPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_aboutme, "method 'onClick_AboutMe'");
    viewAboutMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_AboutMe();
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // target is cleared before anything else, so a repeated call fails here instead of nulling the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields and the row listeners drops references, so the views can
    // be freed after the fragment's view goes away.
    target.mUIAvatar = null;
    target.mUIUsrName = null;
    target.mUIUsrCode = null;

    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewLoginOff.setOnClickListener(null);
    viewLoginOff = null;
    viewNewMsg.setOnClickListener(null);
    viewNewMsg = null;
    viewPermission.setOnClickListener(null);
    viewPermission = null;
    viewSystemPrivacy.setOnClickListener(null);
    viewSystemPrivacy = null;
    viewAboutMe.setOnClickListener(null);
    viewAboutMe = null;
  }
}
