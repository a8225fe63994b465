/*
 * Callback for a dropdown menu choice, given its view and two indexes.
 */
package com.renrivia.app.cc.ui.customerpage.views.dropdownmenu;

import android.view.View;

public interface OnMenuSelectedListener {

    void onSelected(View containerView, int index, int leafIndex);
}
