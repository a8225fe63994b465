package com.renrivia.app.cc.utils;

import java.text.DecimalFormat;

/**
 * 文件名和文件大小的小工具
 */
public class FileUtils {

    /**
     * The extension with its dot, e.g. "/a/b/report.PDF" gives ".PDF". A name without a dot, or
     * with the dot only in a folder name, gives "".
     */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return path.substring(dot);
    }

    /**
     * Bytes as text for the chat row: 512 gives "512B", 2048 gives "2.00KB", 3145728 gives
     * "3.00MB".
     */
    public static String formatFileLength(long length) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (length < 1024) {
            return length + "B";
        } else if (length < 1024 * 1024) {
            return df.format(length / 1024.0) + "KB";
        } else if (length < 1024L * 1024 * 1024) {
            return df.format(length / (1024.0 * 1024)) + "MB";
        }
        return df.format(length / (1024.0 * 1024 * 1024)) + "GB";
    }
}
