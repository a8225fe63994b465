package com.renrivia.app.cc.ui.customerpage.views.addressselect;

/**
 * One entry of an AddressSelector level: the name shown and the id it stands for.
 */
public interface CityInterface {

    String getCityName();

    String getCityId();
}
