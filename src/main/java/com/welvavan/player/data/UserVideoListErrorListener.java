/*
 * Handles a network failure of a user's video-list request. It logs the error and posts event 263
 * as (false, null, userId), the shape UserVideoListListener also uses, so subscribers learn which
 * user's list failed.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class UserVideoListErrorListener implements ErrorListener
{
    final PlayerApi manager;
    final long userId;


    UserVideoListErrorListener(PlayerApi manager, long userId)
    {
        this.manager = manager;
        this.userId = userId;
    }


    @Override
    public void onErrorResponse(VolleyError e)
    {
        Logger.error(this, "requestUserVideoList onErrorResponse e = " + e);

        EventNotifyCenter.notifyEvent(PlayerEvents.class, 263, false, null, userId);
    }
}
