/*
 * Subscribes the download center to download-task lifecycle events and answers each with a full
 * list refresh from the fragment. These run from preparing and waiting through retry, unzipping
 * and completion. Parameters such as URL, package name and retry delay are received but not used,
 * so the handlers differ only in their annotation's message id.
 */
package com.welvavan.player.ui.download;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;

class DownloadTaskEventHandler extends CallbackHandler {

    final DownloadCenterFragment fragment;

    DownloadTaskEventHandler(DownloadCenterFragment fragment) {
        this.fragment = fragment;
    }

    @EventNotifyCenter.MessageHandler(message = 258)
    public void onFinish(String url) {
        fragment.refreshList();
    }

    @EventNotifyCenter.MessageHandler(message = 256)
    public void onTaskPrepare(String url) {
        fragment.refreshList();
    }

    @EventNotifyCenter.MessageHandler(message = 257)
    public void onTaskWaiting(String url) {
        fragment.refreshList();
    }

    @EventNotifyCenter.MessageHandler(message = 259)
    public void onDownloadErrorRetry(String pkgName, long nRetryAfter) {
        fragment.refreshList();
    }

    @EventNotifyCenter.MessageHandler(message = 260)
    public void onUnzipStart(String pkgName) {
        fragment.refreshList();
    }

    /**
     * Unzip progress rebuilds the entire list too, once for every event received.
     */
    @EventNotifyCenter.MessageHandler(message = 261)
    public void onUnzipProgress(String pkgName) {
        fragment.refreshList();
    }

    @EventNotifyCenter.MessageHandler(message = 262)
    public void onUnzipComplete(String pkgName) {
        fragment.refreshList();
    }

    @EventNotifyCenter.MessageHandler(message = 263)
    public void onDownloadComplete(String url) {
        fragment.refreshList();
    }

}
