/*
 * The image page of the picker queries the media store for every image, newest added first. Glide
 * then draws each row's thumbnail from the file itself.
 */
package com.renrivia.app.cc.filepicker.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.renrivia.app.cc.R;

import java.io.File;

/**
 * Picker page "图片": the device's images, newest first, each with its thumbnail.
 */
public class ImageFragment extends FilePickFragment {

    public static ImageFragment newInstance(int maxSelectNum) {
        return withMaxSelectNum(new ImageFragment(), maxSelectNum);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Context context = requireContext();
        // The projection asks for id, path and size only. With no duration column, rows show just
        // the size.
        return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    protected void bindIcon(ImageView icon, PickFile file) {
        // The generic file icon shows while the image loads. centerCrop fills the square icon
        // view, trimming whatever overflows.
        Glide.with(this).load(new File(file.path)).placeholder(R.drawable.vw_ic_file).centerCrop().into(icon);
    }
}
