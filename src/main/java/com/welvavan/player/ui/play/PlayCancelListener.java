/*
 * Cancelling the dialog it is attached to, by the back key or a touch outside, sets the activity's
 * overlay state to STATE_CLOSED.
 */
package com.welvavan.player.ui.play;

import android.content.DialogInterface;

class PlayCancelListener implements DialogInterface.OnCancelListener {

    final PlayActivity activity;

    PlayCancelListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.setOverlayState(PlayActivity.STATE_CLOSED);
    }
}
