/*
 * A two-state toggle drawn entirely in onDraw from the opened flag. A click either flips the state
 * directly, when no listener is set, or only reports the wanted direction. setState is the one
 * place that changes opened; it also copies it into the view's selected state and requests a
 * redraw.
 */
package com.renrivia.app.cc.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关控件：圆角底条加一个圆形滑块，打开时底条为绿色、滑块在右侧。
 * A click does not change the state by itself; it asks the listener with toggleToOn or
 * toggleToOff, and the listener calls setState when the change is accepted.
 */
public class SwitchView extends View {

    private static final int COLOR_ON = Color.parseColor("#4CD864");
    private static final int COLOR_OFF = Color.parseColor("#E3E3E3");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened = false;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the click flips the state at once.
                if (listener == null) {
                    setState(!opened);
                } else if (opened) {
                    listener.toggleToOff();
                } else {
                    listener.toggleToOn();
                }
            }
        });
    }

    public void setState(boolean isOpened) {
        this.opened = isOpened;
        // Selected mirrors opened, so state-list drawables or code reading isSelected see the same
        // value.
        setSelected(isOpened);
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 50x30 dp, used unless the parent asks for an exact size or sets a
        // smaller limit.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // A radius of half the height makes both ends of the track full semicircles.
        float radius = h / 2f;
        rect.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The thumb is inset by 8% of the height: at 30px high the thumb radius is 15 - 2.4 =
        // 12.6px.
        float margin = h * 0.08f;
        float thumbRadius = radius - margin;
        // The thumb centre sits one track radius from the chosen end, so it lines up with that
        // end's semicircle.
        float cx = opened ? w - radius : radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, thumbRadius, paint);
    }

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }
}
