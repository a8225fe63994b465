package com.renrivia.app.cc.filepicker;

import java.text.DecimalFormat;

/**
 * Helpers of the file picker.
 */
public class Util {

    /**
     * A byte count for display: "512B", "1.50KB", "2.25MB" or "1.00GB".
     */
    public static String checkFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }
}
