/*
 * Shows one image full screen from the path in the "imagePath" extra, loaded by Glide into a
 * zoomable TouchImageView with a placeholder and a failure image. A tap on the image closes the
 * screen. For paths starting with "http", a long press opens a bottom menu. Its save item
 * downloads the image to external storage, adds it to the system gallery and tells the media
 * scanner about the file.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.http.FileDownLoadListener;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.views.TouchImageView;
import com.renrivia.app.cc.widget.dialog.BottomMenuDialog2;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.UUID;

/**
 * 说明：图片预览
 */
public class ImageViewLookActivity extends Activity {

    private TouchImageView touchImageView;

    /**
     * Created anew on each long press; its menu and cancel handlers dismiss the current instance.
     */
    BottomMenuDialog2 bottomMenuDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_look);

        touchImageView = (TouchImageView) findViewById(R.id.matrixImageView);

        String imgPath = getIntent().getStringExtra("imagePath");
        // A null or empty path shows an error toast and finishes. finish does not stop the rest of
        // onCreate, so the listeners below are still set, and the http test keeps the long-press
        // one away from a null path.
        if (imgPath != null && !"".equals(imgPath)) {
            Glide.with(this).load(imgPath).placeholder(R.drawable.pic_thumb_bg).error(R.drawable.image_download_fail_icon).into(touchImageView);
        } else {
            ToastUtils.showShort(getString(R.string.ykf_sdk_main_imgurl_error));
            finish();
        }
        touchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Only remote paths get the save menu, since saving works by downloading the URL.
        if (imgPath != null && imgPath.startsWith("http")) {
            touchImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    bottomMenuDialog = new BottomMenuDialog2.Builder(ImageViewLookActivity.this).
                            addMenu(getString(R.string.ykf_sdk_main_imgsave_str), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bottomMenuDialog.dismiss();
                                    // Files go under cc/downloadfile/ on external storage, and the
                                    // folder is created on first use.
                                    String root = Environment.getExternalStorageDirectory() + File.separator + "cc/downloadfile/";
                                    File appDir = new File(root);
                                    if (!appDir.exists()) {
                                        appDir.mkdirs();
                                    }
                                    // A random UUID makes each name unique, so repeated saves of
                                    // the same image create separate files rather than replacing
                                    // one.
                                    final String fileName = "7moor_img_" + UUID.randomUUID() + ".png";
                                    final File file = new File(appDir, fileName);
                                    if (file.exists()) {
                                        file.delete();
                                    }

                                    HttpManager.getInstance().downloadFile(imgPath, file, new FileDownLoadListener() {
                                        @Override
                                        public void onSuccess(File response) {
                                            try {
                                                // Copies the downloaded file into the MediaStore
                                                // image collection under the same name. A missing
                                                // file is only logged, and the success toast still
                                                // follows.
                                                MediaStore.Images.Media.insertImage(getContentResolver(), response.getAbsolutePath(), fileName, null);
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            //手机上实时显示
                                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(response.getPath()))));
                                            ToastUtils.showShort(getString(R.string.ykf_sdk_main_imgsave));

                                        }

                                        @Override
                                        public void onProgress(int arg1) {

                                        }

                                        @Override
                                        public void onFailed() {
                                            ToastUtils.showShort(getString(R.string.ykf_sdk_main_imgsave_error));
                                        }
                                    });

                                }
                            }).setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bottomMenuDialog.dismiss();
                                }
                            }).setCanCancel(false).create();
                    bottomMenuDialog.show();
                    return true;
                }
            });
        }
    }
}
