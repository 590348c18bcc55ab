/*
 * Subscribes the download center to download-record events and reacts to each one the same way, by
 * asking the fragment to rebuild its list. The arguments every event carries are ignored, so only
 * the annotation's message id tells one method from another.
 */
package com.welvavan.player.ui.download;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ProgressInfo;

class DownloadRecordEventHandler extends CallbackHandler {

    final DownloadCenterFragment fragment;

    DownloadRecordEventHandler(DownloadCenterFragment fragment) {
        this.fragment = fragment;
    }

    @EventNotifyCenter.MessageHandler(message = 258)
    public void onProgress(String url, String filename, ProgressInfo progress) {
        // Progress events also rebuild the whole list, so redraws happen as often as progress is
        // reported.
        fragment.refreshList();
    }

    @EventNotifyCenter.MessageHandler(message = 256)
    public void onDownloadSucc(String filename, String archivePath) {
        fragment.refreshList();
    }

    @EventNotifyCenter.MessageHandler(message = 259)
    public void onDownloadCancel(String filename, String archivePath) {
        fragment.refreshList();
    }

    @EventNotifyCenter.MessageHandler(message = 257)
    public void onDownloadError(String filename, String url, Object result) {
        fragment.refreshList();
    }

    @EventNotifyCenter.MessageHandler(message = 261)
    public void onReload() {
        fragment.refreshList();
    }

    @EventNotifyCenter.MessageHandler(message = 264)
    public void onDeleteRecordUI(boolean deleteFile, String url) {
        fragment.refreshList();
    }

}
