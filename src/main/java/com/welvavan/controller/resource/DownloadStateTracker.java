/*
 * Keeps one task per type and url, in the order submitted, and moves each through its states.
 * submitTask builds the type's post-process handler, then either lets prepare settle the task,
 * leaves a paused record paused, or hands it to startTask. Without a connected service, startTask
 * queues the task and opens a DownloadServiceClient; TrackerServiceCallback passes the service to
 * onServiceConnected, which starts the queue. notifyStateChanged reads each framework record into
 * its task, and a completed record goes to the handler, whose TrackedTask calls back onComplete.
 */
package com.welvavan.controller.resource;

import com.welvavan.controller.DownloadEvents;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.controller.resource.download.postprocess.ApkCompleteHandler;
import com.welvavan.controller.resource.download.postprocess.CsoCompleteHandler;
import com.welvavan.controller.resource.download.postprocess.GbaCompleteHandler;
import com.welvavan.controller.resource.download.postprocess.GbcCompleteHandler;
import com.welvavan.controller.resource.download.postprocess.Mp3DownloadHandler;
import com.welvavan.controller.resource.download.postprocess.Mp4DownloadHandler;
import com.welvavan.controller.resource.download.postprocess.N64DownloadHandler;
import com.welvavan.controller.resource.download.postprocess.NdsDownloadHandler;
import com.welvavan.controller.resource.download.postprocess.ResTaskHandler;
import com.welvavan.framework.AppConfig;
import com.welvavan.framework.DownloadManager;
import com.welvavan.framework.DownloadRecordEvents;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.download.DownloadRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The resource download tasks, one per url and type. Downloads run in DownloadService; task states
 * follow the framework's download records and are announced as DownloadEvents. Used on the main
 * thread.
 */
public class DownloadStateTracker {

    /**
     * Keyed by key(url, type), so one url under two types is two tasks; insertion order sets the
     * order of refreshes.
     */
    private final Map<String, TrackedTask> tasks = new LinkedHashMap<String, TrackedTask>();
    /** Tasks to start once the service is connected. */
    private final List<ResTaskInfo> waiting = new ArrayList<ResTaskInfo>();
    /**
     * Dropped on disconnect, so the next connectService builds a new client.
     */
    private DownloadServiceClient client;
    /**
     * Null until the service connects and again after it disconnects; startTask queues tasks while
     * it is null.
     */
    DownloadService service;

    /**
     * Registers the listeners for both event classes with this tracker; instances come from
     * DownloadHolder.
     */
    DownloadStateTracker() {
        EventNotifyCenter.add(DownloadEvents.class, new TaskEventHandler(this));
        EventNotifyCenter.add(DownloadRecordEvents.class, new DownloadProgressHandler(this));
    }

    /**
     * The tracker held by DownloadHolder, shared by all callers.
     */
    public static DownloadStateTracker getInstance() {
        return DownloadHolder.sharedTracker;
    }

    /**
     * Null when no task was submitted for this url under this type.
     */
    public ResTaskInfo getTaskInfo(String url, int type) {
        TrackedTask task = tasks.get(key(url, type));
        return task == null ? null : task.info;
    }

    /**
     * Adds the task once per url and type. A task whose file is complete already ends SUCC, one
     * whose record is paused stays paused, any other is started.
     */
    public void submitTask(ResTaskInfo info) {
        // The fallback comes before the duplicate check, so the key uses the url actually
        // downloaded.
        if (info.url == null) {
            info.url = info.defaultUrl;
        }
        // A task without any url, or a second submit of the same url and type, is dropped without
        // an event.
        if (info.url == null || tasks.containsKey(key(info.url, info.type))) {
            return;
        }
        // Types other than 1 to 8 have no handler; the task is logged and not tracked.
        ResTaskHandler<ResTaskInfo> handler = createHandler(info);
        if (handler == null) {
            Logger.error(this, "no handler for task %s", info);
            return;
        }
        // deleteTask removes the framework record by this key.
        info.taskKey = info.url;
        TrackedTask task = new TrackedTask(this, info, handler);
        // The handler keeps only a weak reference; the map entry keeps the task alive while it is
        // tracked.
        handler.setTask(task);
        tasks.put(key(info.url, info.type), task);
        // Event 256 goes out before the record is checked, so it precedes 257 or any other state
        // change.
        EventNotifyCenter.notifyEvent(DownloadEvents.class, 256, info.url);

        // An earlier record keeps its file name, so the download goes on into the same file.
        DownloadRecord record = DownloadManager.getInstance().getRecord(info.url);
        if (record != null) {
            info.record = record;
            info.fileName = record.name;
        }
        // When prepare reports the file complete, nothing is started.
        if (handler.prepare()) {
            return;
        }
        // A paused record is not resumed on submit; the task waits for startTask.
        if (record != null && record.state == DownloadRecord.State.PAUSED.state) {
            info.state = ResTaskInfo.State.DOWNLOAD_PAUSE.ordinal();
            return;
        }
        startTask(info);
    }

    /**
     * Starts, resumes or retries the task; it waits while the service is not connected.
     */
    public void startTask(ResTaskInfo info) {
        // Queued once per task object; event 257 tells listeners it is waiting.
        if (service == null) {
            info.state = ResTaskInfo.State.WAITING.ordinal();
            if (!waiting.contains(info)) {
                waiting.add(info);
            }
            connectService();
            EventNotifyCenter.notifyEvent(DownloadEvents.class, 257, info.url);
            return;
        }
        info.state = ResTaskInfo.State.DOWNLOAD_START.ordinal();
        service.download(info);
    }

