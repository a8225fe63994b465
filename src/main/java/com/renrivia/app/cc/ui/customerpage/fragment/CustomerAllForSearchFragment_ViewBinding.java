/*
 * Binds and releases the three views of CustomerAllForSearchFragment. The constructor finds each
 * required id in source and casts it, and Butter Knife's findRequiredViewAsType throws if an id is
 * missing. unbind clears the same fields.
 */
package com.renrivia.app.cc.ui.customerpage.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;

public class CustomerAllForSearchFragment_ViewBinding implements Unbinder {
    private CustomerAllForSearchFragment target;

    public CustomerAllForSearchFragment_ViewBinding(CustomerAllForSearchFragment target, View source) {
        this.target = target;

        // source only needs to contain these three ids with views of the stated types.
        target.mCustomerAllLv = Utils.findRequiredViewAsType(source, R.id.customer_all_lv, "field 'mCustomerAllLv'", PullToRefreshListView.class);
        target.query_re = Utils.findRequiredViewAsType(source, R.id.mycustomer_rl_queryitem, "field 'query_re'", RelativeLayout.class);
        target.query_tv = Utils.findRequiredViewAsType(source, R.id.mycustomer_tv_queryitem, "field 'query_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerAllForSearchFragment target = this.target;
        // unbind works once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomerAllLv = null;
        target.query_re = null;
        target.query_tv = null;
    }
}
