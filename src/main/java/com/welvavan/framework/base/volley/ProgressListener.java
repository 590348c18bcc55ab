package com.welvavan.framework.base.volley;

/**
 * Transfer progress in bytes; speed in bytes per second. Called on the transfer's worker thread.
 */
public interface ProgressListener {

    void onProgress(String url, long current, long total, float speed);
}
