package com.renrivia.app.cc.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 聊天图片的处理
 */
public class ImageUtils {

    /**
     * Longest side, in pixels, of an image shown in a chat bubble.
     */
    private static final int MAX_SIDE = 400;
    private static final float CORNER_RATIO = 0.06f;

    /**
     * Cuts image to the shape of the bubble: the bubble bitmap, stretched to the image's size,
     * is the mask. Without a bubble bitmap (e.g. a bubble drawn from XML, which decodes to null)
     * the image only gets rounded corners. Large images are scaled down first.
     */
    public static Bitmap getRoundCornerImage(Bitmap bubble, Bitmap image) {
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(width, height));
        width = Math.max(1, Math.round(width * scale));
        height = Math.max(1, Math.round(height * scale));

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Rect dst = new Rect(0, 0, width, height);
        if (bubble != null) {
            canvas.drawBitmap(bubble, null, dst, paint);
        } else {
            float radius = Math.min(width, height) * CORNER_RATIO + 4;
            canvas.drawRoundRect(new RectF(dst), radius, radius, paint);
        }
        // Keep the image only where the mask was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, null, dst, paint);
        paint.setXfermode(null);
        return result;
    }
}
