/*
 * Serializable customer record with name, owner, status, action and timestamps as strings, plus
 * lists of phone and email entries held as MACustomerPhone and MACustomerEmail.
 */
package com.renrivia.app.cc.model;

import java.io.Serializable;
import java.util.List;

public class MACustomer implements Serializable{
    public String createTime;
    public String note;
    public String _id;
    public String action;
    public String owner;
    public List<MACustomerPhone> phone;
    public String custsource1;
    public String name;
    public String title;
    public String actionId;
    public String notifyTime;
    public String lastUpdateTime;
    public String dbType;
    public String status;
    public List<MACustomerEmail> email;
}
