package com.renrivia.app.cc.ui.chatpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.WebChatCustomer;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.PhoneUtils;
import com.renrivia.app.cc.utils.UserInfoAuthUtils;

import java.util.List;

/**
 * Lists customers for selection. Selection is stored on each WebChatCustomer, not in the adapter.
 */
public class WebchatCustomerAdapter extends BaseAdapter {

    private Context context;
    private List<WebChatCustomer> customers;

    public WebchatCustomerAdapter(Context context, List<WebChatCustomer> customers) {
        this.context = context;
        this.customers = customers;
    }
    @Override
    public int getCount() {
        return customers.size();
    }

    @Override
    public Object getItem(int position) {
        return customers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the root's layout params from XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.webchat_customer_item, null);
            viewHolder.webchat_customer_item_tv_name = (TextView) convertView.findViewById(R.id.webchat_customer_item_tv_name);
            viewHolder.webchat_customer_item_tv_phone = (TextView) convertView.findViewById(R.id.webchat_customer_item_tv_phone);
            viewHolder.webchat_customer_item_iv_select = (ImageView) convertView.findViewById(R.id.webchat_customer_item_iv_select);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        WebChatCustomer customer = customers.get(position);
        viewHolder.webchat_customer_item_tv_name.setText(NullUtil.checkNull(customer.custName));
        // When the user lacks permission to see phones, the number is masked. A null phone becomes
        // checkNull's value before masking.
        if (UserInfoAuthUtils.hasHidePhone()) {
            viewHolder.webchat_customer_item_tv_phone.setText(PhoneUtils.getHiddenPhone(NullUtil.checkNull(customer.custPhone)));
        } else {
            viewHolder.webchat_customer_item_tv_phone.setText(NullUtil.checkNull(customer.custPhone));
        }
        // The checkmark is cleared explicitly for unselected rows so a recycled view does not keep
        // the previous customer's mark.
        if (customer.isSelected){
            viewHolder.webchat_customer_item_iv_select.setImageDrawable(context.getResources().getDrawable(R.drawable.erp_push_select));
        }else {
            viewHolder.webchat_customer_item_iv_select.setImageDrawable(null);
        }
        return convertView;
    }

    class ViewHolder{
        public TextView webchat_customer_item_tv_name;
        public TextView webchat_customer_item_tv_phone;
        public ImageView webchat_customer_item_iv_select;

    }
}
