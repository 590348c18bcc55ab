package com.welvavan.framework.base.volley;

/**
 * Error codes kept in DownloadRecord.error (-1: none) and the restart policy for them.
 */
public class DownloadErrors {

    /** The connection broke off; the download can go on from where it stopped. */
    public static final int NETWORK = 1;
    /** The server answered with an error status. */
    public static final int SERVER = 2;
    /** The local file could not be written. */
    public static final int FILE = 3;

    /**
     * True when the partial file is of no use and the download must begin again.
     */
    public static boolean needRestart(int errorCode) {
        return errorCode == SERVER || errorCode == FILE;
    }
}
