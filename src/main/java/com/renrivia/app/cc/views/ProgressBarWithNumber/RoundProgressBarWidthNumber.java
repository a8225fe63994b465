/*
 * A ProgressBar subclass that drops the inherited drawables and paints itself: a square ring whose
 * reached arc and centred whole-number percentage both come from getProgress() and getMax(). The
 * constructor converts the 3dp stroke and 12dp text to pixels once, onMeasure forces a square, and
 * onDraw reuses one Paint and RectF for all three drawing steps, switching style and color between
 * them.
 */
package com.renrivia.app.cc.views.ProgressBarWithNumber;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.renrivia.app.cc.R;

/**
 * 圆形进度条，中间显示百分比（下载视频时盖在缩略图上）。
 * Draws a grey ring, the reached part as an arc from the top, and "n%" in the middle.
 */
public class RoundProgressBarWidthNumber extends ProgressBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final float mBarWidth;
    private final float mTextSize;

    public RoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        // The horizontal style is the determinate one, so progress values are kept rather than
        // shown as an endless spinner.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mBarWidth = 3 * density;
        mTextSize = 12 * density;
        setIndeterminate(false);
        setMax(100);
        // All drawing is done in onDraw.
        setProgressDrawable(null);
        setIndeterminateDrawable(null);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (48 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        // The smaller resolved side wins, so a 100x60 px slot gives a 60x60 view.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float half = mBarWidth / 2;
        // Inset by half the stroke so the ring's outer edge meets the view bounds instead of being
        // clipped.
        mArcRect.set(half, half, size - half, size - half);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBarWidth);
        mPaint.setColor(getResources().getColor(R.color.round_progress_unreached));
        canvas.drawArc(mArcRect, 0, 360, false, mPaint);

        // A zero or negative max falls back to 100, so the divisions below never divide by zero.
        int max = getMax() <= 0 ? 100 : getMax();
        // Example: progress 25 of max 100 sweeps 90 degrees clockwise, starting at the top (-90).
        float sweep = getProgress() * 360f / max;
        mPaint.setColor(getResources().getColor(R.color.round_progress_reached));
        canvas.drawArc(mArcRect, -90, sweep, false, mPaint);

        // Integer division truncates: progress 2 of max 3 shows 66%.
        String text = (getProgress() * 100 / max) + "%";
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(getResources().getColor(R.color.round_progress_text));
        float textWidth = mPaint.measureText(text);
        // Ascent is negative, so subtracting the mean of descent and ascent lowers the baseline
        // until the glyphs sit centred vertically.
        float textY = size / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.drawText(text, size / 2 - textWidth / 2, textY, mPaint);
    }
}
