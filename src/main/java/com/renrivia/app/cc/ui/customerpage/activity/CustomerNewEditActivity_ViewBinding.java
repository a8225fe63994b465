/*
 * Connects the progress bar field of CustomerNewEditActivity to the content_progressbar view and
 * clears it again on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root.
 */
package com.renrivia.app.cc.ui.customerpage.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrivia.app.cc.R;

public class CustomerNewEditActivity_ViewBinding implements Unbinder {
  private CustomerNewEditActivity target;

  @UiThread
  public CustomerNewEditActivity_ViewBinding(CustomerNewEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerNewEditActivity_ViewBinding(CustomerNewEditActivity target, View source) {
    this.target = target;

    target.contentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.content_progressbar, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerNewEditActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLoadingProgressBar = null;
  }
}
