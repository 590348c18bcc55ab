/*
 * Handles a network failure of the unfollow request for one user. It logs the error and posts
 * event 266 as (false, userId), the same shape UnfollowPersonListener posts, so subscribers can
 * tell which unfollow failed.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class UnfollowPersonErrorListener implements ErrorListener
{
    final PlayerApi manager;
    final long userId;


    UnfollowPersonErrorListener(PlayerApi manager, long userId)
    {
        this.manager = manager;
        this.userId = userId;
    }


    @Override
    public void onErrorResponse(VolleyError e)
    {
        Logger.error(this, "unfollowPerson onErrorResponse e = " + e);

        EventNotifyCenter.notifyEvent(PlayerEvents.class, 266, false, userId);
    }
}
