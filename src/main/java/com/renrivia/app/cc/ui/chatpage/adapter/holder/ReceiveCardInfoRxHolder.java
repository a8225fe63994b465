/*
 * Holds a received order card row: image, title, second line, price, count and state texts, plus a
 * container for extra lines. initBaseHolder fills BaseHolder's shared views and then these public
 * fields, returning this to be kept as the row's tag; binding code reads and writes the fields
 * directly, with no getters.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrivia.app.cc.R;

/**
 * 收到的订单卡片行。The row binds these fields directly.
 */
public class ReceiveCardInfoRxHolder extends BaseHolder {

    /**
     * kf_chat_rich_lin is the same id RichViewHolder looks up for its clickable block.
     */
    public LinearLayout kf_chat_rich_lin;
    public ImageView iv_logistics_tx_img;
    public TextView tv_logistics_tx_title;
    public TextView tv_logistics_tx_second;
    public TextView tv_logistics_tx_price;
    public TextView tv_logistics_tx_num;
    public TextView tv_logistics_tx_state;
    /**
     * Holds one extra TextView per other_title line; the row clears it on every bind.
     */
    public LinearLayout ll_received_new_order_info;

    public ReceiveCardInfoRxHolder(int type) {
        super(type);
    }

    public ReceiveCardInfoRxHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        kf_chat_rich_lin = (LinearLayout) baseView.findViewById(R.id.kf_chat_rich_lin);
        iv_logistics_tx_img = (ImageView) baseView.findViewById(R.id.iv_logistics_tx_img);
        tv_logistics_tx_title = (TextView) baseView.findViewById(R.id.tv_logistics_tx_title);
        tv_logistics_tx_second = (TextView) baseView.findViewById(R.id.tv_logistics_tx_second);
        tv_logistics_tx_price = (TextView) baseView.findViewById(R.id.tv_logistics_tx_price);
        tv_logistics_tx_num = (TextView) baseView.findViewById(R.id.tv_logistics_tx_num);
        tv_logistics_tx_state = (TextView) baseView.findViewById(R.id.tv_logistics_tx_state);
        // Any id absent from the inflated layout leaves its field null.
        ll_received_new_order_info = (LinearLayout) baseView.findViewById(R.id.ll_received_new_order_info);
        return this;
    }
}
