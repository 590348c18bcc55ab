/*
 * Handles the two buttons of the Wi-Fi prompt dialog. Cancel exits playback. Confirm sets the
 * activity's wifiContinued flag before starting playback, so the flag is already true once
 * playback begins.
 */
package com.welvavan.player.ui.play;

import com.welvavan.framework.base.widget.dialog.DialogListener;

class WifiPromptCallback implements DialogListener {

    final WifiPromptRunnable prompt;

    WifiPromptCallback(WifiPromptRunnable prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onCancel() {
        prompt.activity.exitPlayback();
    }

    @Override
    public void onConfirm() {
        prompt.activity.wifiContinued = true;
        prompt.activity.startPlayback();
    }
}
