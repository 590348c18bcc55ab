/*
 * Streams one file as a multipart/form-data POST on the calling thread, then posts the outcome to
 * CacheManager's handler: an UploadResponseTask for a 2xx reply and an ErrorDeliveryTask
 * otherwise. The body is a text head (one part per param, then the file part's header), the raw
 * file bytes and a closing tail, so its exact length is known before sending. A cancel flag set
 * from another thread is checked before each chunk. Progress goes straight to the listener on this
 * thread.
 */
package com.welvavan.framework;

import com.android.volley.NetworkResponse;
import com.welvavan.framework.base.volley.CancelListener;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.ProgressListener;
import com.welvavan.framework.base.volley.ResponseListener;
import com.welvavan.framework.base.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * One multipart upload (the params, then the file as part "file"), run on CacheManager's upload thread.
 */
public class UploadRequest implements Runnable {

    final CacheManager owner;
    final String url;
    final String filePath;
    final Map<String, String> headers;
    final Map<String, String> params;
    final ResponseListener<String> listener;
    final ErrorListener errorListener;
    final ProgressListener progressListener;
    final CancelListener cancelListener;
    /**
     * Written by cancel on another thread and read by the upload loop, hence volatile.
     */
    volatile boolean canceled;

    UploadRequest(CacheManager owner, String url, String filePath, Map<String, String> headers,
                  Map<String, String> params, ResponseListener<String> listener, ErrorListener errorListener,
                  ProgressListener progressListener, CancelListener cancelListener) {
        this.owner = owner;
        this.url = url;
        this.filePath = filePath;
        this.headers = headers;
        this.params = params;
        this.listener = listener;
        this.errorListener = errorListener;
        this.progressListener = progressListener;
        this.cancelListener = cancelListener;
    }

    /**
     * Stops the upload before its next chunk; the cancel listener is told.
     */
    public void cancel() {
        canceled = true;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            File file = new File(filePath);
            // The boundary must not appear inside the parts; the nano time makes it differ for
            // each request.
            String boundary = "----welvavan" + System.nanoTime();
            StringBuilder head = new StringBuilder();
            // params is iterated as given, so it must be a map; an empty one sends only the file
            // part.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                head.append("--").append(boundary).append("\r\n")
                        .append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"\r\n\r\n")
                        .append(entry.getValue()).append("\r\n");
            }
            head.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName()).append("\"\r\n")
                    .append("Content-Type: application/octet-stream\r\n\r\n");
            byte[] headBytes = head.toString().getBytes(StandardCharsets.UTF_8);
            byte[] tailBytes = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
            InputStream in = new FileInputStream(file);
            // setFixedLengthStreamingMode needs this exact byte count; for example, a 120-byte
            // head, a 1000-byte file and a 40-byte tail give 1160.
            long total = headBytes.length + file.length() + tailBytes.length;

            conn = (HttpURLConnection) new URL(CacheManager.rewriteUrl(url)).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setFixedLengthStreamingMode(total);
            // Set before the caller's headers, so a Content-Type from the caller replaces it.
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            long start = System.currentTimeMillis();
            long sent = 0;
            try {
                OutputStream out = conn.getOutputStream();
                out.write(headBytes);
                sent += headBytes.length;
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (canceled) {
                        // The cancel listener runs on this thread, not through the handler; the
                        // finally blocks still close the file and disconnect.
                        cancelListener.onCancel();
                        return;
                    }
                    out.write(buffer, 0, n);
                    sent += n;
                    // Unlike downloads, progress is reported after every chunk of up to 8192
                    // bytes, with no throttle.
                    reportProgress(sent, total, start);
                }
                out.write(tailBytes);
                out.flush();
            } finally {
                in.close();
            }
            reportProgress(total, total, start);

            int code = conn.getResponseCode();
            // A status of 400 or above sends its body on the error stream, which may be null;
            // readAll then returns an empty array.
            InputStream body = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            byte[] data = readAll(body);
            // A 3xx reply also ends as an error, carrying its status and body.
            if (code >= 200 && code < 300) {
                owner.handler.post(new UploadResponseTask(this, new String(data, StandardCharsets.UTF_8)));
            } else {
                owner.handler.post(new ErrorDeliveryTask(this, new VolleyError(
                        new NetworkResponse(code, data, Collections.<String, String>emptyMap(), false))));
            }
        } catch (IOException e) {
            // A cancel that breaks the connection shows up as an IOException and is reported as a
            // cancel.
            if (canceled) {
                cancelListener.onCancel();
            } else {
                owner.handler.post(new ErrorDeliveryTask(this, new VolleyError(e)));
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void reportProgress(long current, long total, long start) {
        if (progressListener != null) {
            long millis = Math.max(1, System.currentTimeMillis() - start);
            // The speed counts the multipart head too, in bytes per second since just before the
            // body is written.
            progressListener.onProgress(url, current, total, current * 1000f / millis);
        }
    }

    /**
     * Reads the stream to the end and closes it; a null stream gives an empty array.
     * DownloadManager.load also uses it to read the record store.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) {
            return out.toByteArray();
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
