/*
 * Any button of the dialog, whatever its which value, sets the activity's overlay state to
 * STATE_CLOSED, the same result PlayCancelListener gives on cancel.
 */
package com.welvavan.player.ui.play;

import android.content.DialogInterface;

class PlayDialogClickListener implements DialogInterface.OnClickListener {

    final PlayActivity activity;

    PlayDialogClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setOverlayState(PlayActivity.STATE_CLOSED);
    }
}
