/*
 * Binds the views of the customer search result screen to fields of the given activity, then
 * clears those fields again on unbind. The constructor looks up each view by id and casts it to
 * its field's type. unbind() nulls the target and every bound field, so it can run only once per
 * binding.
 */
package com.renrivia.app.cc.ui.customerpage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.AppToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomerSearchResultActivity_ViewBinding implements Unbinder {
  private CustomerSearchResultActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the activity's whole
   * view tree.
   */
  public CustomerSearchResultActivity_ViewBinding(CustomerSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes findRequiredViewAsType throw, and the quoted
   * field name appears in that error.
   */
  public CustomerSearchResultActivity_ViewBinding(CustomerSearchResultActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.customerIndicator = Utils.findRequiredViewAsType(source, R.id.customer_indicator, "field 'customerIndicator'", MagicIndicator.class);
    target.customerVp = Utils.findRequiredViewAsType(source, R.id.customer_vp, "field 'customerVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CustomerSearchResultActivity target = this.target;
    // A second call to unbind() finds the target already null and throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarBack = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.customerIndicator = null;
    target.customerVp = null;
  }
}
