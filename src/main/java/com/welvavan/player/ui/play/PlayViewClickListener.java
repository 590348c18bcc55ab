/*
 * Forwards clicks on the view it is set on to PlayActivity.onPlayViewClick, which does all the
 * handling.
 */
package com.welvavan.player.ui.play;

import android.view.View;

class PlayViewClickListener implements View.OnClickListener {

    final PlayActivity activity;

    PlayViewClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPlayViewClick();
    }
}
