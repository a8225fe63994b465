/*
 * Holds a sent message card row: a container for extra title lines, an image and two texts.
 * initBaseHolder fills the shared row views first, then these public fields, and returns this so
 * the row can keep it as the view's tag; binding code uses the fields directly.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrivia.app.cc.R;

/**
 * 发出的消息卡片行。The row binds these fields directly.
 */
public class SendCardInfoTxHolder extends BaseHolder {

    public LinearLayout ll_other_title;
    public ImageView iv_child_img;
    public TextView tv_child_title;
    public TextView tv_child_;

    public SendCardInfoTxHolder(int type) {
        super(type);
    }

    public SendCardInfoTxHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        ll_other_title = (LinearLayout) baseView.findViewById(R.id.ll_other_title);
        iv_child_img = (ImageView) baseView.findViewById(R.id.iv_child_img);
        tv_child_title = (TextView) baseView.findViewById(R.id.tv_child_title);
        tv_child_ = (TextView) baseView.findViewById(R.id.tv_child_);
        return this;
    }
}
