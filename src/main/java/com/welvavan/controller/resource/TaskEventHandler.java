/*
 * Turns each task lifecycle message it handles, from preparation through unzipping to completion,
 * into one notifyStateChanged call on its DownloadStateTracker. None of the eight handlers passes
 * on its tag or any position, so the tracker learns only that some task changed.
 */
package com.welvavan.controller.resource;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;

class TaskEventHandler extends CallbackHandler {

    final DownloadStateTracker owner;

    TaskEventHandler(DownloadStateTracker owner) {
        this.owner = owner;
    }

    /**
     * Message numbers 256 to 259 also label the methods of DownloadProgressHandler, where they
     * take different parameters. So a number alone does not name the same event across the two
     * classes.
     */
    @EventNotifyCenter.MessageHandler(message = 258)
    public void onFinish(String tag) {
        owner.notifyStateChanged();
    }

    @EventNotifyCenter.MessageHandler(message = 256)
    public void onTaskPrepare(String tag) {
        owner.notifyStateChanged();
    }

    @EventNotifyCenter.MessageHandler(message = 257)
    public void onTaskWaiting(String tag) {
        owner.notifyStateChanged();
    }

    /**
     * The position is received but not passed on, so the tracker cannot tell where the retried
     * download stands.
     */
    @EventNotifyCenter.MessageHandler(message = 259)
    public void onDownloadErrorRetry(String tag, long position) {
        owner.notifyStateChanged();
    }

    @EventNotifyCenter.MessageHandler(message = 260)
    public void onUnzipStart(String tag) {
        owner.notifyStateChanged();
    }

    @EventNotifyCenter.MessageHandler(message = 261)
    public void onUnzipProgress(String tag) {
        owner.notifyStateChanged();
    }

    @EventNotifyCenter.MessageHandler(message = 262)
    public void onUnzipComplete(String tag) {
        owner.notifyStateChanged();
    }

    @EventNotifyCenter.MessageHandler(message = 263)
    public void onDownloadComplete(String tag) {
        owner.notifyStateChanged();
    }
}
