/*
 * Full-screen toggle. It marks the orientation as chosen by hand, logs the direction to
 * StatisticsApp (true when going to landscape), and requests the fixed orientation opposite to the
 * current one.
 */
package com.welvavan.player.ui.play;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.welvavan.player.statis.StatisticsApp;

class PlayOrientationClickListener implements View.OnClickListener {

    final PlayActivity activity;

    PlayOrientationClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.manualOrientation = true;

        if (activity.isPortrait()) {
            StatisticsApp.logManualFullScreen(true);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            StatisticsApp.logManualFullScreen(false);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
