package com.renrivia.app.cc.views.pickerview.model;

/**
 * An item that OptionsPickerView can list: the picker shows getPickerViewText(). Items that do
 * not implement it are shown by their toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
