/*
 * Clips the image's drawing to a shape rebuilt on every draw from the view's current size, so a
 * resize needs no extra step. setImageType only stores the type and redraws. Any value other than
 * TYPE_ROUND, not just TYPE_CIRCLE, falls back to the circle.
 */
package com.renrivia.app.cc.views.recyclerviewsidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The large image shown beside the sidebar while an image section is touched. Its image is cut
 * to a circle (type 2601) or to a square with rounded corners (type 2602).
 */
public class EasyFloatingImageView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 2601;
    public static final int TYPE_ROUND = 2602;

    private int imageType = TYPE_CIRCLE;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public EasyFloatingImageView(Context context) {
        super(context);
    }

    public EasyFloatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyFloatingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (imageType == TYPE_ROUND) {
            // The corner radius is a sixth of the shorter side: a 120 by 90 px view gets 15 px
            // corners.
            float radius = Math.min(getWidth(), getHeight()) / 6f;
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        } else {
            // The diameter is the shorter side, so a view that is not square shows a centred
            // circle, not an oval.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f,
                    Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        }
        // Saving before the clip and restoring after it limits the clip to the image drawn by
        // super.onDraw.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
