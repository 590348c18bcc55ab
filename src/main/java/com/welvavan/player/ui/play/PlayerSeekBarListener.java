/*
 * Drives seeking from the player's seek bar. While the user drags, the activity is marked as
 * seeking and the overlay stays up, and each move made by the user seeks and shows the new time.
 */
package com.welvavan.player.ui.play;

import android.widget.SeekBar;

import org.videolan.libvlc.util.Strings;

class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    final PlayActivity activity;

    PlayerSeekBarListener(PlayActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        activity.seeking = true;
        activity.showOverlayWithTimeout(-1);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        activity.seeking = false;
        activity.showOverlay(true);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Progress changes made by code are ignored, so updating the bar during playback does not
        // seek again. Progress is treated as milliseconds; for example, 90000 is 90 seconds.
        if (fromUser)
        {
            if (!activity.seekable)
                return;

            activity.seek(progress);
            activity.updateOverlayProgress();
            activity.timeText.setText(Strings.millisToString(progress));
            activity.infoImage.setImageDrawable(null);
            activity.showInfo(Strings.millisToString(progress));
        }
    }
}
