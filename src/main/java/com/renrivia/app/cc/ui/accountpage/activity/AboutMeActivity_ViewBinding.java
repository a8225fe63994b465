/*
 * Binds the about screen's version label to the activity field and clears it again on unbind; the
 * one-argument constructor searches the activity's whole decor view, and unbind may run only once.
 */
package com.renrivia.app.cc.ui.accountpage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrivia.app.cc.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // The decor view is the search root, so the activity's layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target, View source) {
    this.target = target;

    target.aboutme_tv_version = Utils.findRequiredViewAsType(source, R.id.aboutme_tv_version, "field 'aboutme_tv_version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutme_tv_version = null;
  }
}
