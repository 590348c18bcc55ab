/*
 * Brings the player overlay back when the system bars become visible while the overlay is hidden
 * and the activity is not finishing. Each new visibility value is recorded in the activity.
 */
package com.welvavan.player.ui.play;

import android.view.View;

class PlayUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    final PlayActivity activity;

    PlayUiVisibilityListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // A value equal to the recorded one is ignored, so repeated callbacks act only once.
        if (visibility == activity.uiVisibility) {
            return;
        }
        // system bars became visible while the overlay is hidden
        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE && !activity.overlayShowing && !activity.isFinishing()) {
            activity.showOverlay();
        }
        activity.uiVisibility = visibility;
    }
}
