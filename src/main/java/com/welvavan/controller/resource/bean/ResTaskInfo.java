package com.welvavan.controller.resource.bean;

import com.welvavan.framework.base.volley.download.DownloadRecord;

/**
 * One resource download task, keyed by url and type.
 */
public class ResTaskInfo {

    /**
     * The download centre compares ordinals: everything up to DOWNLOAD_PROGRESS is running, and
     * FILE_DELETE must stay below SUCC.
     */
    public enum State {
        WAITING, DOWNLOAD_START, DOWNLOAD_PROGRESS, DOWNLOAD_PAUSE, DOWNLOAD_COMPLETE, DOWNLOAD_ERROR,
        FILE_DELETE, SUCC
    }

    public int state = State.WAITING.ordinal();
    /** 2 is a video. */
    public int type;
    public String title;
    public String taskName;
    public String defaultUrl;
    /** The url downloaded; defaultUrl when not set. */
    public String url;
    /** Key of the framework download record. */
    public String taskKey;
    public String dir;
    public String fileName;
    public DownloadRecord record;
    /** Bytes per second. */
    public float speed;

    @Override
    public String toString() {
        return "ResTaskInfo{type=" + type + ", state=" + state + ", title='" + title + "', url='" + url
                + "', dir='" + dir + "', fileName='" + fileName + "'}";
    }
}
