package com.renrivia.app.cc.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * 把 Map、List、数组、字符串、数字、布尔和 null 写成 JSON 文本（请求里的 data 字段用）。
 * 其它对象按 toString() 当字符串写出。
 */
public class JSONWriter {

    private StringBuilder buf;

    public String write(Object object) {
        buf = new StringBuilder();
        value(object);
        return buf.toString();
    }

    private void value(Object object) {
        if (object == null || object == JSONObject.NULL) {
            buf.append("null");
        } else if (object instanceof JSONObject || object instanceof JSONArray) {
            buf.append(object.toString());
        } else if (object instanceof Map) {
            map((Map<?, ?>) object);
        } else if (object instanceof Collection) {
            collection((Collection<?>) object);
        } else if (object.getClass().isArray()) {
            array(object);
        } else if (object instanceof Boolean) {
            buf.append(object.toString());
        } else if (object instanceof Number) {
            number((Number) object);
        } else {
            string(object.toString());
        }
    }

    private void map(Map<?, ?> map) {
        buf.append('{');
        Iterator<? extends Map.Entry<?, ?>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = it.next();
            string(String.valueOf(entry.getKey()));
            buf.append(':');
            value(entry.getValue());
            if (it.hasNext()) {
                buf.append(',');
            }
        }
        buf.append('}');
    }

    private void collection(Collection<?> collection) {
        buf.append('[');
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            value(it.next());
            if (it.hasNext()) {
                buf.append(',');
            }
        }
        buf.append(']');
    }

    private void array(Object array) {
        buf.append('[');
        int length = Array.getLength(array);
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                buf.append(',');
            }
            value(Array.get(array, i));
        }
        buf.append(']');
    }

    private void number(Number number) {
        double d = number.doubleValue();
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            buf.append("null");
        } else {
            buf.append(number.toString());
        }
    }

    private void string(String s) {
        buf.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                    buf.append("\\\"");
                    break;
                case '\\':
                    buf.append("\\\\");
                    break;
                case '\b':
                    buf.append("\\b");
                    break;
                case '\f':
                    buf.append("\\f");
                    break;
                case '\n':
                    buf.append("\\n");
                    break;
                case '\r':
                    buf.append("\\r");
                    break;
                case '\t':
                    buf.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        buf.append(String.format("\\u%04x", (int) c));
                    } else {
                        buf.append(c);
                    }
            }
        }
        buf.append('"');
    }
}