    public void pauseTask(ResTaskInfo info) {
        // Leaving the queue keeps a later service connection from starting the paused task.
        waiting.remove(info);
        DownloadManager.getInstance().pause(info.url);
        info.state = ResTaskInfo.State.DOWNLOAD_PAUSE.ordinal();
    }

    /**
     * Forgets the task and its download record; the file is left to the caller.
     */
    public void deleteTask(ResTaskInfo info) {
        // Null is ignored.
        if (info == null) {
            return;
        }
        waiting.remove(info);
        tasks.remove(key(info.url, info.type));
        DownloadManager.getInstance().removeTask(info.taskKey);
        // Event 258 also follows a delete, as it follows a completion.
        EventNotifyCenter.notifyEvent(DownloadEvents.class, 258, info.url);
    }

    /**
     * Refreshes every task from its download record.
     */
    public void notifyStateChanged() {
        // A copy, so tasks added or removed during a refresh do not disturb the loop.
        for (TrackedTask task : new ArrayList<TrackedTask>(tasks.values())) {
            refresh(task);
        }
    }

    private void refresh(TrackedTask task) {
        ResTaskInfo info = task.info;
        // With no record the task keeps its state; only info.record is cleared.
        DownloadRecord record = DownloadManager.getInstance().getRecord(info.url);
        info.record = record;
        if (record == null) {
            return;
        }
        info.fileName = record.name;
        int state = info.state;
        // A finished task turns FILE_DELETE once its file is gone from the record's dir.
        if (state == ResTaskInfo.State.SUCC.ordinal()) {
            if (!new File(record.dir, record.name).exists()) {
                info.state = ResTaskInfo.State.FILE_DELETE.ordinal();
            }
            return;
        }
        // Waiting, paused, completing and deleted tasks change only through the calls above.
        if (state == ResTaskInfo.State.WAITING.ordinal() || state == ResTaskInfo.State.DOWNLOAD_PAUSE.ordinal()
                || state >= ResTaskInfo.State.DOWNLOAD_COMPLETE.ordinal() && state != ResTaskInfo.State.DOWNLOAD_ERROR.ordinal()) {
            return;
        }
        // Only DOWNLOAD_START, DOWNLOAD_PROGRESS and DOWNLOAD_ERROR reach here; an errored task
        // whose record is downloading again returns to DOWNLOAD_PROGRESS.
        if (record.state == DownloadRecord.State.COMPLETION.state) {
            // The handler post-processes the file; the task's state is left to it.
            task.handler.finishDownload(null);
        } else if (record.state == DownloadRecord.State.ERROR.state) {
            // Event 259 goes out only on entering the error state, with the record's progress as
            // the position.
            if (state != ResTaskInfo.State.DOWNLOAD_ERROR.ordinal()) {
                info.state = ResTaskInfo.State.DOWNLOAD_ERROR.ordinal();
                EventNotifyCenter.notifyEvent(DownloadEvents.class, 259, info.url, record.progress);
            }
        } else if (record.state == DownloadRecord.State.PAUSED.state) {
            info.state = ResTaskInfo.State.DOWNLOAD_PAUSE.ordinal();
        } else if (record.state == DownloadRecord.State.DOWNLOADING.state) {
            // Speed is sampled before the state changes.
            task.updateSpeed(record.progress);
            info.state = ResTaskInfo.State.DOWNLOAD_PROGRESS.ordinal();
        }
    }

    /**
     * The notification needs a connected service; event 258 goes out either way.
     */
    void onComplete(TrackedTask task) {
        if (service != null) {
            service.notifyComplete(task.info);
        }
        EventNotifyCenter.notifyEvent(DownloadEvents.class, 258, task.info.url);
    }

    void onServiceConnected(DownloadService connected) {
        service = connected;
        // Copied and cleared first; with the service now set, startTask downloads each task rather
        // than queueing it again.
        List<ResTaskInfo> pending = new ArrayList<ResTaskInfo>(waiting);
        waiting.clear();
        for (ResTaskInfo info : pending) {
            startTask(info);
        }
    }

    void onServiceDisconnected() {
        service = null;
        client = null;
    }

    private void connectService() {
        // A client that reports connected is reused; otherwise a new one is made.
        if (client == null || !client.connected) {
            client = new DownloadServiceClient(AppConfig.getInstance().getContext(), new TrackerServiceCallback(this));
            client.connect();
        }
    }

    /**
     * The post-process handler of the task's type: 1 apk, 2 video (mp4), 3 mp3, 4 cso, 5 gba,
     * 6 gbc, 7 n64, 8 nds. Each handler sets the task's dir.
     */
    private static ResTaskHandler<ResTaskInfo> createHandler(ResTaskInfo info) {
        switch (info.type) {
            case 1:
                return new ApkCompleteHandler(info);
            case 2:
                return new Mp4DownloadHandler(info);
            case 3:
                return new Mp3DownloadHandler(info);
            case 4:
                return new CsoCompleteHandler(info);
            case 5:
                return new GbaCompleteHandler(info);
            case 6:
                return new GbcCompleteHandler(info);
            case 7:
                return new N64DownloadHandler(info);
            case 8:
                return new NdsDownloadHandler(info);
            // submitTask logs and drops a task of any other type.
            default:
                return null;
        }
    }

    private static String key(String url, int type) {
        return type + ":" + url;
    }
}
