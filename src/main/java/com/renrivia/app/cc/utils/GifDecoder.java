package com.renrivia.app.cc.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 把整个 GIF 解成逐帧位图，供 AnimatedGifDrawable 使用。
 * The decoding itself is done by Glide's gif decoder; this class reads the whole stream, walks
 * every frame once and keeps a copy of each frame with its delay.
 */
public class GifDecoder {

    public static final int STATUS_OK = StandardGifDecoder.STATUS_OK;
    public static final int STATUS_FORMAT_ERROR = StandardGifDecoder.STATUS_FORMAT_ERROR;
    public static final int STATUS_OPEN_ERROR = StandardGifDecoder.STATUS_OPEN_ERROR;

    /**
     * Frames shorter than this (including the 0 many GIFs carry) are shown this long, in ms.
     */
    private static final int MIN_DELAY = 20;

    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();

    /**
     * Reads and decodes the stream; it is not closed here. Returns one of the STATUS values.
     */
    public int read(InputStream is) {
        frames.clear();
        delays.clear();
        if (is == null) {
            return STATUS_OPEN_ERROR;
        }
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            return STATUS_OPEN_ERROR;
        }

        StandardGifDecoder decoder = new StandardGifDecoder(new SimpleBitmapProvider());
        int status = decoder.read(data);
        if (status != STATUS_OK) {
            return status;
        }
        int count = decoder.getFrameCount();
        for (int i = 0; i < count; i++) {
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame == null) {
                break;
            }
            frames.add(frame.copy(Bitmap.Config.ARGB_8888, false));
            delays.add(Math.max(MIN_DELAY, decoder.getDelay(i)));
        }
        decoder.clear();
        return frames.isEmpty() ? STATUS_FORMAT_ERROR : STATUS_OK;
    }

    public int getFrameCount() {
        return frames.size();
    }

    public Bitmap getFrame(int index) {
        return frames.get(index);
    }

    /**
     * Display time of the frame in milliseconds.
     */
    public int getDelay(int index) {
        return delays.get(index);
    }

    /**
     * Plain allocation, no pooling: frames are copied out as soon as they are decoded.
     */
    private static class SimpleBitmapProvider implements com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
