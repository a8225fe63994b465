/*
 * Configures a CursorLoader that lists audio files from shared external storage, newest first,
 * returning id, title, path, size, date added and duration for each row.
 */
package com.renrivia.app.cc.filepicker.filter.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class AudioLoader extends CursorLoader {
    /**
     * Column order here fixes the cursor column indexes that readers of this loader's cursor rely
     * on.
     */
    private static final String[] AUDIO_PROJECTION = {MediaStore.Files.FileColumns._ID,
            MediaStore.Audio.Media.TITLE, MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE, MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DURATION
    };

    private AudioLoader(Context context, Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    public AudioLoader(Context context) {
        super(context);
        setProjection(AUDIO_PROJECTION);
        // The general files table is queried instead of the audio table, so the selection below
        // must filter rows by media type itself.
        setUri(MediaStore.Files.getContentUri("external"));
        setSortOrder(MediaStore.Audio.Media.DATE_ADDED + " DESC");
        // The closing and opening parentheses inject a GROUP BY clause into the selection
        setSelection(
                MediaStore.Files.FileColumns.MEDIA_TYPE + " = "
                        + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO + ")"
                        + " GROUP BY (" + MediaStore.Audio.Media.TITLE);
    }

}
