/*
 * Serializable queue record with agent-assignment lists. It also serves as a picker row, labeled
 * with its display name and online-agent count.
 */
package com.renrivia.app.cc.model;

import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.views.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class MailQueue implements Serializable, IPickerViewData {
    public String _id; // 队列id
    public String Members; // 坐席id 集合
    public String Strategy;
    public String WaitCount;
    public String Joinempty;
    public String Timeout;
    public String CreateTime;
    public String Account;
    public String UpdateTime;
    public String PBX;
    public String Peer;
    public String DisplayName;
    public String Exten;
    public String ToPeerWhenQueueEmpty;
    public List<QueueAgent> AssignMembers;
    public List<QueueAgent> EmailAssignMembers;

    @Override
    public String getPickerViewText() {
        // The label is the checked display name followed by the online count and a fixed suffix in
        // parentheses.
        return NullUtil.checkNull(DisplayName) + "(" + NullUtil.checkNull(onlineAgentCount) + "人在线)";
    }

    /**
     * Not part of the queue fields above. It is an int that stays 0 until assigned.
     */
    public int onlineAgentCount;
}
