/*
 * A TextView that paints a filled circle behind its text in the color given to setColor. onDraw
 * draws a full 360-degree arc first, then lets AppCompatTextView draw the text on top.
 */
package com.renrivia.app.cc.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircleTextView extends AppCompatTextView {

    private Paint mPaint;
    private Context mContext;

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        mPaint.setAntiAlias(true);                    //抗锯齿
        mPaint.setStyle(Paint.Style.FILL);   //画实心圆圈

        RectF oval = new RectF();
        // The oval spans a square whose side is the larger measured dimension, minus padding. For
        // example, width 120, height 80 and no padding give a 120 by 120 circle, taller than the
        // view.
        int maxSize = getMeasuredWidth() > getMeasuredHeight() ? getMeasuredWidth():getMeasuredHeight();
        oval.set(getPaddingLeft(), getPaddingTop(), maxSize -getPaddingRight(),
                maxSize - getPaddingBottom());

        canvas.drawArc(oval, 0, 360, false, mPaint);

        super.onDraw(canvas);
    }

    public void setColor(String colorStr){
        // Color.parseColor throws IllegalArgumentException for strings it can't parse; no
        // invalidate follows, so the new color shows on the next draw.
        mPaint.setColor(Color.parseColor(colorStr));
    }
}
