/*
 * Keeps its own copy of the list, so later changes to the caller's list are not seen until they
 * are passed to addAll or replaceAll. Each row is obtained through BaseAdapterHelper, which reuses
 * recycled rows of the same layout, and convert then fills it.
 */
package com.renrivia.app.cc.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 用的通用适配器：每行用同一个布局，子类在 convert 里把一条数据填到行上。
 * 数据可以是 null（当作空列表）；addAll / replaceAll / clear 修改数据后自动刷新。
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected final int layoutResId;
    protected List<T> data;
    /**
     * 第一次生成行时从 ListView 取得
     */
    protected Context context;

    public QuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // A position past the end yields null, and convert receives that null.
        return position >= data.size() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId);
        convert(helper, getItem(position));
        return helper.getView();
    }

    public List<T> getData() {
        return data;
    }

    public void addAll(List<T> elements) {
        if (elements != null) {
            data.addAll(elements);
        }
        // Refreshes even when elements is null.
        notifyDataSetChanged();
    }

    /**
     * 先清空再加入 elements
     */
    public void replaceAll(List<T> elements) {
        // Passing getData() itself would clear the list before copying from it, so in that case
        // the data is kept and only a refresh happens.
        if (elements != data) {
            data.clear();
            if (elements != null) {
                data.addAll(elements);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
