/*
 * Runs on DownloadManager's pool. It checks that it is still the live task, asks for the bytes
 * after those already in the file, and appends them while reporting progress. It then ends through
 * owner.finish with COMPLETION, PAUSED or ERROR. The end events and the done and error listeners
 * follow only when finish accepts the task, while the cancel listener is called on any cancel. The
 * record's progress, total and state are written directly as bytes arrive.
 */
package com.welvavan.framework;

import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.CancelListener;
import com.welvavan.framework.base.volley.DownloadErrors;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.ProgressInfo;
import com.welvavan.framework.base.volley.ProgressListener;
import com.welvavan.framework.base.volley.ResponseListener;
import com.welvavan.framework.base.volley.VolleyError;
import com.welvavan.framework.base.volley.download.DownloadRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one record's url into its file, going on from the bytes already there (Range).
 * The listeners are called on this thread.
 */
class DownloadTask implements Runnable {

    /**
     * While reading, progress is reported at most once per this many ms, plus once at the end.
     */
    private static final long PROGRESS_INTERVAL_MS = 300;

    final DownloadManager owner;
    final DownloadRecord record;
    final ResponseListener<String> done;
    final ErrorListener errorListener;
    final ProgressListener progressListener;
    final CancelListener cancelListener;
    /**
     * Set by pause or stopTask from other threads. It is checked after each read, so the bytes of
     * that read are not written.
     */
    volatile boolean canceled;

    DownloadTask(DownloadManager owner, DownloadRecord record, ResponseListener<String> done, ErrorListener errorListener,
                 ProgressListener progressListener, CancelListener cancelListener) {
        this.owner = owner;
        this.record = record;
        this.done = done;
        this.errorListener = errorListener;
        this.progressListener = progressListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public void run() {
        // A task stopped while still queued in the executor exits here without touching the
        // record.
        if (!owner.isCurrent(this)) {
            return;
        }
        File file = new File(record.dir, record.name);
        String path = file.getAbsolutePath();
        HttpURLConnection conn = null;
        // Names the step that failed: NETWORK by default, SERVER for a bad status, and FILE only
        // around opening and writing the file. It is reset right after each file step, so a failed
        // read reports NETWORK.
        int error = DownloadErrors.NETWORK;
        String message = null;
        try {
            // The file's length, not the saved progress, decides where to resume; for example,
            // 5000 bytes on disk gives Range bytes=5000-.
            long offset = record.progress > 0 && file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(CacheManager.rewriteUrl(record.url)).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (offset > 0) {
                conn.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                // A 200 means the server ignored Range and sends the whole file, so offset drops
                // to 0 and the file is opened without append, which overwrites it.
                offset = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                error = DownloadErrors.SERVER;
                throw new IOException("http status " + code);
            }
            long length = conn.getContentLength();
            // With offset 5000 and a 206 of 3000 bytes, total is 8000; an unknown length gives -1
            // until the end.
            record.total = length < 0 ? -1 : offset + length;
            record.progress = offset;
            record.state = DownloadRecord.State.DOWNLOADING.state;
            file.getParentFile().mkdirs();

            InputStream in = conn.getInputStream();
            error = DownloadErrors.FILE;
            OutputStream out = new FileOutputStream(file, offset > 0);
            error = DownloadErrors.NETWORK;
            long start = System.currentTimeMillis();
            long lastReport = 0;
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (canceled) {
                        break;
                    }
                    error = DownloadErrors.FILE;
                    out.write(buffer, 0, n);
                    error = DownloadErrors.NETWORK;
                    record.progress += n;
                    long now = System.currentTimeMillis();
                    // lastReport starts at 0, so the first chunk always reports.
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        reportProgress(offset, start);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (canceled) {
                // Only a pause leaves the task current, so only then is the record saved as PAUSED
                // and event 259 posted; after stopTask the caller owns the record.
                if (owner.finish(this, DownloadRecord.State.PAUSED.state, -1)) {
                    EventNotifyCenter.notifyEvent(DownloadRecordEvents.class, 259, record.url, path);
                }
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                return;
            }
            // An unknown length becomes the byte count actually received, so the final report has
            // progress equal to total.
            if (record.total < 0) {
                record.total = record.progress;
            }
            reportProgress(offset, start);
            if (owner.finish(this, DownloadRecord.State.COMPLETION.state, -1)) {
                EventNotifyCenter.notifyEvent(DownloadRecordEvents.class, 256, record.url, path);
                if (done != null) {
                    done.onResponse(path);
                }
            }
            return;
        } catch (IOException e) {
            message = e.toString();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Reached only from the catch, since every other path returns.
        if (owner.finish(this, DownloadRecord.State.ERROR.state, error)) {
            EventNotifyCenter.notifyEvent(DownloadRecordEvents.class, 257, record.url, path, error);
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError("download " + record.url + " failed: " + message));
            }
        }
    }

    private void reportProgress(long offset, long start) {
        // Counts only the bytes of this run, per second; for example, 600000 bytes after 2000 ms
        // gives 300000. The max keeps the divisor at 1 ms or more.
        float speed = (record.progress - offset) * 1000f / Math.max(1, System.currentTimeMillis() - start);
        EventNotifyCenter.notifyEvent(DownloadRecordEvents.class, 258, record.url, record.name,
                new ProgressInfo(record.progress, record.total, speed));
        if (progressListener != null) {
            progressListener.onProgress(record.url, record.progress, record.total, speed);
        }
    }
}
