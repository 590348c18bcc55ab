package com.welvavan.framework.base.volley;

/**
 * Progress of one download, as posted with DownloadRecordEvents 258.
 */
public class ProgressInfo {

    public final long current;
    public final long total;
    /** Bytes per second. */
    public final float speed;

    public ProgressInfo(long current, long total, float speed) {
        this.current = current;
        this.total = total;
        this.speed = speed;
    }
}
