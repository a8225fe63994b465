/*
 * Uploads a list of files one after another while showing the current file's name, the total size
 * text and the upload progress. onCreateDialog reads the file list and size from the arguments and
 * starts the chain at index 0. Each successful upload stores a name-and-key bean under its index
 * and starts the next file. Once the index reaches the list length, the listener gets all beans. A
 * failure calls onFailed and ends the chain.
 */
package com.renrivia.app.cc.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.event.UploadFileBean;
import com.renrivia.app.cc.listener.OnUploadCallBack;
import com.renrivia.app.cc.manager.QiNiuUploadManager;
import com.renrivia.app.cc.manager.UploadType;
import com.renrivia.app.cc.model.User;

import java.io.File;
import java.util.ArrayList;

public class CustomerUploadFileDialog extends DialogFragment {

    private TextView           tv_fileName;
    private TextView           tv_fileSize;
    private TextView           tv_precent;
    private ProgressBar        progressBar;
    private User               user;
    private int                imageIndex;
    /**
     * Must be set before the dialog is created, since uploading starts in onCreateDialog; if it is
     * null, completion and failure go unreported.
     */
    OnFileUploadCompletedListener listener;

    /**
     * Upload results keyed by file index, so key 2 holds the third file's bean.
     */
    private SparseArray<UploadFileBean> sparseArray;

    public CustomerUploadFileDialog() {
        // The user is read once here and its _id is sent with every upload, so a user must exist
        // when the dialog is constructed.
        user = UserDao.getInstance().getUser();
        sparseArray = new SparseArray<>();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.erp_field_file_uploading, null);
        tv_fileName = (TextView) view.findViewById(R.id.erp_field_file_upload_tv_filename);
        tv_fileSize = (TextView) view.findViewById(R.id.erp_field_file_upload_tv_filesize);
        tv_precent = (TextView) view.findViewById(R.id.erp_field_file_upload_tv_precent);
        progressBar = (ProgressBar) view.findViewById(R.id.erp_field_file_upload_pb);
        // The arguments must hold a serialized ArrayList of File under fileList and the display
        // text under fileSize.
        Bundle bundle = getArguments();
        ArrayList<File> fileList = (ArrayList<File>) bundle.getSerializable("fileList");
        String fileSize = bundle.getString("fileSize");
        tv_fileSize.setText(fileSize);
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Cleared so a recreated dialog starts from an empty result set before the chain restarts
        // at 0.
        sparseArray.clear();
        if (fileList != null) {
            uploadFile(fileList, 0);
        }
        return dialog;
    }

    /**
     * 发送文件
     *
     * @param position
     * @param fileList
     */
    private void uploadFile(final ArrayList<File> fileList, int position) {
        imageIndex = position;
        // Reaching the list size ends the chain: with three files, the third success passes 3 and
        // onCompleted fires. An empty list completes at once with no entries.
        if (imageIndex == fileList.size()) {
            if (listener != null) {
                listener.onCompleted(sparseArray);
            }
        } else {
            File file = fileList.get(imageIndex);
            String path = file.getPath();
            // Takes the text after the last slash as the name. A path with no slash gives
            // lastIndexOf -1 and keeps the whole path.
            int index = path.lastIndexOf("/");
            final String fileName = path.substring(index + 1);
            tv_fileName.setText(fileName);
            sendFile(position, fileName, file, fileList);
        }
    }

    private void sendFile(final int position, final String fileName, File file, final ArrayList<File> fileList) {
        QiNiuUploadManager uploadManager = new QiNiuUploadManager();
        uploadManager.uploadFile(user._id, UploadType.BUSINESS, file.getAbsolutePath(), new OnUploadCallBack() {
            @Override
            public void onGetTokenFailed() {
                if (listener != null) {
                    listener.onFailed();
                }
            }

            @Override
            public void onUploadSuccess(String key) {
                // imageIndex becomes position + 1, so the recursive call moves on to the next
                // file.
                imageIndex++;
                UploadFileBean bean = new UploadFileBean();
                bean.setFileName(fileName);
                bean.setFileKey(key);
                sparseArray.append(position, bean);
                uploadFile(fileList, imageIndex);
            }

            @Override
            public void onUploadFailed() {
                // No next upload is started, and the results gathered so far stay in sparseArray
                // without being passed on.
                if (listener != null) {
                    listener.onFailed();
                }
            }

            @Override
            public void onUploadProgress(int percent) {
                // percent goes to the bar unchanged and is shown as text, e.g. 42 becomes 42%.
                progressBar.setProgress(percent);
                tv_precent.setText(percent + "%");
            }
        });
    }

    public void setOnFileUploadCompletedListener(OnFileUploadCompletedListener listener) {
        this.listener = listener;
    }

    public interface OnFileUploadCompletedListener {
        void onCompleted(SparseArray<UploadFileBean> sparseArray);

        void onFailed();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (this.isAdded()) {
            return;
        }
        try {
            // 调用父类的show
            super.show(manager, tag);
        } catch (Exception e) {
            // A failed show is reported to the listener in the same way as a failed upload.
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    @Override
    public void dismiss() {
        // Any exception from the base dismiss is dropped.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }
}
