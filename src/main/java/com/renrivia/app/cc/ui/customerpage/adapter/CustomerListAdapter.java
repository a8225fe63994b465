/*
 * Renders customer rows in three modes chosen by the type field. Mode 2 shows a plan row with its
 * action and notify time and hides the status. Modes 0 and 1 show name, title and a status label,
 * and mode 1 also shows the owning agent's name. Each convert call sets the visibility of every
 * optional view, so rows recycled from another mode do not keep stale views.
 */
package com.renrivia.app.cc.ui.customerpage.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MACustomer;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.utils.CustCacheUtils;
import com.renrivia.app.cc.utils.NullUtil;

import java.util.List;

/**
 * 我的客户和查看下级的客户使用这个adapter
 * 客户 type=0
 * 下级 type=1
 * 计划 type=2
 */

public class CustomerListAdapter extends BaseQuickAdapter<MACustomer, BaseViewHolder> {
    /**
     * Starts at 0, the plain customer mode, until setType is called.
     */
    private int type;

    public CustomerListAdapter(List<MACustomer> data) {
        super(R.layout.customer_my_list_item, data);
    }

    /**
     * Does not refresh rows already drawn, so call it before data is shown or follow it with a
     * notify call.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MACustomer item) {
        // Plan rows use name, action and notifyTime as they are, without checkNull, unlike the
        // other modes.
        if (type == 2) {
            //客户计划
            helper.setText(R.id.customer_my_item_name, item.name)
                    .setText(R.id.customer_my_item_des, item.action)
                    .setText(R.id.customer_plan_item_time, item.notifyTime)
                    .setVisible(R.id.customer_plan_item_time, true);
            //隐藏
            helper.getView(R.id.customer_my_item_state).setVisibility(View.INVISIBLE);

        } else {
            // Mode 1 shows the owner row; mode 0 and any other value except 2 hide it.
            if (type == 1) {
                //查看下级客户的 显示负责人
                helper.getView(R.id.customer_all_belong).setVisibility(View.VISIBLE);

                // Falls back to the "no owner" text when the owner id is not found in the agent
                // cache.
                String ownerName = mContext.getString(R.string.ykf_no_belong);
                MAAgent attachedAgent = MobileAssitantCache.getInstance().getAgentById(NullUtil.checkNull(item.owner));
                if (attachedAgent != null) {
                    ownerName = attachedAgent.displayName;
                }

                helper.setText(R.id.customer_all_belong, ownerName);

            } else {
                // GONE rather than INVISIBLE, so the owner row takes no space in the plain
                // customer mode.
                helper.getView(R.id.customer_all_belong).setVisibility(View.GONE);
            }
            // Hides the plan time explicitly, since this row may have been recycled from a plan
            // row.
            helper.setText(R.id.customer_my_item_name, NullUtil.checkNull(item.name))
                    .setText(R.id.customer_my_item_des, NullUtil.checkNull(item.title))
                    .setVisible(R.id.customer_plan_item_time, false);
            //显示
            helper.getView(R.id.customer_my_item_state).setVisibility(View.VISIBLE);

            //客户状态的处理
            String status;
            // A null or empty status is replaced by the "deleted" text before the lookup, so the
            // lookup always receives some value.
            if (TextUtils.isEmpty(item.status)) {
                status = mContext.getString(R.string.ykf_status_deleted);

            } else {
                status = item.status;
            }


            //显示状态
            if (CustCacheUtils.getInstance().hasStatusConfig()) {
                // Coloring needs loaded status settings; without them the label keeps its current
                // color.
                helper.setTextColor(R.id.customer_my_item_state, Color.parseColor(CustCacheUtils.getInstance().getStatusColor(status)));
            }
            String statusStr = CustCacheUtils.getInstance().getStatusStr(status);
            // When the lookup gives null or "", for example for an unknown code, the label shows
            // the "deleted" text instead of staying blank.
            helper.setText(R.id.customer_my_item_state, TextUtils.isEmpty(statusStr) ? mContext.getString(R.string.ykf_status_deleted) : statusStr);
        }


    }
}
