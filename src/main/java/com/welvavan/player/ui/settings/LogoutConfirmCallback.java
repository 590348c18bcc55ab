/*
 * Confirmation callback for logging out: cancel dismisses the attached dialog if there is one, and
 * confirm logs out and updates the settings row text.
 */
package com.welvavan.player.ui.settings;

import com.welvavan.login.AccountManager;
import com.welvavan.player.ui.DialogCallback;

class LogoutConfirmCallback extends DialogCallback {
    final LogoutClickListener parent;

    LogoutConfirmCallback(LogoutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onConfirm() {
        AccountManager.getInstance().logout();
        // A refresh is needed here because the click listener's own refresh ran before the user
        // confirmed.
        parent.activity.refreshLoginState();
    }
}
