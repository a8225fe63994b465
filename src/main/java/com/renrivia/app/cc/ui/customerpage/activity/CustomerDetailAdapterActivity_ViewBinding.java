/*
 * Looks up the activity's list and progress-bar views by id and stores them in its fields, then
 * clears those fields on unbind. The lookups run against a given root view or, by default, the
 * window's decor view.
 */
package com.renrivia.app.cc.ui.customerpage.activity;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrivia.app.cc.R;

public class CustomerDetailAdapterActivity_ViewBinding implements Unbinder {
  private CustomerDetailAdapterActivity target;

  public CustomerDetailAdapterActivity_ViewBinding(CustomerDetailAdapterActivity target) {
    // The decor view is used as the root, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerDetailAdapterActivity_ViewBinding(CustomerDetailAdapterActivity target,
      View source) {
    this.target = target;

    target.detail_recycler_view = Utils.findRequiredViewAsType(source, R.id.detail_recycler_view, "field 'detail_recycler_view'", RecyclerView.class);
    target.contentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.content_progressbar, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    CustomerDetailAdapterActivity target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail_recycler_view = null;
    target.contentLoadingProgressBar = null;
  }
}
