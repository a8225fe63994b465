package com.renrivia.app.cc.views.easyrecyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrivia.app.cc.views.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a plain list. Subclasses name their row layouts in getItemLayouts; the view type
 * returned by getRecycleViewItemType is the index into that array.
 */
public abstract class EasyRecyclerViewAdapter extends RecyclerView.Adapter<EasyRecyclerViewHolder> {

    private final List<Object> mList = new ArrayList<>();

    public abstract int[] getItemLayouts();

    public abstract void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, int position);

    public abstract int getRecycleViewItemType(int position);

    /**
     * Replaces the rows with a copy of list; call notifyDataSetChanged afterwards.
     */
    public void setList(List<?> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getRecycleViewItemType(position);
    }

    @Override
    public EasyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayouts()[viewType], parent, false);
        return new EasyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EasyRecyclerViewHolder holder, int position) {
        onBindRecycleViewHolder(holder, position);
    }
}
