/*
 * Binds Option items to rows of a queue list, showing each option's name and a selection mark only
 * when its isSelected flag is true, so selection state lives on the Option objects in the
 * adapter's data.
 */
package com.renrivia.app.cc.ui.chatpage.adapter;

import android.view.View;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.adapter.BaseAdapterHelper;
import com.renrivia.app.cc.base.adapter.QuickAdapter;
import com.renrivia.app.cc.model.Option;

import java.util.ArrayList;
import java.util.List;

public class QueueSearchAdapter extends QuickAdapter<Option> {

    public QueueSearchAdapter(int layoutResId, List<Option> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Option queue) {
        // Both branches set visibility so the mark never keeps a state left from an earlier bind;
        // GONE frees the mark's space.
        if (queue.isSelected) {
            helper.getView(R.id.queue_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.queue_select).setVisibility(View.GONE);
        }
        helper.setText(R.id.queue_name, queue.name);
    }

    public void cancel(ArrayList<Option> options) {
        for (int i = 0; i < options.size(); i++) {
            data.get(i).isSelected = false;
        }
    }
}
