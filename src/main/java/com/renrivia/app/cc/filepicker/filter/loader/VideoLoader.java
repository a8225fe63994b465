/*
 * Configures a CursorLoader that lists MPEG and MP4 videos from external storage, newest first,
 * including each video's folder id and folder name.
 */
package com.renrivia.app.cc.filepicker.filter.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class VideoLoader extends CursorLoader {

    /**
     * Column order here fixes the cursor column indexes that readers of this loader's cursor rely
     * on.
     */
    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Files.FileColumns._ID, MediaStore.Video.Media.TITLE,
            MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE,
            MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION};

    private VideoLoader(Context context, Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    public VideoLoader(Context context) {
        super(context);
        setProjection(VIDEO_PROJECTION);
        setUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        setSortOrder(MediaStore.Video.Media.DATE_ADDED + " DESC");
        // Each ? is bound in order from the selection arguments set next, so a video matches when
        // its MIME type is exactly one of the two listed.
        setSelection(MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=?");
        setSelectionArgs(new String[]{"video/mpeg", "video/mp4"});

    }
}
