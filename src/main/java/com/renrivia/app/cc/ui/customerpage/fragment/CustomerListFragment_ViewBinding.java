/*
 * Binds CustomerListFragment's four layout views by id and type in the constructor, and unbind
 * nulls them again. No listeners are attached here, so unbind has none to detach; the fragment
 * wires its own.
 */
package com.renrivia.app.cc.ui.customerpage.fragment;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrivia.app.cc.R;

public class CustomerListFragment_ViewBinding implements Unbinder {
  private CustomerListFragment target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails at binding time instead of
   * leaving a null field.
   */
  public CustomerListFragment_ViewBinding(CustomerListFragment target, View source) {
    this.target = target;

    target.rvBusinessMain = Utils.findRequiredViewAsType(source, R.id.rv_business_main, "field 'rvBusinessMain'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.contentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.content_progressbar, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab_goto_top, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    CustomerListFragment target = this.target;
    // Clearing target before the fields makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBusinessMain = null;
    target.refreshLayout = null;
    target.contentLoadingProgressBar = null;
    target.floatingActionButton = null;
  }
}
