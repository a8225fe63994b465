/*
 * Holds the ids and status that link a chat to a customer, all four set once through the
 * constructor and kept as public fields.
 */
package com.renrivia.app.cc.model;

public class WebChatBindCustomerByAdd {
    public String chatId;
    public String _id;
    public String custName;
    public  String custStatus;

    public WebChatBindCustomerByAdd(String chatId , String _id, String custName, String custStatus){
        this.chatId = chatId;
        this._id = _id;
        this.custName = custName;
        this.custStatus = custStatus;
    }
}
