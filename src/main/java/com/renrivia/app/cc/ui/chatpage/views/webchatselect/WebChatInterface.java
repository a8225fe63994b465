package com.renrivia.app.cc.ui.chatpage.views.webchatselect;

import com.renrivia.app.cc.model.WebChatCloseOption;

import java.util.List;

/**
 * One node of the close-reason tree shown by WenChatDropdownSelectView: its text, its key and
 * its child options (empty for a leaf).
 */
public interface WebChatInterface {
    String getCityName();

    String getCityId();

    List<WebChatCloseOption> getOption();
}
