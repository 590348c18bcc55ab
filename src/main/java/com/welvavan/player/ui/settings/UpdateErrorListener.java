/*
 * Receives download failures, possibly off the UI thread, and posts a DownloadErrorRunnable so the
 * dialog is touched only on the UI thread.
 */
package com.welvavan.player.ui.settings;

import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class UpdateErrorListener implements ErrorListener {
    final UpdateDialogCallback parent;
    UpdateErrorListener(UpdateDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        parent.handler.activity.runOnUiThread(new DownloadErrorRunnable(this));
    }
}
