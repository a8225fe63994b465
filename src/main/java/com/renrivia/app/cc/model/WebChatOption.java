/*
 * Wraps a list of close options, which has no initial value here and so is null until set, unlike
 * WebChatCloseOption.options.
 */
package com.renrivia.app.cc.model;

import java.io.Serializable;
import java.util.List;

public class WebChatOption implements Serializable{
    public List<WebChatCloseOption> options;
}
