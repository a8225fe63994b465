/*
 * One node in a tree of close options: each node has a key, a display name and its child options.
 * The picker reads the name as its text. The chat-select interface reads the name as a city name
 * and the key as a city id.
 */
package com.renrivia.app.cc.model;

import com.renrivia.app.cc.ui.chatpage.views.webchatselect.WebChatInterface;
import com.renrivia.app.cc.views.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WebChatCloseOption implements Serializable ,IPickerViewData ,WebChatInterface {

    public String key;
    public String name;
    /**
     * Starts as an empty list, so getOption returns a non-null list until something assigns null.
     */
    public List<WebChatCloseOption> options = new ArrayList<>();

    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String getCityName() {
        return name;
    }

    @Override
    public String getCityId() {
        return key;
    }

    @Override
    public List<WebChatCloseOption> getOption() {
        return options;
    }
}
