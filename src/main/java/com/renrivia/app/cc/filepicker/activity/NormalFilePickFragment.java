/*
 * Supplies the document tab of the file picker. onCreateLoader builds a MediaStore query over
 * external files whose MIME type is one of DOCUMENT_MIME_TYPES. bindIcon picks a type icon from
 * each row's file name. The two are independent: the query matches on MIME type, while the icon
 * comes from the file extension.
 */
package com.renrivia.app.cc.filepicker.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.renrivia.app.cc.R;

import java.util.Locale;

/**
 * Picker page "文档": office documents, PDF, text and zip files on the device, newest first, each
 * with an icon for its type.
 */
public class NormalFilePickFragment extends FilePickFragment {

    /**
     * Passed as selection arguments in this order. onCreateLoader emits one placeholder per entry,
     * so adding or removing a type needs no other change to the query.
     */
    private static final String[] DOCUMENT_MIME_TYPES = {
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "text/plain",
            "application/zip"};

    public static NormalFilePickFragment newInstance(int maxSelectNum) {
        return withMaxSelectNum(new NormalFilePickFragment(), maxSelectNum);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        StringBuilder selection = new StringBuilder(MediaStore.Files.FileColumns.MIME_TYPE + " IN (");
        // Builds one ? per MIME type, so 9 types give mime_type IN (?,?,?,?,?,?,?,?,?). The
        // strings are bound as arguments instead of being written into the SQL text.
        for (int i = 0; i < DOCUMENT_MIME_TYPES.length; i++) {
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(")");
        // Queries the external volume of MediaStore.Files for id, path and size. DATE_MODIFIED
        // DESC puts the most recently changed documents first.
        return new CursorLoader(requireContext(), MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE},
                selection.toString(), DOCUMENT_MIME_TYPES, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
    }

    @Override
    protected void bindIcon(ImageView icon, PickFile file) {
        // Lower-casing with Locale.US makes the match ignore case whatever the device locale. For
        // example, "Report.PDF" becomes "report.pdf" and gets the PDF icon. Zip files and anything
        // else unmatched fall to the generic file icon.
        String name = file.name.toLowerCase(Locale.US);
        if (name.endsWith(".pdf")) {
            icon.setImageResource(R.drawable.vw_ic_pdf);
        } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
            icon.setImageResource(R.drawable.vw_ic_word);
        } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
            icon.setImageResource(R.drawable.vw_ic_excel);
        } else if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
            icon.setImageResource(R.drawable.vw_ic_ppt);
        } else if (name.endsWith(".txt")) {
            icon.setImageResource(R.drawable.vw_ic_txt);
        } else {
            icon.setImageResource(R.drawable.vw_ic_file);
        }
    }
}
