package com.renrivia.app.cc.ui.customerpage.views.addressselect;

/**
 * Called when an entry is picked in an AddressSelector. position is the level (tab index) it was
 * picked on; the listener usually answers with selector.setCities(children of city).
 */
public interface OnItemClickListener {

    void itemClick(AddressSelector selector, CityInterface city, int position);
}
