/*
 * Holds the views of a chat row that shows a video message: a content image, a round progress bar
 * with a number, and a play button. initBaseHolder lets the base class bind its shared views
 * first, then finds these three and changes the type for sent messages. The getters repeat the
 * lookup for any view that is still null.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.views.ProgressBarWithNumber.RoundProgressBarWidthNumber;

public class WexinVideoViewHolder extends BaseHolder {


    private ImageView iv_content;
    private RoundProgressBarWidthNumber progressBar;
    private ImageButton weixin_play;

    public WexinVideoViewHolder(int type) {
        super(type);
    }

    /**
     * Returns this, so creating and binding a holder can be done in one chained call.
     */
    public BaseHolder initBaseHolder(View baseView, boolean isSend) {
        super.initBaseHolder(baseView);
        //上面是base的处理，这里处理子类
        iv_content = (ImageView) baseView.findViewById(R.id.chat_content_iv);
        progressBar = (RoundProgressBarWidthNumber) baseView.findViewById(R.id.weixin_progressBar);
        weixin_play = (ImageButton) baseView.findViewById(R.id.weixin_play);
        // sent messages use the outgoing view type
        if (isSend) this.type = 14;
        return this;
    }

    public ImageView getImageView() {
        // If the view was not found, the field stays null and the lookup runs again on the next
        // call.
        if (null == iv_content) {
            iv_content = (ImageView) getBaseView().findViewById(R.id.chat_content_iv);
        }
        return iv_content;
    }

    public RoundProgressBarWidthNumber getProgressBar() {
        if (progressBar == null) {
            progressBar = (RoundProgressBarWidthNumber) baseView.findViewById(R.id.weixin_progressBar);
        }
        return progressBar;
    }

    public ImageButton getWeixin_play() {
        if (weixin_play == null) {
            weixin_play = (ImageButton) baseView.findViewById(R.id.weixin_play);
        }
        return weixin_play;
    }
}
