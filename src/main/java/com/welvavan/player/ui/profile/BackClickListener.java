/*
 * Closes the user center screen when the back button is tapped, by finishing its activity.
 */
package com.welvavan.player.ui.profile;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final UserCenterActivity activity;

    BackClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
