/*
 * Wraps the Luban builder to compress one image into a folder on external storage and report the
 * result to an ImageCompressCallBack. The folder is built from a static root, so setRootPath only
 * affects calls made after it. The compressed file keeps the source file's name. Files under 100
 * are passed to ignoreBy, so whether such files are compressed depends on Luban.
 */
package com.renrivia.app.cc.utils.luban;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * luban图片压缩工具类
 */
public class LubanUtil {

    //根路径，压缩图片保存在其下的CompressImgs目录
    private static String rootPath = "examplecorp";

    /**
     * 设置根路径，影响压缩图片的保存路径
     * @param newRootPath
     */
    public static void setRootPath(String newRootPath){
        // Static, so the new root applies to every later call in the process.
        rootPath = newRootPath;
    }

    //获取压缩后图片名字
    public static String getCompressedFileName(String path) {
        // Keeps only the last path segment; for example, /sdcard/DCIM/a.jpg gives a.jpg.
        return new File(path).getName();
    }

    //压缩后图片路径
    public static String getCompressJpgFileAbsolutePath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + rootPath + "/CompressImgs/";
        File f = new File(path);
        // Missing folders are created on each call, before the path is handed to Luban as the
        // target directory.
        if (!f.exists()) {
            f.mkdirs();
        }
        return path;
    }

    public static void luBanCompress(Context context, final String imagePath, final ImageCompressCallBack compressCallBack) {
        Luban.with(context)
                .load(new File(imagePath))
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Ignores the filePath passed in and returns the original image's name, so
                        // the output file is named like the source.
                        return getCompressedFileName(imagePath);
                    }
                })
                .ignoreBy(100)
                .setTargetDir(getCompressJpgFileAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        compressCallBack.onStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        compressCallBack.onSucceed(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the throwable's message is forwarded, and it may be null.
                        compressCallBack.onFailure(e.getMessage());

                    }
                }).launch();
    }
}
