/*
 * Holds one inflated row and a per-row cache of its child views, so findViewById runs once per id
 * per row rather than on every bind. The helper stores itself as the row's tag. get hands it back
 * for a recycled row only when it was built for the same layout; otherwise it inflates a fresh
 * row.
 */
package com.renrivia.app.cc.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * QuickAdapter 的一行：缓存查找过的子视图，提供常用的设置方法。保存在行视图的 tag 里，随行复用。
 */
public class BaseAdapterHelper {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private final int layoutId;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        this.layoutId = layoutId;
        // Inflated with the parent but not attached, so the row gets the parent's layout params
        // without being added to it.
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    /**
     * 复用 convertView 上的 helper（同一个布局时），否则生成新的一行
     */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            BaseAdapterHelper helper = (BaseAdapterHelper) convertView.getTag();
            if (helper.layoutId == layoutId) {
                return helper;
            }
        }
        return new BaseAdapterHelper(context, parent, layoutId);
    }

    /**
     * 整行的视图
     */
    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException where
        // the result is assigned, not here.
        return (V) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
