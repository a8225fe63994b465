/*
 * Supplies the video tab of the file picker. Its rows come from VideoLoader rather than from a
 * query built here, and Glide loads each row's icon from the video file itself.
 */
package com.renrivia.app.cc.filepicker.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.filepicker.filter.loader.VideoLoader;

import java.io.File;

/**
 * Picker page "视频": the videos VideoLoader finds, with a frame as thumbnail and their length.
 */
public class VideoPickFragment extends FilePickFragment {

    public static VideoPickFragment newInstance(int maxSelectNum) {
        return withMaxSelectNum(new VideoPickFragment(), maxSelectNum);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new VideoLoader(requireContext());
    }

    @Override
    protected void bindIcon(ImageView icon, PickFile file) {
        // Glide.with(this) ties the load to this fragment's lifecycle. vw_ic_video shows until the
        // frame is decoded, and centerCrop fills the ImageView by cropping the overflow.
        Glide.with(this).load(new File(file.path)).placeholder(R.drawable.vw_ic_video).centerCrop().into(icon);
    }
}
