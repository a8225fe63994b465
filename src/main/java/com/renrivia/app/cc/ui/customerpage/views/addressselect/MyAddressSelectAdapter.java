/*
 * Single-choice list adapter over Option rows. Each row shows the option's name, and the row at
 * the stored position gets a visible check and blue text. A tap stores the row's position and
 * redraws the whole list, so the earlier row loses its tick.
 */
package com.renrivia.app.cc.ui.customerpage.views.addressselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.Option;

import java.util.List;

/**
 * Single-choice list of options. Tapping a row selects it and clears the previous choice;
 * getSelected gives the chosen position, or -1 while nothing is chosen.
 */
public class MyAddressSelectAdapter extends BaseAdapter {

    private Context context;
    private List<Option> list;
    /**
     * Holds a position in list, not the Option itself; -1 matches no row, so nothing is ticked at
     * first.
     */
    private int selected = -1;

    public MyAddressSelectAdapter(Context context, List<Option> list) {
        this.context = context;
        this.list = list;
    }

    public int getSelected() {
        return selected;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.customer_item_bottom_select, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.customer_item_bottom_select_name);
        ImageView check = (ImageView) convertView.findViewById(R.id.customer_item_bottom_select_check);
        name.setText(list.get(position).name);
        boolean isSelected = position == selected;
        // INVISIBLE rather than GONE keeps the check's space, so the row layout does not shift
        // between ticked and unticked.
        check.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        name.setTextColor(ContextCompat.getColor(context,
                isSelected ? R.color.customer_blue : R.color.customer_text_black));
        // Set on every bind because rows are recycled; the final position is the one this row now
        // shows. Tapping the chosen row again keeps it chosen.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
