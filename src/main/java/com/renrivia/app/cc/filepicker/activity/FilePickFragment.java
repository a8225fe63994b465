/*
 * Lists files from a cursor and passes ticks to the hosting FilePickeMainActivity. onCreateView
 * reads the limit and builds the list and adapter. onViewCreated then starts the loader, whose
 * results onLoadFinished copies into files. A row click calls toggle, which asks the activity to
 * add or remove the path. The ticks are redrawn only when setCurrentNumber runs.
 */
package com.renrivia.app.cc.filepicker.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.filepicker.Constant;
import com.renrivia.app.cc.filepicker.FilePickeMainActivity;
import com.renrivia.app.cc.filepicker.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One page of FilePickeMainActivity: the files a loader finds on the device, each with a check
 * box. Ticking a file adds its path to the activity's selection, unticking removes it. A tick is
 * refused when the selection already holds maxSelectNum paths, or when the file is larger than
 * Constant.FILE_SIZE_MAX_CACHE megabytes (0 = no limit). The pages share one selection, so each
 * page redraws its ticks whenever the activity reports a new count.
 */
public abstract class FilePickFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String ARG_MAX_SELECT_NUM = "maxSelectNum";

    /** One file found by the loader. */
    protected static class PickFile {
        final String path;
        final String name;
        final long size;
        final long duration;

        PickFile(String path, String name, long size, long duration) {
            this.path = path;
            this.name = name;
            this.size = size;
            this.duration = duration;
        }
    }

    private final List<PickFile> files = new ArrayList<PickFile>();
    /**
     * This value is used when no arguments were set or the key is absent.
     */
    private int maxSelectNum = 1;
    /**
     * Starts at 0 and changes only through setCurrentNumber. The limit check trusts this value
     * rather than counting the selection itself.
     */
    private int currentNumber;
    private FileAdapter adapter;
    private TextView tvEmpty;

    /**
     * Generic so each subclass's newInstance gets back its own type after the arguments are
     * attached.
     */
    protected static <F extends FilePickFragment> F withMaxSelectNum(F fragment, int maxSelectNum) {
        Bundle args = new Bundle();
        args.putInt(ARG_MAX_SELECT_NUM, maxSelectNum);
        fragment.setArguments(args);
        return fragment;
    }

    /** Shows the file's picture (thumbnail or type icon) in the row's icon view. */
    protected abstract void bindIcon(ImageView icon, PickFile file);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            maxSelectNum = getArguments().getInt(ARG_MAX_SELECT_NUM, 1);
        }
        View view = inflater.inflate(R.layout.vw_activity_file_pick, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv_file_pick);
        tvEmpty = (TextView) view.findViewById(R.id.tv_file_pick_empty);
        adapter = new FileAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The position indexes files directly, which holds because the adapter shows files
                // in the same order.
                toggle(files.get(position));
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses loader id 0. On recreation, initLoader reuses an existing loader with that id and
        // delivers its last cursor again. This call comes after onCreateView, so the adapter
        // already exists when results arrive.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // Clearing first makes each load replace the list rather than append to it.
        files.clear();
        if (cursor != null && !cursor.isClosed()) {
            // getColumnIndex returns -1 for a column the query did not include. ImageFragment's
            // projection has no DURATION, for example, so image rows get a duration of 0 and show
            // no length.
            int dataColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int sizeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            // Rewinds before reading, because a cursor delivered again may have been left at its
            // end.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                String path = dataColumn >= 0 ? cursor.getString(dataColumn) : null;
                // Skips rows with no path or whose file no longer exists on disk.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                // Falls back to the file's length on disk when the cursor has no size column.
                long size = sizeColumn >= 0 ? cursor.getLong(sizeColumn) : new File(path).length();
                long duration = durationColumn >= 0 ? cursor.getLong(durationColumn) : 0;
                files.add(new PickFile(path, new File(path).getName(), size, duration));
            }
        }
        refresh();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // The loader's cursor is going away, so the list is emptied and redrawn blank.
        files.clear();
        refresh();
    }

    /** Called by the activity with the size of the shared selection. */
    public void setCurrentNumber(int number) {
        currentNumber = number;
        refresh();
    }

    private void refresh() {
        // adapter and tvEmpty are both set in onCreateView. Before then, refresh does nothing and
        // the data shows on the next call.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            tvEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private FilePickeMainActivity host() {
        // Returns null when the fragment is detached. A host other than FilePickeMainActivity
        // would fail on the cast.
        return (FilePickeMainActivity) getActivity();
    }

    private void toggle(PickFile file) {
        FilePickeMainActivity activity = host();
        if (activity == null) {
            return;
        }
        // Removal is checked before the limit, so a ticked file can always be unticked even when
        // the selection is full.
        if (activity.getSelectedList().contains(file.path)) {
            activity.deleteFilePathFromList(file.path);
            return;
        }
        // With maxSelectNum 3 and currentNumber 3, a fourth tick is refused with a toast.
        if (currentNumber >= maxSelectNum) {
            Toast.makeText(activity, getString(R.string.vw_max_select, maxSelectNum), Toast.LENGTH_SHORT).show();
            return;
        }
        // A limit of 0 skips the check. With a limit of 10, the bound is 10 * 1024 * 1024 =
        // 10485760 bytes, so a 12 MB file is refused. The 1024L makes the product long so large
        // limits do not overflow int.
        if (Constant.FILE_SIZE_MAX_CACHE > 0 && file.size > Constant.FILE_SIZE_MAX_CACHE * 1024L * 1024L) {
            Toast.makeText(activity, getString(R.string.vw_max_file_size, Constant.FILE_SIZE_MAX_CACHE), Toast.LENGTH_SHORT).show();
            return;
        }
        // toggle does not redraw the row itself; the tick appears once setCurrentNumber triggers
        // refresh.
        activity.addFilePathToList(file.path);
    }

    private class FileAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                // Inflates a row only when no recycled view is given.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vw_layout_item_normal_file_pick, parent, false);
            }
            PickFile file = files.get(position);
            ImageView icon = (ImageView) view.findViewById(R.id.iv_file_icon);
            TextView title = (TextView) view.findViewById(R.id.tv_file_title);
            TextView info = (TextView) view.findViewById(R.id.tv_file_info);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.cbx_file);
            bindIcon(icon, file);
            title.setText(file.name);
            String size = Util.checkFileSize(file.size);
            if (file.duration > 0) {
                // With a duration of 125000 ms, seconds is 125, giving "02:05  " before the size,
                // as in "02:05  3.20MB". Lengths of 100 minutes or more show three digits.
                long seconds = file.duration / 1000;
                size = String.format(Locale.US, "%02d:%02d  ", seconds / 60, seconds % 60) + size;
            }
            info.setText(size);
            FilePickeMainActivity activity = host();
            // The tick is recomputed from the activity's selection on every bind, so recycled rows
            // never keep a stale tick. It shows unticked while the fragment is detached.
            checkBox.setChecked(activity != null && activity.getSelectedList().contains(file.path));
            return view;
        }
    }
}
