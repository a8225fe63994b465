/*
 * Decodes the whole GIF stream up front into a list of bitmap frames with their delays, then
 * advances through them one step at a time on request. Each step to a new frame calls the
 * listener, whose owner redraws using getDrawable and schedules the next step from
 * getFrameDuration.
 */
package com.renrivia.app.cc.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * 用于显示gif动画的Drawable，只负责提供数据，需配合UpdateListener一起才能显示动画
 */
public class AnimatedGifDrawable extends AnimationDrawable {

    private UpdateListener mListener;
    private int mCurrentIndex = 0;

    public AnimatedGifDrawable(InputStream is, UpdateListener listener) {
        mListener = listener;
        GifDecoder decoder = new GifDecoder();
        decoder.read(is);
        // Each frame keeps its own bitmap size as bounds, and the drawable as a whole takes the
        // size of the first frame.
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            Bitmap bitmap = decoder.getFrame(i);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            addFrame(drawable, decoder.getDelay(i));
            if (i == 0) {
                setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
        }
    }

    public void nextFrame() {
        // The index wraps around to the start: with 3 frames, moving on from index 2 gives 0.
        mCurrentIndex = ++mCurrentIndex % getNumberOfFrames();
        if (mListener != null) {
            mListener.update();
        }
    }

    /**
     * Delay of the frame now shown, as decoded from the GIF.
     */
    public int getFrameDuration() {
        return getDuration(mCurrentIndex);
    }

    public Drawable getDrawable() {
        return getFrame(mCurrentIndex);
    }

    public interface UpdateListener {
        void update();
    }


}
