/*
 * Holds a mini-program card row: a container layout with a title and an image. initBaseHolder
 * fills the shared views first and then these three, returning this so it can be set as the row's
 * tag.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrivia.app.cc.R;

/**
 * 小程序卡片行：标题和图片
 */
public class MiniCardInfoViewHolder extends BaseHolder {

    private LinearLayout linearLayout;
    private TextView title;
    private ImageView icon;

    public MiniCardInfoViewHolder(int type) {
        super(type);
    }

    public MiniCardInfoViewHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        // These ids differ from CardInfoViewHolder's kf_chat_card ones, so each card holder finds
        // its views only in its own layout.
        linearLayout = (LinearLayout) baseView.findViewById(R.id.kf_chat_minicard_lin);
        title = (TextView) baseView.findViewById(R.id.kf_chat_minicard_title);
        icon = (ImageView) baseView.findViewById(R.id.kf_chat_minicard_iv);
        return this;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public TextView getTitle() {
        return title;
    }

    public ImageView getIcon() {
        return icon;
    }
}
