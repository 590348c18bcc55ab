/*
 * Handles taps on the login row: a logged-in user gets a confirmation dialog backed by
 * LogoutConfirmCallback, and anyone else is sent to the login screen.
 */
package com.welvavan.player.ui.settings;

import android.view.View;

import com.welvavan.login.AccountManager;
import com.welvavan.player.ui.ActivityLauncher;

class LogoutClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    LogoutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AccountManager.getInstance().isLoggedIn()) {
            ActivityLauncher.showConfirmDialogWithCallback(activity, "确定退出登录？",
                    new LogoutConfirmCallback(this));
        } else {
            ActivityLauncher.startLogin(activity);
        }

        // This runs before the dialog is answered or login finishes, so the later refreshes in
        // onConfirm and onResume are what show the new state.
        activity.refreshLoginState();
    }
}
