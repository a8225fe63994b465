/*
 * Persists strings on disk per key, each with an optional expiry, and reads them back. Both put
 * overloads funnel into write, which stores the deadline header and then the value in one file
 * whose name is Utils.getMD5 of the key. getAsString reads the file back, checks the header and
 * returns the body. getAsJSONArray builds on it. Callers reach a shared object through
 * getInstance, which is the only way to create one.
 */
package com.renrivia.app.cc.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 简单的文件缓存：每个 key 一个文件，放在应用缓存目录下的 "CacheUtils" 目录里。
 * 文件第一行是过期时间（毫秒，-1 表示不过期），其余是内容；过期的内容读取时删除并当作没有。
 * instance 是最近一次 getInstance 得到的对象，与 MobileApplication.cacheUtil 是同一个。
 */
public class CacheUtils {

    private static final String DIR_NAME = "CacheUtils";

    public static CacheUtils instance;

    private final File cacheDir;

    private CacheUtils(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static synchronized CacheUtils getInstance(Context context) {
        File dir = new File(context.getCacheDir(), DIR_NAME);
        // A context whose cache directory differs replaces the shared instance; otherwise the
        // existing one is reused. Synchronization keeps two threads from each creating one.
        if (instance == null || !instance.cacheDir.equals(dir)) {
            instance = new CacheUtils(dir);
        }
        return instance;
    }

    /**
     * 保存，不过期
     */
    public void put(String key, String value) {
        write(key, value, -1);
    }

    /**
     * 保存，saveTime 秒后过期
     */
    public void put(String key, String value, int saveTime) {
        // 1000L makes the product a long, so large saveTime values cannot overflow int; saveTime
        // 3600 gives now plus 3,600,000 ms.
        write(key, value, System.currentTimeMillis() + saveTime * 1000L);
    }

    /**
     * 没有或已过期返回 null
     */
    public String getAsString(String key) {
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        String content = readFile(file);
        if (content == null) {
            return null;
        }
        // Only the first newline splits header from body, so stored values may contain newlines. A
        // file with no newline reads as absent but is not deleted.
        int newline = content.indexOf('\n');
        if (newline < 0) {
            return null;
        }
        long deadline;
        try {
            deadline = Long.parseLong(content.substring(0, newline));
        } catch (NumberFormatException e) {
            // An unparseable header also gives null and leaves the file in place.
            return null;
        }
        // The comparison is strict: with deadline 1000, a read at 1000 still returns the value and
        // a read at 1001 deletes it.
        if (deadline != -1 && System.currentTimeMillis() > deadline) {
            file.delete();
            return null;
        }
        return content.substring(newline + 1);
    }

    /**
     * 按 JSON 数组读取；没有、过期或不是数组返回 null
     */
    public JSONArray getAsJSONArray(String key) {
        String value = getAsString(key);
        if (value == null) {
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when no file exists for the key.
        return getFile(key).delete();
    }

    /**
     * 删除全部缓存
     */
    public void clear() {
        // listFiles gives null when the directory is missing or unreadable.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File getFile(String key) {
        return new File(cacheDir, Utils.getMD5(key));
    }

    /**
     * Writes are serialized on this instance but reads are not. Each write replaces the whole
     * file.
     */
    private synchronized void write(String key, String value, long deadline) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // A null value is stored as an empty body, so it reads back as "" rather than null.
        String content = deadline + "\n" + (value == null ? "" : value);
        OutputStream out = null;
        try {
            out = new FileOutputStream(getFile(key));
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    private String readFile(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the length at open time. The loop is needed because read
            // may return fewer bytes; at end of stream only the bytes read are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            while (off < bytes.length) {
                int read = in.read(bytes, off, bytes.length - off);
                if (read < 0) {
                    break;
                }
                off += read;
            }
            return new String(bytes, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
