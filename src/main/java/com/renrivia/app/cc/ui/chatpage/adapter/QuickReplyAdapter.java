/*
 * Shows quick-reply strings, each with a send control that hands that row's string to the
 * registered OnSendClickListener. The listener comes from a QuickReplyActivity, so that activity
 * must implement the interface, and taps do nothing until it is set.
 */
package com.renrivia.app.cc.ui.chatpage.adapter;

import android.view.View;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.adapter.BaseAdapterHelper;
import com.renrivia.app.cc.base.adapter.QuickAdapter;
import com.renrivia.app.cc.ui.chatpage.activity.QuickReplyActivity;

import java.util.List;

public class QuickReplyAdapter extends QuickAdapter<String> {

    OnSendClickListener onSendClickListener;

    public QuickReplyAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final String entity) {
        helper.setText(R.id.quick_reply_content,entity);
        helper.setOnClickListener(R.id.quick_reply_send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is registered, or on a null entry, are ignored instead of
                // throwing.
                if (onSendClickListener != null && entity != null) {
                    onSendClickListener.onSendClick(entity);
                }
            }
        });
    }

    public void setOnSendClickListener(QuickReplyActivity quickReplyActivity) {
        onSendClickListener = quickReplyActivity;
    }

    public interface OnSendClickListener {
        void onSendClick(String content);
    }
}
