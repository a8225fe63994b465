/*
 * Holds a tag's color and content as URL-encoded strings and decodes them as UTF-8 on every get.
 * The setters store their input unchanged and return this for chaining.
 */
package com.renrivia.app.cc.model;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * tag标签下的attrs
 */

public class NewCardInfoAttrs {
    private String color;
    private String content;

    public String getColor() {
        return decode(color);
    }

    public NewCardInfoAttrs setColor(String color) {
        this.color = color;
        return this;
    }

    public String getContent() {
        return decode(content);
    }

    public NewCardInfoAttrs setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Null and "" both become "". "%23ff0000" decodes to "#ff0000", and "+" becomes a space. An
     * invalid % escape is not caught here and reaches the caller.
     */
    private String decode(String message) {
        // 将encode过的数据转换回来
        try {
            if (message == null || "".equals(message)) {
                message = "";
            } else {
                message = URLDecoder.decode(message, "utf-8");
            }

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available, so in practice this branch does not run.
            e.printStackTrace();
            message = "";
        }
        return message;
    }
}
