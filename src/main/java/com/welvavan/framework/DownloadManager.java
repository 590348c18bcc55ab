/*
 * Keeps one record per url and at most one running DownloadTask per url, on three worker threads,
 * so at most three downloads transfer at once. start finds or creates a record, resets it unless
 * it can resume, marks it WAITING, saves and queues a task. The task reports back through
 * isCurrent and finish, which remove it from running and save the final state. Outside the
 * constructor's load, the records and running maps change only under this object's lock. Records
 * are read from the JSON store once, when the singleton is built.
 */
package com.welvavan.framework;

import com.welvavan.framework.base.json.JsonUtil;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.CancelListener;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.ProgressListener;
import com.welvavan.framework.base.volley.ResponseListener;
import com.welvavan.framework.base.volley.download.DownloadRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * File downloads and their records, keyed by url. The records are kept in download-records.json in
 * the app's data dir; changes are posted as DownloadRecordEvents.
 */
public class DownloadManager {

    private static DownloadManager instance;

    /**
     * A LinkedHashMap, so the saved JSON array and a reload keep the order in which urls were
     * first started.
     */
    private final Map<String, DownloadRecord> records = new LinkedHashMap<String, DownloadRecord>();
    /**
     * Only the task held here for a url may set its record's final state; see isCurrent.
     */
    private final Map<String, DownloadTask> running = new HashMap<String, DownloadTask>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    private DownloadManager() {
        load();
    }

    public synchronized DownloadRecord getRecord(String url) {
        return records.get(url);
    }

    /**
     * Starts or resumes the download of url into dir/fileName; nothing happens while it runs.
     */
    public void start(String url, String dir, String fileName) {
        start(url, dir, fileName, null, null, null, null);
    }

    /**
     * The listeners go to the task. For a download already complete on disk, event 256 is posted
     * and done is called at once on the caller's thread, and no task is made.
     */
    synchronized void start(String url, String dir, String fileName, ResponseListener<String> done,
                            ErrorListener errorListener, ProgressListener progressListener, CancelListener cancelListener) {
        // A pause only flags the task, which stays here until it stops, so a start right after a
        // pause does nothing.
        if (running.containsKey(url)) {
            return;
        }
        DownloadRecord record = records.get(url);
        File file = record == null ? null : new File(record.dir, record.name);
        if (record != null && record.state == DownloadRecord.State.COMPLETION.state && file.exists()) {
            String path = file.getAbsolutePath();
            EventNotifyCenter.notifyEvent(DownloadRecordEvents.class, 256, url, path);
            if (done != null) {
                done.onResponse(path);
            }
            return;
        }
        // A partial file can be resumed only when it exists under the same dir and name; otherwise
        // progress starts again from 0.
        if (record == null || !file.exists() || !dir.equals(record.dir) || !fileName.equals(record.name)) {
            if (record == null) {
                record = new DownloadRecord(url, dir, fileName);
                records.put(url, record);
            }
            record.dir = dir;
            record.name = fileName;
            record.progress = 0;
            record.total = 0;
        }
        record.state = DownloadRecord.State.WAITING.state;
        record.error = -1;
        DownloadTask task = new DownloadTask(this, record, done, errorListener, progressListener, cancelListener);
        running.put(url, task);
        // Saved before queueing, so the WAITING state is on disk even if the task never runs.
        save();
        executor.execute(task);
    }

    /**
     * Stops the running download of url; its record stays PAUSED and can be resumed with start.
     */
    public synchronized void pause(String url) {
        DownloadTask task = running.get(url);
        if (task != null) {
            task.canceled = true;
        }
    }

    /**
     * Drops the partial file and the progress of url, and downloads it again.
     */
    public void restart(String url) {
        DownloadRecord record;
        synchronized (this) {
            record = records.get(url);
            if (record == null) {
                return;
            }
            // Taking the task out of running makes its finish return false, so the old task posts
            // no paused event.
            stopTask(url);
            new File(record.dir, record.name).delete();
            record.progress = 0;
            record.total = 0;
        }
        // Posted outside the lock; start then takes the lock again and, with the file gone, begins
        // from 0.
        EventNotifyCenter.notifyEvent(DownloadRecordEvents.class, 261);
        start(url, record.dir, record.name);
    }

    /**
     * Stops the download of url and forgets its record; the file stays.
     */
    public void removeTask(String url) {
        synchronized (this) {
            stopTask(url);
            if (records.remove(url) == null) {
                return;
            }
            save();
        }
        // deleteFile is false because the file is kept.
        EventNotifyCenter.notifyEvent(DownloadRecordEvents.class, 264, false, url);
    }

    /**
     * Only the record changes and no file is renamed, so a later start that finds no file under
     * the new name downloads from 0.
     */
    public synchronized void updateFileName(String url, String name) {
        DownloadRecord record = records.get(url);
        if (record != null) {
            record.name = name;
            save();
        }
    }

    private void stopTask(String url) {
        DownloadTask task = running.remove(url);
        if (task != null) {
            task.canceled = true;
        }
    }

    /**
     * True while task is the live download of its url; a stopped task no longer touches the record.
     */
    synchronized boolean isCurrent(DownloadTask task) {
        // Compares identity, so a new task started for the same url after stopTask makes the old
        // one stale.
        return running.get(task.record.url) == task;
    }

    /**
     * Ends task with the given record state and saves the records; false when the task was already stopped.
     */
    synchronized boolean finish(DownloadTask task, int state, int error) {
        if (!isCurrent(task)) {
            return false;
        }
        running.remove(task.record.url);
        task.record.state = state;
        task.record.error = error;
        save();
        return true;
    }

    /**
     * Rewrites the whole store as a JSON array of the records; a failure is only logged and the
     * records in memory stay as they are.
     */
    synchronized void save() {
        File store = storeFile();
        if (store == null) {
            return;
        }
        try {
            OutputStream out = new FileOutputStream(store);
            try {
                out.write(JsonUtil.toJson(records.values().toArray(new DownloadRecord[0])).getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            Logger.exception(this, "save download records failed", e);
        }
    }

    private void load() {
        File store = storeFile();
        if (store == null || !store.exists()) {
            return;
        }
        try {
            String json = new String(UploadRequest.readAll(new FileInputStream(store)), StandardCharsets.UTF_8);
            DownloadRecord[] saved = JsonUtil.fromJson(json, DownloadRecord[].class);
            for (DownloadRecord record : saved) {
                // No task survives into a new process, since running starts empty, so an
                // interrupted download shows as PAUSED and can be resumed with start.
                if (record.state == DownloadRecord.State.DOWNLOADING.state
                        || record.state == DownloadRecord.State.WAITING.state) {
                    record.state = DownloadRecord.State.PAUSED.state;
                }
                records.put(record.url, record);
            }
        } catch (Exception e) {
            Logger.exception(this, "load download records failed", e);
        }
    }

    /**
     * Null until AppConfig has a context; save and load then do nothing.
     */
    private static File storeFile() {
        if (AppConfig.getInstance().getContext() == null) {
            return null;
        }
        return new File(AppConfig.getInstance().getDataDir(), "download-records.json");
    }
}
