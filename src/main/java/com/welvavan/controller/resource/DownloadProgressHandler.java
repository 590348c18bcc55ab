/*
 * Passes download events from EventNotifyCenter on to a DownloadStateTracker. Each of the four
 * handlers calls the tracker's notifyStateChanged and nothing else.
 */
package com.welvavan.controller.resource;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ProgressInfo;

class DownloadProgressHandler extends CallbackHandler {

    final DownloadStateTracker owner;

    DownloadProgressHandler(DownloadStateTracker owner) {
        this.owner = owner;
    }

    /**
     * The url, path and progress arguments are not passed on, so the tracker learns only that
     * something changed, not which download changed or how far it has got.
     */
    @EventNotifyCenter.MessageHandler(message = 258)
    public void onProgress(String url, String path, ProgressInfo progress) {
        owner.notifyStateChanged();
    }

    @EventNotifyCenter.MessageHandler(message = 256)
    public void onDownloadSucc(String url, String path) {
        owner.notifyStateChanged();
    }

    @EventNotifyCenter.MessageHandler(message = 259)
    public void onDownloadCancel(String url, String path) {
        owner.notifyStateChanged();
    }

    @EventNotifyCenter.MessageHandler(message = 257)
    public void onDownloadError(String url, String path, Object error) {
        owner.notifyStateChanged();
    }
}
