/*
 * A plain ListView adapter for a customer list that shows each customer's name, title, owner and
 * status. getView reuses recycled rows through a ViewHolder kept in the view tag, so each row is
 * inflated at most once. The owner's name comes from the agent cache. The status text, and its
 * color when status settings exist, come from CustCacheUtils.
 */
package com.renrivia.app.cc.ui.customerpage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MACustomer;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.utils.CustCacheUtils;
import com.renrivia.app.cc.utils.NullUtil;

import java.util.List;

/**
 * 客户page
 */
public class CustomerAllAdapter extends BaseAdapter {


    private Context context;
    /**
     * Held by reference and never copied, so changes made by the caller show up after
     * notifyDataSetChanged.
     */
    private List<MACustomer> mMACustomers;

    public CustomerAllAdapter(Context context, List<MACustomer> mMACustomers) {
        this.context = context;
        this.mMACustomers = mMACustomers;
    }

    /**
     * Returns the same list object the adapter draws from, not a copy.
     */
    public List<MACustomer> getMACustomers() {
        return mMACustomers;
    }

    @Override
    public int getCount() {
        return mMACustomers.size();
    }

    @Override
    public Object getItem(int position) {
        return mMACustomers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the root's layout params from the XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.customer_all_list_item, null);
            holder.customer_list_item_tv_name = (TextView) convertView.findViewById(R.id.customer_all_item_name);
            holder.customer_list_item_tv_state = (TextView) convertView.findViewById(R.id.customer_all_item_state);
            holder.customer_list_item_tv_des = (TextView) convertView.findViewById(R.id.customer_all_item_des);
            holder.customer_list_item_tv_belong = (TextView) convertView.findViewById(R.id.customer_all_belong);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MACustomer macustomer = mMACustomers.get(position);


        holder.customer_list_item_tv_name.setText(NullUtil.checkNull(macustomer.name));
        holder.customer_list_item_tv_des.setText(NullUtil.checkNull(macustomer.title));

        // Defaults to the "no owner" text, which stays when the owner id is null, empty or not in
        // the agent cache.
        String ownerName = context.getString(R.string.ykf_no_belong);
        // checkNull turns a null owner into a value the cache lookup can take before searching.
        MAAgent belongAgent = MobileAssitantCache.getInstance().getAgentById(NullUtil.checkNull(macustomer.owner));
        if (belongAgent != null) {
            ownerName = belongAgent.displayName;
        }

        holder.customer_list_item_tv_belong.setText(ownerName);


        String status = NullUtil.checkNull(macustomer.status);

        //显示状态
        if (CustCacheUtils.getInstance().hasStatusConfig()) {
            // The color string from CustCacheUtils is parsed with Color.parseColor, which throws
            // on a string it cannot read.
            holder.customer_list_item_tv_state.setTextColor(Color.parseColor(CustCacheUtils.getInstance().getStatusColor(status)));
        }
        // The label is looked up from the status code; the code itself is not shown.
        holder.customer_list_item_tv_state.setText(CustCacheUtils.getInstance().getStatusStr(status));


        return convertView;
    }


    /**
     * Static, so the holder keeps no reference to the adapter; its fields are filled once when a
     * row is inflated.
     */
    final static class ViewHolder {
        TextView customer_list_item_tv_name;
        TextView customer_list_item_tv_state;
        TextView customer_list_item_tv_des;
        TextView customer_list_item_tv_belong;
    }


}
