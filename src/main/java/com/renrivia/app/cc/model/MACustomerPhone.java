/*
 * Serializable phone entry: area, number and a memo.
 */
package com.renrivia.app.cc.model;

import java.io.Serializable;

public class MACustomerPhone implements Serializable{
    public String memo;
    public String area;
    public String tel;
}
