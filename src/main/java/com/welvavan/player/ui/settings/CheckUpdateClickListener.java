/*
 * Starts an update check when the settings row is clicked and tags the request with the settings
 * activity's class string.
 */
package com.welvavan.player.ui.settings;

import android.view.View;

import com.welvavan.player.data.PlayerApi;

class CheckUpdateClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    CheckUpdateClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // UpdateMessageHandler drops any reply whose tag differs from this exact string, so the
        // tag ties the reply to this request.
        PlayerApi.getInstance().requestUpdateInfo(SettingsActivity.class.toString());
    }
}
