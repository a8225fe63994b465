/*
 * A customer in a chat list, with a flag recording whether it is currently selected.
 */
package com.renrivia.app.cc.model;

public class WebChatCustomer {
    public String _id;
    public String custName;
    public String custPhone;
    public String custStatus;
    public boolean isSelected;
}
