package com.renrivia.app.cc.emotion;

import com.renrivia.app.cc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The emoji table. Each emoji travels inside message text as its code, e.g. "[微笑]", and is
 * drawn with its drawable. The emoji panel (EmotionPagerView) shows the table in this order, and
 * FaceConversionUtil turns codes found in a text back into images.
 */
public class Emotions {

    /**
     * One emoji: the code written into the text and the drawable shown for it.
     */
    public static class Emotion {
        public final String code;
        public final int drawableId;

        public Emotion(String code, int drawableId) {
            this.code = code;
            this.drawableId = drawableId;
        }
    }

    private static final List<Emotion> EMOTIONS;

    static {
        List<Emotion> list = new ArrayList<Emotion>();
        list.add(new Emotion("[微笑]", R.drawable.chat_emoji_01));
        list.add(new Emotion("[撇嘴]", R.drawable.chat_emoji_02));
        list.add(new Emotion("[色]", R.drawable.chat_emoji_03));
        list.add(new Emotion("[发呆]", R.drawable.chat_emoji_04));
        list.add(new Emotion("[得意]", R.drawable.chat_emoji_05));
        list.add(new Emotion("[流泪]", R.drawable.chat_emoji_06));
        list.add(new Emotion("[害羞]", R.drawable.chat_emoji_07));
        list.add(new Emotion("[闭嘴]", R.drawable.chat_emoji_08));
        list.add(new Emotion("[睡]", R.drawable.chat_emoji_09));
        list.add(new Emotion("[大哭]", R.drawable.chat_emoji_10));
        list.add(new Emotion("[尴尬]", R.drawable.chat_emoji_11));
        list.add(new Emotion("[发怒]", R.drawable.chat_emoji_12));
        list.add(new Emotion("[调皮]", R.drawable.chat_emoji_13));
        list.add(new Emotion("[呲牙]", R.drawable.chat_emoji_14));
        list.add(new Emotion("[惊讶]", R.drawable.chat_emoji_15));
        list.add(new Emotion("[难过]", R.drawable.chat_emoji_16));
        list.add(new Emotion("[酷]", R.drawable.chat_emoji_17));
        list.add(new Emotion("[冷汗]", R.drawable.chat_emoji_18));
        list.add(new Emotion("[抓狂]", R.drawable.chat_emoji_19));
        list.add(new Emotion("[偷笑]", R.drawable.chat_emoji_20));
        EMOTIONS = Collections.unmodifiableList(list);
    }

    public static List<Emotion> getEmotions() {
        return EMOTIONS;
    }

    /**
     * The entry for a code such as "[微笑]", or null when the code is not in the table.
     */
    public static Emotion getEmotion(String code) {
        for (Emotion emotion : EMOTIONS) {
            if (emotion.code.equals(code)) {
                return emotion;
            }
        }
        return null;
    }
}
