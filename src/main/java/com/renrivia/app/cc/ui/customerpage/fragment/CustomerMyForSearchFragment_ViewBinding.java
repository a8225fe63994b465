/*
 * Fills the fragment's three view fields by looking up their ids in the given root view, failing
 * if any view is missing or has another type, and sets them back to null on unbind.
 */
package com.renrivia.app.cc.ui.customerpage.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;

public class CustomerMyForSearchFragment_ViewBinding implements Unbinder {
  private CustomerMyForSearchFragment target;

  public CustomerMyForSearchFragment_ViewBinding(CustomerMyForSearchFragment target, View source) {
    this.target = target;

    target.mCustomerMyLv = Utils.findRequiredViewAsType(source, R.id.customer_my_lv, "field 'mCustomerMyLv'", PullToRefreshListView.class);
    target.query_re = Utils.findRequiredViewAsType(source, R.id.mycustomer_rl_queryitem, "field 'query_re'", RelativeLayout.class);
    target.query_tv = Utils.findRequiredViewAsType(source, R.id.mycustomer_tv_queryitem, "field 'query_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerMyForSearchFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above catch every later call.
    this.target = null;

    target.mCustomerMyLv = null;
    target.query_re = null;
    target.query_tv = null;
  }
}
