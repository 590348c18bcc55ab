/*
 * Click listener for the settings title bar's back area, which simply finishes the owning settings
 * activity.
 */
package com.welvavan.player.ui.settings;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    BackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
