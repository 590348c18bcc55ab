/*
 * Holds one download's target file and progress. state stores a State's int code rather than the
 * enum itself and starts at WAITING; error stays -1 until something sets it.
 */
package com.welvavan.framework.base.volley.download;

/**
 * One file download, keyed by its url; the file is new File(dir, name).
 */
public class DownloadRecord {

    public enum State {
        /**
         * Each constant's number is the value written into DownloadRecord.state, so a record can
         * be compared against State.X.state.
         */
        WAITING(0), DOWNLOADING(1), PAUSED(2), COMPLETION(3), ERROR(4);

        public final int state;

        State(int state) {
            this.state = state;
        }
    }

    public String url;
    public String dir;
    public String name;
    public long total;
    public long progress;
    public int state = State.WAITING.state;
    public int error = -1;

    public DownloadRecord() {
    }

    public DownloadRecord(String url, String dir, String name) {
        this.url = url;
        this.dir = dir;
        this.name = name;
    }
}
