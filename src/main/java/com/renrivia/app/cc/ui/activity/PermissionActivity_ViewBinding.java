/*
 * Binds PermissionActivity's two TextView fields by view id and clears them on unbind. The
 * one-argument constructor searches from the window's decor view, and Utils.findRequiredViewAsType
 * fails if a view is missing or of another type.
 */
package com.renrivia.app.cc.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrivia.app.cc.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  public PermissionActivity_ViewBinding(PermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
    this.target = target;

    target.bt_battery = Utils.findRequiredViewAsType(source, R.id.bt_battery, "field 'bt_battery'", TextView.class);
    target.bt_battery_done = Utils.findRequiredViewAsType(source, R.id.bt_battery_done, "field 'bt_battery_done'", TextView.class);
  }

  @Override
  public void unbind() {
    PermissionActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_battery = null;
    target.bt_battery_done = null;
  }
}
