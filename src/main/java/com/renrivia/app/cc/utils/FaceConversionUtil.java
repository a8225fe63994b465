package com.renrivia.app.cc.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrivia.app.cc.emotion.Emotions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns emoji codes such as "[微笑]" inside a message text into images from the emoji table
 * (Emotions), sized to the text they sit in. Bracketed text that is not a known code stays as
 * written.
 */
public class FaceConversionUtil {

    private static final Pattern CODE_PATTERN = Pattern.compile("\\[[^\\[\\]]{1,8}\\]");

    private static FaceConversionUtil instance;

    private FaceConversionUtil() {
    }

    public static FaceConversionUtil getInstace() {
        if (instance == null) {
            instance = new FaceConversionUtil();
        }
        return instance;
    }

    /**
     * Returns str, with the spans it already has, and each known emoji code covered by its image.
     * textView gives the image size (its text size) and may be null. WeChat visitors send the same
     * bracketed codes, so isWeiXin only matters for codes missing from the table: those stay plain
     * text either way.
     */
    public SpannableStringBuilder getExpressionString(Context context, CharSequence str, TextView textView, boolean isWeiXin) {
        SpannableStringBuilder sb = new SpannableStringBuilder(str == null ? "" : str);
        if (context == null || sb.length() == 0) {
            return sb;
        }
        int size = textView != null ? (int) (textView.getTextSize() * 1.3f)
                : (int) (context.getResources().getDisplayMetrics().density * 20);
        Matcher matcher = CODE_PATTERN.matcher(sb.toString());
        while (matcher.find()) {
            Emotions.Emotion emotion = Emotions.getEmotion(matcher.group());
            if (emotion == null) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, emotion.drawableId);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            sb.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}
