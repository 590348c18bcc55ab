/*
 * Runs on CacheManager's handler, where UploadRequest posts it, and passes the 2xx reply text to
 * the request's listener when one is set.
 */
package com.welvavan.framework;

/**
 * Delivers an upload's reply to its listener.
 */
class UploadResponseTask implements Runnable {

    final UploadRequest req;
    final String response;

    UploadResponseTask(UploadRequest req, String response) {
        this.req = req;
        this.response = response;
    }

    @Override
    public void run() {
        if (req.listener != null) {
            req.listener.onResponse(response);
        }
    }
}
