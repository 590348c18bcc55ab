/*
 * Dialog button handler that sets userConfirmed before calling continuePlayback, so that call
 * already sees the user's confirmation.
 */
package com.welvavan.player.ui.play;

import android.content.DialogInterface;

class PlayConfirmClickListener implements DialogInterface.OnClickListener {

    final PlayActivity activity;

    PlayConfirmClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.userConfirmed = true;
        activity.continuePlayback();
    }
}
