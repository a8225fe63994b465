/*
 * Serializable named option tree: a header list, nested Option entries, and a boxed cascade value
 * that can be null.
 */
package com.renrivia.app.cc.model;

import java.io.Serializable;
import java.util.List;

public class MAOption implements Serializable {
    public String _id;
    public String name;
    public String accountId;
    public Integer cascade;
    public List<String> headers;
    public List<Option> options;

}
