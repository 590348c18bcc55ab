/*
 * Calls PlayActivity.onTick each time it runs, so the tick can be posted to a handler.
 */
package com.welvavan.player.ui.play;

class PlayActivityTickRunnable implements Runnable
{
    final PlayActivity activity;

    PlayActivityTickRunnable(PlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.onTick();
    }
}
