/*
 * Holds the views of a product card row: an image, a title, a name and a content text inside a
 * container layout. initBaseHolder first finds the shared row views through BaseHolder, then the
 * card's own, and returns this so the row can store it as the view's tag; the getters hand the
 * found views back for binding.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrivia.app.cc.R;

/**
 * 商品卡片行：图片、名称、价格和描述
 */
public class CardInfoViewHolder extends BaseHolder {

    private LinearLayout linearLayout;
    private ImageView icon;
    private TextView title;
    private TextView content;
    private TextView name;

    public CardInfoViewHolder(int type) {
        super(type);
    }

    public CardInfoViewHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        // Any id missing from the inflated layout leaves its field null.
        linearLayout = (LinearLayout) baseView.findViewById(R.id.kf_chat_card_lin);
        icon = (ImageView) baseView.findViewById(R.id.kf_chat_card_iv);
        title = (TextView) baseView.findViewById(R.id.kf_chat_card_title);
        content = (TextView) baseView.findViewById(R.id.kf_chat_card_content);
        name = (TextView) baseView.findViewById(R.id.kf_chat_card_name);
        return this;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getContent() {
        return content;
    }

    public TextView getName() {
        return name;
    }
}
