/*
 * Maps file extensions to MIME types, and MIME types to integer icon values. To resolve a path it
 * asks Android's MimeTypeMap first and falls back to this local map.
 */
package com.renrivia.app.cc.utils;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录文件后缀对应的文件类型，以及不同文件类型对应的图标
 */
public class MimeTypes {

	/** 文件后缀和文件类型一一对应 */
	private Map<String, String> mMimeTypes = new HashMap<String, String>();

	/** 存储不同类型的文件和相应的图标 */
	private Map<String, Integer> mIcons = new HashMap<String, Integer>();

	/** 向两个map中添加文件扩展名，文件类型，图标 */
	public void put(final String extension, final String mime, final int icon) {
		// Icons are keyed by the MIME string exactly as given, while the type map stores it
		// lowercased, so getIcon matches only the original spelling.
		put(extension, mime);
		mIcons.put(mime, icon);
	}

	/** 存储文件后缀名和对应的文件类型，文件类型转为小写 */
	public void put(final String extension, final String mime) {
		final String lowerMime = mime.toLowerCase();
		mMimeTypes.put(extension, lowerMime);
	}

	/** 根据文件的path返回文件类型 */
	public String getMimeType(final String path) {
		/* First we try the MIME extraction from the Android API */
		final String extension = FileUtils.getExtension(path);
		// An empty extension skips Android's lookup. substring(1) drops the first character of the
		// extension before asking MimeTypeMap.
		if (extension.length() > 0) {
			final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
			final String mime = mimeTypeMap.getMimeTypeFromExtension(extension.substring(1));
			if (mime != null) {
				return mime;
			}
		}

		String lowerExtension = extension.toLowerCase();
		final String mime = mMimeTypes.get(lowerExtension);
		return mime == null ? "*/*" : mime;
	}

	/** 根据文件的mimeType返回相应的图标 */
	public int getIcon(final String mime) {
		Integer icon = mIcons.get(mime);
		if (icon == null) {
			// 0 means no icon was registered for this MIME string.
			return 0;
		}
		return icon;
	}
}
