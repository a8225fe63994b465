/*
 * Wires the search form of CustomerSearchActivity. Fifteen fields get their views from the given
 * root, and the reset and submit buttons both call the activity's onViewClicked, which must tell
 * them apart by the clicked view. unbind undoes this: it nulls every field, detaches both click
 * listeners and drops its reference to the activity, after which a second call throws
 * IllegalStateException. The two button views are held here so that unbind can remove their
 * listeners.
 */
package com.renrivia.app.cc.ui.customerpage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.views.tagview.TagView;

public class CustomerSearchActivity_ViewBinding implements Unbinder {
  private CustomerSearchActivity target;

  private View viewReset;

  private View viewSubmit;

  @UiThread
  public CustomerSearchActivity_ViewBinding(CustomerSearchActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerSearchActivity_ViewBinding(final CustomerSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so the layout must contain all fifteen ids with these classes.
    target.mCustomerSearchNameEdt = Utils.findRequiredViewAsType(source, R.id.customer_search_name_edt, "field 'mCustomerSearchNameEdt'", EditText.class);
    target.mCustomerSearchPhoneEdt = Utils.findRequiredViewAsType(source, R.id.customer_search_phone_edt, "field 'mCustomerSearchPhoneEdt'", EditText.class);
    target.mCustomerSearchAddressValue = Utils.findRequiredViewAsType(source, R.id.customer_search_address_value, "field 'mCustomerSearchAddressValue'", TextView.class);
    target.mCustomerSearchAddfiled = Utils.findRequiredViewAsType(source, R.id.customer_search_addfiled, "field 'mCustomerSearchAddfiled'", LinearLayout.class);
    target.mCustomerSearchOwnerValue = Utils.findRequiredViewAsType(source, R.id.customer_search_owner_value, "field 'mCustomerSearchOwnerValue'", TextView.class);
    target.mCustomerSearchOwnerSelect = Utils.findRequiredViewAsType(source, R.id.customer_search_owner_select, "field 'mCustomerSearchOwnerSelect'", RelativeLayout.class);
    target.mCustomerSearchAddressSelect = Utils.findRequiredViewAsType(source, R.id.customer_search_address_select, "field 'mCustomerSearchAddressSelect'", RelativeLayout.class);
    target.mCustomerSearchTimeValueStart = Utils.findRequiredViewAsType(source, R.id.customer_search_time_value_start, "field 'mCustomerSearchTimeValueStart'", TextView.class);
    target.mCustomerSearchTimeValueEnd = Utils.findRequiredViewAsType(source, R.id.customer_search_time_value_end, "field 'mCustomerSearchTimeValueEnd'", TextView.class);
    target.mCustomerSearchUpdatatimeValueStart = Utils.findRequiredViewAsType(source, R.id.customer_search_updatatime_value_start, "field 'mCustomerSearchUpdatatimeValueStart'", TextView.class);
    target.mCustomerSearchUpdatatimeValueEnd = Utils.findRequiredViewAsType(source, R.id.customer_search_updatatime_value_end, "field 'mCustomerSearchUpdatatimeValueEnd'", TextView.class);
    target.mCustomerSearchCreatetimeValueStart = Utils.findRequiredViewAsType(source, R.id.customer_search_createtime_value_start, "field 'mCustomerSearchCreatetimeValueStart'", TextView.class);
    target.mCustomerSearchCreatetimeValueEnd = Utils.findRequiredViewAsType(source, R.id.customer_search_createtime_value_end, "field 'mCustomerSearchCreatetimeValueEnd'", TextView.class);
    target.status_tg = Utils.findRequiredViewAsType(source, R.id.customer_search_status_tagview, "field 'status_tg'", TagView.class);
    target.source_tg = Utils.findRequiredViewAsType(source, R.id.customer_search_source_tagview, "field 'source_tg'", TagView.class);
    // This view is looked up only to attach the listener; the description names the handler method
    // for the error message.
    viewReset = Utils.findRequiredView(source, R.id.customer_search_reset, "method 'onViewClicked'");
    // DebouncingOnClickListener drops further clicks until the main thread has run its re-enable
    // post, so a fast double tap calls onViewClicked once. Its enabled flag is shared by all such
    // listeners, so reset and submit tapped together also yield one call.
    viewReset.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSubmit = Utils.findRequiredView(source, R.id.customer_search_submit, "method 'onViewClicked'");
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomerSearchNameEdt = null;
    target.mCustomerSearchPhoneEdt = null;
    target.mCustomerSearchAddressValue = null;
    target.mCustomerSearchAddfiled = null;
    target.mCustomerSearchOwnerValue = null;
    target.mCustomerSearchOwnerSelect = null;
    target.mCustomerSearchAddressSelect = null;
    target.mCustomerSearchTimeValueStart = null;
    target.mCustomerSearchTimeValueEnd = null;
    target.mCustomerSearchUpdatatimeValueStart = null;
    target.mCustomerSearchUpdatatimeValueEnd = null;
    target.mCustomerSearchCreatetimeValueStart = null;
    target.mCustomerSearchCreatetimeValueEnd = null;
    target.status_tg = null;
    target.source_tg = null;

    // The listeners are removed before the references are dropped, so the buttons no longer reach
    // the activity through the anonymous listeners.
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
