/*
 * Wires LoginActivity to its layout. The constructor looks up each view and assigns it to the
 * activity's field. For the clickable views, it also attaches a listener that forwards to
 * onViewClicked and keeps the view in its own field. unbind reverses this by nulling the
 * activity's fields and detaching the listeners, and it may run only once per binding.
 */
package com.renrivia.app.cc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrivia.app.cc.R;

/**
 * Binds LoginActivity's fields to the views of user_login_activity and routes the seven clickable
 * views to onViewClicked. Every lookup is required, so a missing id or a view of another type
 * fails at bind time.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding already released.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewClearAccount;

  private View viewClearPass;

  private View viewClearCheckCode;

  private View viewLogin;

  private View viewCodeTipInfo;

  /**
   * The login_privacy row that holds tv_privacy.
   */
  private View viewPrivacyRow;

  private View viewPrivacy;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, the whole window is searched, so the content view must already be
    // set when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the exception thrown when the id is missing or the view has
    // another type.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    // Found as a plain View first, so the same object can be cast for the field and kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_account, "field 'ivClearAccount' and method 'onViewClicked'");
    target.ivClearAccount = Utils.castView(view, R.id.iv_clear_account, "field 'ivClearAccount'", ImageView.class);
    viewClearAccount = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked once. All seven views share that handler and
    // pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are only looked up and cast; this binding keeps no reference to them.
    target.mLlAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'mLlAccount'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_pass, "field 'ivClearPass' and method 'onViewClicked'");
    target.ivClearPass = Utils.castView(view, R.id.iv_clear_pass, "field 'ivClearPass'", ImageView.class);
    viewClearPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_checkCode = Utils.findRequiredViewAsType(source, R.id.et_checkCode, "field 'et_checkCode'", EditText.class);
    target.chekCode = Utils.findRequiredViewAsType(source, R.id.chekCode, "field 'chekCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_checkCode, "field 'iv_clear_checkCode' and method 'onViewClicked'");
    target.iv_clear_checkCode = Utils.castView(view, R.id.iv_clear_checkCode, "field 'iv_clear_checkCode'", ImageView.class);
    viewClearCheckCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCheckCode = Utils.findRequiredViewAsType(source, R.id.ll_checkCode, "field 'llCheckCode'", LinearLayout.class);
    // tv_privacy sits inside the login_privacy row, and both have listeners. onViewClicked tells
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_login, "field 'mReLogin' and method 'onViewClicked'");
    target.mReLogin = Utils.castView(view, R.id.re_login, "field 'mReLogin'", ConstraintLayout.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRonglian = Utils.findRequiredViewAsType(source, R.id.iv_ronglian, "field 'ivRonglian'", ImageView.class);
    target.mPvLoging = Utils.findRequiredViewAsType(source, R.id.pv_loging, "field 'mPvLoging'", ProgressBar.class);
    target.mTvLoging = Utils.findRequiredViewAsType(source, R.id.tv_loging, "field 'mTvLoging'", TextView.class);
    // Assigned as a plain View, so no type check applies.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    view = Utils.findRequiredView(source, R.id.tv_codeTipInfo, "field 'tv_codeTipInfo' and method 'onViewClicked'");
    target.tv_codeTipInfo = Utils.castView(view, R.id.tv_codeTipInfo, "field 'tv_codeTipInfo'", TextView.class);
    viewCodeTipInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleViewLogin = Utils.findRequiredViewAsType(source, R.id.title_view_login, "field 'titleViewLogin'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // login_privacy has no field in the activity, only the handler, so this binding alone holds
    // the view.
    view = Utils.findRequiredView(source, R.id.login_privacy, "method 'onViewClicked'");
    viewPrivacyRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing, so the fields below are cleared on the activity the
    // binding was made for.
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the check above.
    this.target = null;

    // Dropping these references lets the views be collected once the activity's layout is gone.
    target.etAccount = null;
    target.account = null;
    target.ivClearAccount = null;
    target.mLlAccount = null;
    target.etPassword = null;
    target.password = null;
    target.ivClearPass = null;
    target.et_checkCode = null;
    target.chekCode = null;
    target.iv_clear_checkCode = null;
    target.llCheckCode = null;
    target.tvPrivacy = null;
    target.mReLogin = null;
    target.ivRonglian = null;
    target.mPvLoging = null;
    target.mTvLoging = null;
    target.mLine1 = null;
    target.tv_codeTipInfo = null;
    target.titleViewLogin = null;
    target.tv_version = null;

    // The listeners are detached so the views stop calling into the released activity.
    viewClearAccount.setOnClickListener(null);
    viewClearAccount = null;
    viewClearPass.setOnClickListener(null);
    viewClearPass = null;
    viewClearCheckCode.setOnClickListener(null);
    viewClearCheckCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewCodeTipInfo.setOnClickListener(null);
    viewCodeTipInfo = null;
    viewPrivacyRow.setOnClickListener(null);
    viewPrivacyRow = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
