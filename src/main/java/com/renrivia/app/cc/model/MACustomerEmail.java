/*
 * Serializable email entry of a customer: the address plus a memo.
 */
package com.renrivia.app.cc.model;

import java.io.Serializable;

public class MACustomerEmail implements Serializable{
    public String memo;
    public String email;
}
