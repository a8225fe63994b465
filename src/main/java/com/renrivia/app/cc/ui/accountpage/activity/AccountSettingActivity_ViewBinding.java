/*
 * Wires the five settings rows to the activity's click methods by view id, keeping each row view
 * so unbind can detach its listener. Each lookup uses findRequiredView, which throws if the id is
 * missing from the layout. unbind clears the listeners and references and throws if it is called a
 * second time.
 */
package com.renrivia.app.cc.ui.accountpage.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrivia.app.cc.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  /**
   * One field per row, held only so unbind can remove that row's listener.
   */
  private View loginOffView;
  private View newMsgView;
  private View permissionView;
  private View systemPrivacyView;
  private View aboutMeView;

  @UiThread
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    // Searches from the decor view, so the activity's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    // A single local is reused for each lookup; the matching field keeps the reference for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.setting_rl_loginoff, "method 'onClick_loginOff'");
    loginOffView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap runs onClick_loginOff once and opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_loginOff();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_newmsg, "method 'onClick_NewMsg'");
    newMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_NewMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_permission, "method 'onClick_Permission'");
    permissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Permission();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_systemPrivacy, "method 'onClick_SystemPrivacy'");
    systemPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_SystemPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_aboutme, "method 'onClick_AboutMe'");
    aboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_AboutMe();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: non-null means the bindings are live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its captured reference to the activity before the view
    // reference itself is released.
    loginOffView.setOnClickListener(null);
    loginOffView = null;
    newMsgView.setOnClickListener(null);
    newMsgView = null;
    permissionView.setOnClickListener(null);
    permissionView = null;
    systemPrivacyView.setOnClickListener(null);
    systemPrivacyView = null;
    aboutMeView.setOnClickListener(null);
    aboutMeView = null;
  }
}
