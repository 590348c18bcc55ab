/*
 * On click, toggles the player's screen lock and logs the new state to statistics.
 */
package com.welvavan.player.ui.play;

import android.view.View;

import com.welvavan.player.statis.StatisticsApp;

class ScreenLockClickListener implements View.OnClickListener
{
    final PlayActivity activity;

    ScreenLockClickListener(PlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The flag is flipped before the lock call, so any code run by lockScreen or unlockScreen
        // already sees the new value.
        if (activity.screenLocked)
        {
            activity.screenLocked = false;
            activity.unlockScreen();
            StatisticsApp.logLockScreen(false);
        }
        else
        {
            activity.screenLocked = true;
            activity.lockScreen();
            StatisticsApp.logLockScreen(true);
        }
    }
}
