package com.renrivia.app.cc.utils;

import android.content.Context;

/**
 * 根据文件名取 MIME 类型，用于打开聊天里的文件。
 * Android's own table (MimeTypeMap) is asked first; the list below covers what it may lack.
 * Unknown extensions give the wildcard type, so the system offers every app.
 */
public class MimeTypesTools {

    private static MimeTypes sMimeTypes;

    public static String getMimeType(Context context, String fileName) {
        return getMimeTypes().getMimeType(fileName == null ? "" : fileName);
    }

    private static synchronized MimeTypes getMimeTypes() {
        if (sMimeTypes == null) {
            MimeTypes mimeTypes = new MimeTypes();
            // Keys carry the dot, as FileUtils.getExtension returns it, and are lowercase.
            mimeTypes.put(".txt", "text/plain");
            mimeTypes.put(".htm", "text/html");
            mimeTypes.put(".html", "text/html");
            mimeTypes.put(".xml", "text/xml");
            mimeTypes.put(".pdf", "application/pdf");
            mimeTypes.put(".doc", "application/msword");
            mimeTypes.put(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            mimeTypes.put(".wps", "application/vnd.ms-works");
            mimeTypes.put(".xls", "application/vnd.ms-excel");
            mimeTypes.put(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            mimeTypes.put(".ppt", "application/vnd.ms-powerpoint");
            mimeTypes.put(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
            mimeTypes.put(".zip", "application/zip");
            mimeTypes.put(".rar", "application/x-rar-compressed");
            mimeTypes.put(".apk", "application/vnd.android.package-archive");
            mimeTypes.put(".jpg", "image/jpeg");
            mimeTypes.put(".jpeg", "image/jpeg");
            mimeTypes.put(".png", "image/png");
            mimeTypes.put(".gif", "image/gif");
            mimeTypes.put(".bmp", "image/bmp");
            mimeTypes.put(".mp3", "audio/mpeg");
            mimeTypes.put(".wav", "audio/x-wav");
            mimeTypes.put(".amr", "audio/amr");
            mimeTypes.put(".mp4", "video/mp4");
            mimeTypes.put(".mov", "video/quicktime");
            mimeTypes.put(".rmvb", "application/vnd.rn-realmedia-vbr");
            mimeTypes.put(".3gp", "video/3gpp");
            sMimeTypes = mimeTypes;
        }
        return sMimeTypes;
    }
}
