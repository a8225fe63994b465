/*
 * A queue identified by _id with its list of agents, which stays null until assigned.
 */
package com.renrivia.app.cc.model;

import java.io.Serializable;
import java.util.List;

public class WebchatQueue implements Serializable {
    public String _id;
    public List<QueueAgent> agents;
}
