/*
 * Handles a network failure of the follow request for one user. It logs the error and posts event
 * 264 as (false, userId), the same shape FollowPersonListener posts, so subscribers can tell which
 * follow failed.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class FollowPersonErrorListener implements ErrorListener
{
    final PlayerApi manager;
    final long userId;


    FollowPersonErrorListener(PlayerApi manager, long userId)
    {
        this.manager = manager;
        this.userId = userId;
    }


    @Override
    public void onErrorResponse(VolleyError e)
    {
        Logger.error(this, "followPerson onErrorResponse e = " + e);

        EventNotifyCenter.notifyEvent(PlayerEvents.class, 264, false, userId);
    }
}
