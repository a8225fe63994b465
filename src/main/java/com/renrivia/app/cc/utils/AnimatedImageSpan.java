package com.renrivia.app.cc.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.style.DynamicDrawableSpan;

public class AnimatedImageSpan extends DynamicDrawableSpan {

    private Drawable mDrawable;
    private final Handler mHandler;
    private final Runnable mNextFrame;
    private boolean mDrawn, mRunning;

    /**
     * The wrapper must be an AnimatedGifDrawable, or the casts throw. The Handler binds to the
     * constructing thread's Looper. The runnable reposts itself after each frame's duration while
     * the span is drawn, so frames keep advancing; once its view no longer draws it the runnable
     * stops and lets the span and its frames go, and the next draw starts it again.
     */
    public AnimatedImageSpan(Drawable wrapper) {
        mDrawable = wrapper;
        mHandler = new Handler();
        mNextFrame = new Runnable() {
            @Override
            public void run() {
                mRunning = mDrawn;
                if (!mDrawn) {
                    return;
                }
                mDrawn = false;
                ((AnimatedGifDrawable) mDrawable).nextFrame();
                mHandler.postDelayed(this, ((AnimatedGifDrawable) mDrawable).getFrameDuration());
            }
        };
    }

    @Override
    public Drawable getDrawable() {
        return ((AnimatedGifDrawable) mDrawable).getDrawable();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        // Reserves the full frame height above the baseline and nothing below it. The width is the
        // frame's right bound.
        if (fm != null) {
            fm.ascent = -rect.bottom;
            fm.descent = 0;

            fm.top = fm.ascent;
            fm.bottom = 0;
        }

        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        mDrawn = true;
        if (!mRunning) {
            mRunning = true;
            mHandler.post(mNextFrame);
        }
        Drawable b = getDrawable();
        canvas.save();

        // Lines up the frame bottom with the line bottom; for ALIGN_BASELINE it is raised by the
        // descent to sit on the baseline.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
