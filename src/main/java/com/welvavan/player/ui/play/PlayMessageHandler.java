/*
 * Turns messages posted to the play activity's handler into calls on that activity, chosen by the
 * message's what code. These calls hide the overlay, refresh progress, start playback, switch the
 * display mode or check the video ratio. Code 2 posts itself again while the activity reports it
 * is playing, so it keeps repeating until playback stops.
 */
package com.welvavan.player.ui.play;

import android.os.Handler;
import android.os.Message;

import com.welvavan.framework.base.log.Logger;

class PlayMessageHandler implements Handler.Callback {

    final PlayActivity activity;

    PlayMessageHandler(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // With no player, every message is consumed with no action, so delayed messages that are
        // still queued do nothing.
        if (activity.player == null) {
            return true;
        }

        Logger.debug("PlayActivity", "handler msg what %d", msg.what);

        switch (msg.what) {
        case 1:
            Logger.debug("PlayActivity", "hide overlay");
            activity.setOverlayVisible(false);
            break;

        case 2: {
            int pos = activity.getCurrentPosition();

            // re-post so the next update lands on the next whole second of playback
            if (activity.isPlaying()) {
                Message sendMsg = activity.handler.obtainMessage(2);
                // Example: at position 2350 ms the delay is 1000 - 350 = 650 ms, so the next
                // message comes at 3000 ms.
                activity.handler.sendMessageDelayed(sendMsg, 1000 - (pos % 1000));
            }
        }
            break;
        case 3:
            activity.updateProgress();
            break;
        case 4:
            activity.startPlayback();
            break;
        case 5:
            activity.setDisplayMode(2);
            break;
        case 7:
            if (activity.player.getBufferPercent() < 1 && activity.player.getDuration() > 0) {
            }
            break;
        case 1000:
            activity.checkVideoRatio();
            break;
        default:
            break;
        }
        return true;
    }
}
