/*
 * Handles a network failure of the follow-check request for one user. It logs the error and posts
 * event 265 as (false, userId, false), the same argument shape CheckFollowPersonListener uses, so
 * subscribers can tell which user's check failed.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class CheckFollowPersonErrorListener implements ErrorListener
{
    final PlayerApi manager;
    final long userId;


    CheckFollowPersonErrorListener(PlayerApi manager, long userId)
    {
        this.manager = manager;
        this.userId = userId;
    }


    @Override
    public void onErrorResponse(VolleyError e)
    {
        Logger.error(this, "checkFollowPerson onErrorResponse e = " + e);

        EventNotifyCenter.notifyEvent(PlayerEvents.class, 265, false, userId, false);
    }
}
