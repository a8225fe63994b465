/*
 * Image view that shows its drawable through one Matrix, which gestures edit and each path pushes
 * back with setImageMatrix. fitImage resets the matrix to a centred fit and records the fit scale
 * whenever the drawable or the view size changes. zoomBy and scrolling post changes onto the
 * matrix and then call keepInBounds, which maps the drawable's bounds through it and shifts the
 * picture back into place. Zoom stays between the fitted size and four times it.
 */
package com.renrivia.app.cc.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片（图片预览用）：双指缩放、拖动，双击在原大和放大之间切换。
 * The picture starts fitted and centred. A single tap and a long press still reach the click and
 * long click listeners.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Upper zoom limit, relative to the fitted scale rather than to the drawable's pixels.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    /**
     * Scratch array for reading matrix entries; only MSCALE_X is used.
     */
    private final float[] mValues = new float[9];
    /**
     * Scale at which the picture just fits the view; zoom is measured relative to it.
     */
    private float mFitScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The MATRIX scale type makes the view draw with the image matrix set here; other scale
        // types would replace it.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming onDown is needed for the detector to go on reporting scrolls, taps and
                // double taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps are confirmed only when no second tap follows, so a double tap never
                // also fires the click listener.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float error after pinching back to the fitted size,
                // where zoom may not come out exactly 1.
                if (getZoom() > 1.01f) {
                    fitImage();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are the old finger position minus the new one, hence the
                // negation.
                mMatrix.postTranslate(-distanceX, -distanceY);
                keepInBounds();
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set the drawable before the fields exist.
        if (mMatrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refitting on resize means any zoom and pan are lost when the view changes size.
        fitImage();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // The gesture detector is skipped during a pinch, so the moving fingers are not read as a
        // scroll.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Always true, so the view keeps receiving the rest of each gesture.
        return true;
    }

    /**
     * Zoom relative to the fitted size: 1 is fitted.
     */
    private float getZoom() {
        mMatrix.getValues(mValues);
        // Only X scale is read; this is enough because every scale posted here is uniform.
        return mValues[Matrix.MSCALE_X] / mFitScale;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float zoom = getZoom();
        // Example: at zoom 3, a pinch factor of 2 targets 6, which is clamped to 4, so the matrix
        // is scaled by 4/3 around the focus.
        float target = Math.max(1f, Math.min(MAX_SCALE, zoom * factor));
        float applied = target / zoom;
        mMatrix.postScale(applied, applied, focusX, focusY);
        keepInBounds();
        setImageMatrix(mMatrix);
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Without a drawable, a laid-out size or an intrinsic size (a color drawable reports -1),
        // the identity matrix is used and zoom is measured against scale 1.
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            mFitScale = 1f;
            mMatrix.reset();
            setImageMatrix(mMatrix);
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        // Fit scale: a 2000x1000 image in a 1000x1000 view gets min(0.5, 1) = 0.5 and is shown at
        // 1000x500.
        mFitScale = Math.min((float) viewWidth / dw, (float) viewHeight / dh);
        mMatrix.reset();
        mMatrix.postScale(mFitScale, mFitScale);
        // Continuing the example, the 500 px of spare height is split evenly, moving the picture
        // down by 250.
        mMatrix.postTranslate((viewWidth - dw * mFitScale) / 2f, (viewHeight - dh * mFitScale) / 2f);
        setImageMatrix(mMatrix);
    }

    /**
     * A picture smaller than the view stays centred; a larger one may not leave a gap at an edge.
     */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Mapping the intrinsic bounds through the matrix gives the picture's on-screen rectangle.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float dx = fix(rect.left, rect.right, getWidth());
        float dy = fix(rect.top, rect.bottom, getHeight());
        mMatrix.postTranslate(dx, dy);
    }

    private static float fix(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            // Smaller than the view: shift it to the centre. For example start 10, size 80 and
            // view 100 gives a shift of 0.
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            // Larger, with a gap at the start: pull the start edge back to 0.
            return -start;
        }
        if (end < viewSize) {
            // Larger, with a gap at the end: push the end edge out to the view's size.
            return viewSize - end;
        }
        return 0;
    }
}
