package com.renrivia.app.cc.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;

/**
 * Puts an "empty" picture and text in place of a pull-to-refresh list while it has no rows.
 */
public class PullToRefreshListViewUtil {

    /**
     * Empty view with the given picture above the text.
     */
    public static void setEmptyView(Context context, PullToRefreshListView listView, int drawableRes, String text) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.empty_iv);
        TextView textView = (TextView) emptyView.findViewById(R.id.empty_tv);
        imageView.setImageResource(drawableRes);
        imageView.setVisibility(View.VISIBLE);
        textView.setText(text);
        listView.setEmptyView(emptyView);
    }

    /**
     * Empty view with the text only.
     */
    public static void setCommonEmptyView(Context context, PullToRefreshListView listView, String text) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.empty_iv);
        TextView textView = (TextView) emptyView.findViewById(R.id.empty_tv);
        imageView.setVisibility(View.GONE);
        textView.setText(text);
        listView.setEmptyView(emptyView);
    }
}
