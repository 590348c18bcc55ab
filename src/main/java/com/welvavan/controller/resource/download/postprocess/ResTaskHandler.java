package com.welvavan.controller.resource.download.postprocess;

import com.welvavan.framework.DownloadManager;

import java.lang.ref.WeakReference;

/**
 * Post-processes one downloaded resource (rename, install...). The tracker calls prepare when the
 * task is submitted and finishDownload when its record completes.
 */
public abstract class ResTaskHandler<T> {

    private final T info;

    final DownloadManager recordManager = DownloadManager.getInstance();

    WeakReference<TaskHolder> taskRef;

    public ResTaskHandler(T info) {
        this.info = info;
    }

    public T getInfo() {
        return info;
    }

    public void setTask(TaskHolder task) {
        taskRef = new WeakReference<TaskHolder>(task);
    }

    /**
     * True when the task needs no download (its file is already complete).
     */
    public boolean prepare() {
        return false;
    }

    public abstract void finishDownload(Object downloadTaskInfo);
}
