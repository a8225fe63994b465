/*
 * Renders one customer action log entry per row using the customer_action_log_item layout. The
 * title joins the acting agent's display name with an action label derived from the entry type.
 * The content falls back to that label when empty. The time is formatted by TimeUtil.
 */
package com.renrivia.app.cc.ui.customerpage.adapter;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.adapter.BaseAdapterHelper;
import com.renrivia.app.cc.base.adapter.QuickAdapter;
import com.renrivia.app.cc.model.CustomerActionLog;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.utils.CustomerLogUtil;
import com.renrivia.app.cc.utils.TimeUtil;

import java.util.List;

public class CustomerActionLogAdapter extends QuickAdapter<CustomerActionLog.ListBean> {


    public CustomerActionLogAdapter(List<CustomerActionLog.ListBean> data) {
        super(R.layout.customer_action_log_item, data);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, CustomerActionLog.ListBean item) {

        // An unknown agent id gives "", so the title then starts with a space before the action
        // label.
        helper.setText(R.id.action_log_name,getAgent(item.getUser())+" "+CustomerLogUtil.getAction(item.getType()));

        // Null and "" content both fall back to the action label, so the content line is never
        // blank because of missing data.
        if (item.getContent() == null || item.getContent().equals("")) {
            helper.setText(R.id.action_log_content,CustomerLogUtil.getAction(item.getType()));
        }else {
            helper.setText(R.id.action_log_content,CustomerLogUtil.convertContent(item.getContent()));
        }

        helper.setText(R.id.action_log_time,TimeUtil.getDateString(context, item.getLastTime(), 3));
    }
    /**
     * Looks the agent up in the shared MobileAssitantCache and returns "" when no agent matches
     * the id.
     */
    private String getAgent(String id) {
        MAAgent agent =MobileAssitantCache.getInstance().getAgentById(id);
        String name="";
        if (agent!=null){
            name=agent.displayName;
        }
        return name;
    }
}
