/*
 * with, load and the setters fill one instance, and launch queues its work on one shared daemon
 * thread, so compressions run one at a time. compress checks the size and whether the file
 * decodes, then decodes with a power-of-two sample size, scales the long side down to MAX_SIDE and
 * writes a JPEG. onStart is posted before the task is queued, so on the main looper it always
 * comes ahead of onSuccess or onError.
 */
package com.renrivia.app.cc.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 图片压缩（发送图片前用）：在后台线程把图片缩小到长边不超过 MAX_SIDE 像素、按 JPEG 质量 QUALITY
 * 存到目标目录。小于 ignoreBy KB 的图片不压缩，直接返回原文件。
 * 回调在主线程上：先 onStart，再 onSuccess(压缩后的文件) 或 onError。
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;
    /**
     * A single thread serializes the work of every Luban instance; daemon threads do not keep the
     * process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "luban");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Context context;
    private File source;
    private String targetDir;
    private int ignoreSizeKb = 100;
    private OnRenameListener renameListener;
    private OnCompressListener compressListener;

    private Luban(Context context) {
        // Keeping only the application context avoids holding an activity while the task waits in
        // the queue.
        this.context = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.source = file;
        return this;
    }

    /**
     * 压缩后的文件名
     */
    public Luban setRenameListener(OnRenameListener listener) {
        this.renameListener = listener;
        return this;
    }

    /**
     * 不超过 sizeKb 的图片不压缩
     */
    public Luban ignoreBy(int sizeKb) {
        this.ignoreSizeKb = sizeKb;
        return this;
    }

    /**
     * 压缩后文件的目录；不设置时用应用的缓存目录
     */
    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.compressListener = listener;
        return this;
    }

    /**
     * 开始压缩
     */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (compressListener != null) {
                    compressListener.onStart();
                }
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // compress reads the builder fields on the worker thread, so they should not
                    // be changed after launch.
                    final File result = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (compressListener != null) {
                                compressListener.onSuccess(result);
                            }
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (compressListener != null) {
                                compressListener.onError(e);
                            }
                        }
                    });
                }
            }
        });
    }

    private File compress() throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("图片不存在: " + source);
        }
        // ignoreBy is in KB, and 1024L keeps the product a long. With the default of 100, a
        // 102400-byte file is returned untouched, while a 102401-byte file is compressed.
        if (source.length() <= ignoreSizeKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the dimensions, without allocating pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            // 不是能解码的图片，原样发送
            return source;
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles while the halved side is still at least MAX_SIDE. For a 4000 px
        // side: 4000/2 = 2000 ≥ 1280 gives 2, then 4000/4 = 1000 stops, so the image decodes to
        // about 2000 px and is scaled to 1280 below.
        while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }
        int decodedLong = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLong > MAX_SIDE) {
            // Math.max(1, ...) keeps a very thin image from rounding one side to 0, which
            // createScaledBitmap rejects.
            float scale = (float) MAX_SIDE / decodedLong;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap, so the original is recycled only when
            // a different one came back.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = TextUtils.isEmpty(targetDir) ? context.getCacheDir() : new File(targetDir);
        // If the target directory cannot be created, the file goes to the cache directory.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = context.getCacheDir();
        }
        // When there is no listener, or it returns an empty name, the file is named with the
        // current milliseconds plus ".jpg".
        String name = renameListener != null ? renameListener.rename(source.getAbsolutePath()) : null;
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + ".jpg";
        }
        File target = new File(dir, name);
        FileOutputStream out = new FileOutputStream(target);
        // finally closes the stream and frees the bitmap even when writing fails; the IOException
        // then reaches the onError path in launch.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
