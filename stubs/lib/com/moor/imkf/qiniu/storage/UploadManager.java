// Stand-in for the maker SDK's bundled cloud-storage client (com.moor.imkf.qiniu), which cannot be
// had: uploads a file to the app's stand-in server instead of the cloud store.
//
// put() sends the raw bytes of the file as an HTTP POST to
//   <server>/upload?key=<urlencoded key>&token=<urlencoded token>
// where <server> is the Java system property "renrivia.server" (default http://127.0.0.1:18780),
// the same setting the app's UrlManager reads. The server stores the file and serves it back at
// <server>/files/<key>; it answers 200 with {"key":..., "hash":...}, any other code is a failure.
// The work runs on a background thread; progress and completion are delivered on the main thread.
package com.moor.imkf.qiniu.storage;

import android.os.Handler;
import android.os.Looper;

import com.moor.imkf.qiniu.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs each put on a daemon thread from one shared cached pool, streams the file in 16 KiB chunks
 * as the body of a single POST, and posts every progress and completion callback to the main
 * looper, so handlers never run on the upload thread. Unlike the qiniu client, this stub never
 * splits a large file into resumable blocks. It accepts an empty file and reports it as fully
 * sent. It gives a missing file and a cancellation the same -1 status it uses for network errors,
 * where the library reports each with its own code.
 */
public final class UploadManager {

    private static final String DEFAULT_SERVER = "http://127.0.0.1:18780";
    private static final int CHUNK = 16 * 1024;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "upload");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Uploads the file at filePath under key. options may be null.
     */
    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler completionHandler, final UploadOptions options) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                upload(filePath, key, token, completionHandler, options);
            }
        });
    }

    private void upload(String filePath, final String key, String token,
                        UpCompletionHandler completionHandler, UploadOptions options) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            finish(completionHandler, key, new ResponseInfo(-1, "file not found: " + filePath), null);
            return;
        }
        HttpURLConnection connection = null;
        try {
            URL url = new URL(uploadUrl(key, token, options));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            String mimeType = options != null && options.mimeType != null ? options.mimeType : "application/octet-stream";
            connection.setRequestProperty("Content-Type", mimeType);
            long total = file.length();
            connection.setFixedLengthStreamingMode(total);

            OutputStream out = connection.getOutputStream();
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[CHUNK];
                long sent = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                        finish(completionHandler, key, new ResponseInfo(-1, "cancelled"), null);
                        return;
                    }
                    out.write(buffer, 0, read);
                    sent += read;
                    progress(options, key, total == 0 ? 1.0 : (double) sent / total);
                }
                out.flush();
            } finally {
                in.close();
                out.close();
            }
            if (total == 0) {
                progress(options, key, 1.0);
            }

            int code = connection.getResponseCode();
            InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = body == null ? "" : readAll(body);
            if (code == 200) {
                JSONObject json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                finish(completionHandler, key, new ResponseInfo(code, null), json);
            } else {
                finish(completionHandler, key, new ResponseInfo(code, "upload failed: HTTP " + code + " " + text), null);
            }
        } catch (Exception e) {
            finish(completionHandler, key, new ResponseInfo(-1, e.toString()), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String uploadUrl(String key, String token, UploadOptions options) throws IOException {
        String server = System.getProperty("renrivia.server", DEFAULT_SERVER).trim();
        if (server.isEmpty()) {
            server = DEFAULT_SERVER;
        }
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        StringBuilder url = new StringBuilder(server)
                .append("/upload?key=").append(URLEncoder.encode(key == null ? "" : key, "UTF-8"))
                .append("&token=").append(URLEncoder.encode(token == null ? "" : token, "UTF-8"));
        if (options != null && options.params != null) {
            for (Map.Entry<String, String> entry : options.params.entrySet()) {
                url.append('&').append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        return url.toString();
    }

    private void progress(UploadOptions options, final String key, final double percent) {
        if (options == null || options.progressHandler == null) {
            return;
        }
        final UpProgressHandler handler = options.progressHandler;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.progress(key, percent);
            }
        });
    }

    private void finish(final UpCompletionHandler handler, final String key, final ResponseInfo info, final JSONObject response) {
        if (handler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, response);
            }
        });
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
