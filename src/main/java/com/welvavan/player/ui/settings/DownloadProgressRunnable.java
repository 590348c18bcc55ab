/*
 * Applies a single progress report to the shared update dialog, and must run on the UI thread.
 */
package com.welvavan.player.ui.settings;

class DownloadProgressRunnable implements Runnable {
    final DownloadProgressListener parent;
    final long total;
    final long current;

    DownloadProgressRunnable(DownloadProgressListener parent, long total, long current) {
        this.parent = parent;
        this.total = total;
        this.current = current;
    }

    @Override
    public void run() {
        // Both byte counts are cast to int, so values above Integer.MAX_VALUE wrap; max and
        // progress stay in the same units.
        parent.parent.handler.activity.updateDialog.setMax((int) total);
        parent.parent.handler.activity.updateDialog.setProgress((int) current);
        parent.parent.handler.activity.updateDialog.setMessage("下载进度");
    }
}
