/*
 * Clears the activity's presentation field when that same dialog is dismissed. The identity check
 * leaves a newer presentation in place when an older, replaced one is dismissed.
 */
package com.welvavan.player.ui.play;

import android.content.DialogInterface;

import com.welvavan.framework.base.log.Logger;

class PresentationDismissListener implements DialogInterface.OnDismissListener {

    final PlayActivity activity;

    PresentationDismissListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // if the presentation is dismissed, invalidate it
        if (dialog == activity.presentation) {
            Logger.info("PlayActivity", "Presentation was dismissed.");
            activity.presentation = null;
        }
    }
}
