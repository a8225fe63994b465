/*
 * Serializable queue entry: id, extension, display name and a deleted flag.
 */
package com.renrivia.app.cc.model;

import java.io.Serializable;

public class MAQueue implements Serializable {
    public String _id;
    public String Exten;
    public String DisplayName;
    public boolean isdel;
}
