package com.renrivia.app.cc.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.renrivia.app.cc.R;

/**
 * Icons for the channel a web chat came from: "pc" web page, "wap" mobile page, "sdk" app,
 * "weixin" WeChat, "wxmini" WeChat mini program, "weibo" Weibo. Unknown channels show the web
 * page icon.
 */
public class WebChatUtil {

    /**
     * The channel's coloured ("on") icon.
     */
    public static Drawable getPlatForm(Context context, String platform) {
        return getPlatForm_status(context, platform, false);
    }

    /**
     * The channel's icon; grey ("off") when off is true, e.g. for a finished session or a visitor
     * who went offline.
     */
    public static Drawable getPlatForm_status(Context context, String platform, boolean off) {
        int resId;
        if ("wap".equals(platform)) {
            resId = off ? R.drawable.webchat_wap_off : R.drawable.webchat_wap_on;
        } else if ("sdk".equals(platform)) {
            resId = off ? R.drawable.webchat_apps_off : R.drawable.webchat_apps_on;
        } else if ("weixin".equals(platform)) {
            resId = off ? R.drawable.webchat_weixin_off : R.drawable.webchat_weixin_on;
        } else if ("wxmini".equals(platform)) {
            resId = off ? R.drawable.webchat_wxapp_off : R.drawable.webchat_wxapp_on;
        } else if ("weibo".equals(platform)) {
            resId = off ? R.drawable.webchat_weibo_off : R.drawable.webchat_weibo_on;
        } else {
            resId = off ? R.drawable.webchat_pc_off : R.drawable.webchat_pc_on;
        }
        return ContextCompat.getDrawable(context, resId);
    }
}
