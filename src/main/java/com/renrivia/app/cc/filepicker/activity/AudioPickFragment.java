/*
 * The audio page of the picker supplies an AudioLoader as its cursor source and draws the same
 * audio icon on every row. FilePickFragment does the listing, ticking and size limits.
 */
package com.renrivia.app.cc.filepicker.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.loader.content.Loader;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.filepicker.filter.loader.AudioLoader;

/**
 * Picker page "音乐": the audio files AudioLoader finds, with their length.
 */
public class AudioPickFragment extends FilePickFragment {

    /**
     * The limit is stored in the fragment arguments, so it survives the fragment being recreated.
     */
    public static AudioPickFragment newInstance(int maxSelectNum) {
        return withMaxSelectNum(new AudioPickFragment(), maxSelectNum);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new AudioLoader(requireContext());
    }

    @Override
    protected void bindIcon(ImageView icon, PickFile file) {
        icon.setImageResource(R.drawable.vw_ic_audio);
    }
}
