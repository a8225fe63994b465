/*
 * Binds CustomerFragment's views from an inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it, and wires the search and add icons to
 * the fragment's single onViewClicked handler. unbind reverses this once, nulling the fields and
 * detaching both listeners.
 */
package com.renrivia.app.cc.ui.customerpage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrivia.app.cc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomerFragment_ViewBinding implements Unbinder {
  private CustomerFragment target;

  /**
   * Kept so unbind can detach the click listener; the same View is also assigned to the target's
   * search icon field.
   */
  private View viewSearch;

  private View viewAdd;

  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.business_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.business_vp, "field 'mViewPager'", ViewPager.class);
    target.business_title_tv = Utils.findRequiredViewAsType(source, R.id.business_title_tv, "field 'business_title_tv'", TextView.class);
    // findRequiredView fails with the given description if the id is absent, so a layout lacking
    // this view breaks binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.business_search_iv, "field 'business_search_iv' and method 'onViewClicked'");
    target.business_search_iv = Utils.castView(view, R.id.business_search_iv, "field 'business_search_iv'", ImageView.class);
    viewSearch = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_add_v, "field 'customer_add_v' and method 'onViewClicked'");
    target.customer_add_v = Utils.castView(view, R.id.customer_add_v, "field 'customer_add_v'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerFragment target = this.target;
    // A second unbind call fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.business_title_tv = null;
    target.business_search_iv = null;
    target.customer_add_v = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
