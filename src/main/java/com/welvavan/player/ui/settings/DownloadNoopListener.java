/*
 * Cancel listener handed to the update download; nothing needs undoing on cancel, so onCancel does
 * nothing.
 */
package com.welvavan.player.ui.settings;

import com.welvavan.framework.base.volley.CancelListener;

class DownloadNoopListener implements CancelListener {
    final UpdateDialogCallback parent;

    DownloadNoopListener(UpdateDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {

    }
}
