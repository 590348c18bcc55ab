/*
 * Back button for the player. In portrait it marks the close as made by the user and finishes the
 * activity. In landscape it only requests portrait, so a first press leaves full screen and a
 * second press closes.
 */
package com.welvavan.player.ui.play;

import android.content.pm.ActivityInfo;
import android.view.View;

class PlayBackClickListener implements View.OnClickListener {

    final PlayActivity activity;

    PlayBackClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isPortrait()) {
            activity.closedByUser = true;
            activity.finish();
        } else
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
