/*
 * Binds the activity's three view fields to their views by id with ButterKnife and sets them back
 * to null on unbind.
 */
package com.renrivia.app.cc.ui.customerpage.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.ui.customerpage.views.dropdownmenu.DropDownMenu;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;

public class CustomerActionLogActivity_ViewBinding implements Unbinder {
  private CustomerActionLogActivity target;

  public CustomerActionLogActivity_ViewBinding(CustomerActionLogActivity target) {
    // Uses the window's decor view as the source, so the ids are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerActionLogActivity_ViewBinding(CustomerActionLogActivity target, View source) {
    this.target = target;

    // ButterKnife throws if a required view is missing or has another type; the quoted field name
    // is used in that error.
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.contact_action_log_lv, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.mAgentMenu = Utils.findRequiredViewAsType(source, R.id.customer_action_agent_menu, "field 'mAgentMenu'", DropDownMenu.class);
    target.mTypeMenu = Utils.findRequiredViewAsType(source, R.id.customer_action_type_menu, "field 'mTypeMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    CustomerActionLogActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshListView = null;
    target.mAgentMenu = null;
    target.mTypeMenu = null;
  }
}
