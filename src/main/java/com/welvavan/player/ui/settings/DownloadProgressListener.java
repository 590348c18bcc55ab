/*
 * Receives download progress, possibly off the UI thread, and posts a DownloadProgressRunnable
 * carrying total and current bytes to the UI thread; url and speed are not used.
 */
package com.welvavan.player.ui.settings;

import com.welvavan.framework.base.volley.ProgressListener;

class DownloadProgressListener implements ProgressListener {
    final UpdateDialogCallback parent;

    DownloadProgressListener(UpdateDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onProgress(String url, long current, long total, float speed) {
        parent.handler.activity.runOnUiThread(new DownloadProgressRunnable(this, total, current));
    }
}
