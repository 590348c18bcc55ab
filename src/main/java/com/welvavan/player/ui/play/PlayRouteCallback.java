/*
 * Watches media route changes and tells PlayActivity when a route's presentation display differs
 * from the one it has stored.
 */
package com.welvavan.player.ui.play;

import android.media.MediaRouter;
import android.view.Display;

import com.welvavan.framework.base.log.Logger;

class PlayRouteCallback extends MediaRouter.SimpleCallback
{
    final PlayActivity activity;

    PlayRouteCallback(PlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo info)
    {
        Logger.debug("PlayActivity", "onRoutePresentationDisplayChanged: info=" + info);
        Display display = info.getPresentationDisplay();
        // With no presentation display the id stays INVALID_DISPLAY, so losing the display also
        // counts as a change when a real display id was stored.
        int newDisplayId = Display.INVALID_DISPLAY;
        if (display != null)
        {
            newDisplayId = display.getDisplayId();
        }
        if (newDisplayId != activity.presentationDisplayId)
        {
            activity.onPresentationDisplayChanged();
        }
    }
}
