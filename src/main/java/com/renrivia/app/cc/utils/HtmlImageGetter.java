package com.renrivia.app.cc.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.fromHtml 的图片加载：&lt;img&gt; 先占一个空位，图片下载完后按文本框宽度缩放显示。
 * The first image's address is kept so that a tap on the text can open it.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private String imageUrl = "";

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
    }

    /**
     * Address of the first &lt;img&gt; of the last parsed text, or "" when it had none.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable drawable = new UrlDrawable();
        if (source == null || "".equals(source)) {
            return drawable;
        }
        if ("".equals(imageUrl)) {
            imageUrl = source;
        }
        Glide.with(textView.getContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth <= 0) {
                    maxWidth = textView.getResources().getDisplayMetrics().widthPixels / 2;
                }
                int width = Math.min(maxWidth, resource.getWidth());
                int height = Math.max(1, resource.getHeight() * width / Math.max(1, resource.getWidth()));
                BitmapDrawable image = new BitmapDrawable(textView.getResources(), resource);
                image.setBounds(0, 0, width, height);
                drawable.image = image;
                drawable.setBounds(0, 0, width, height);
                // Setting the same text again makes the layout measure the new size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }

    /**
     * Empty until the picture arrives, then draws it.
     */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }
    }
}
