/*
 * Receives download success, possibly off the UI thread, and posts an InstallUpdateRunnable that
 * finds and installs the saved file on the UI thread.
 */
package com.welvavan.player.ui.settings;

import com.welvavan.framework.base.volley.ResponseListener;

class UpdateResponseListener implements ResponseListener<String> {
    final UpdateDialogCallback parent;

    UpdateResponseListener(UpdateDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(String response) {
        parent.handler.activity.runOnUiThread(new InstallUpdateRunnable(this));
    }
}
