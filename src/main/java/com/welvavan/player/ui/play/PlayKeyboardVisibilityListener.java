/*
 * Copies each keyboard show or hide report into the activity's keyboardShowing flag and does
 * nothing else.
 */
package com.welvavan.player.ui.play;

import com.welvavan.framework.base.widget.KeyboardStateListener;

class PlayKeyboardVisibilityListener implements KeyboardStateListener {

    final PlayActivity activity;

    PlayKeyboardVisibilityListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardStateChanged(boolean showing) {
        activity.keyboardShowing = showing;
    }
}
