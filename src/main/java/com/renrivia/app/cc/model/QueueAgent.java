/*
 * Serializable pairing of an agent id with its penalty in a mail queue, both held as strings.
 */
package com.renrivia.app.cc.model;

import java.io.Serializable;

/**
 * 邮件队列中的坐席信息
 */

public class QueueAgent implements Serializable {
    public String penalty;
    public String agentID;
}
