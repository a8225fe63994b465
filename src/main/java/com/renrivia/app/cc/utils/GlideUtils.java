package com.renrivia.app.cc.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrivia.app.cc.R;

/**
 * 图片加载：网络图片和本地资源都交给 Glide 显示到 ImageView。
 */
public class GlideUtils {

    /**
     * Loads a network image; while it loads, or when it fails, the default avatar shows.
     */
    public static void displayNet(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.drawer_icon_default)
                .error(R.drawable.drawer_icon_default)
                .into(imageView);
    }

    /**
     * Shows a drawable resource through Glide, so a request still pending on the same view is
     * replaced rather than drawn over it later.
     */
    public static void displayNative(ImageView imageView, int resId) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(resId)
                .into(imageView);
    }
}
