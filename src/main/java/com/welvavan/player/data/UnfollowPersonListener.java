/*
 * Reads the unfollow request's reply and posts event 266 with a success flag and the user id given
 * at construction. UnfollowPersonErrorListener posts the same event when the request fails on the
 * network.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ResponseListener;

import org.json.JSONObject;

class UnfollowPersonListener implements ResponseListener<String>
{
    final PlayerApi manager;
    final long userId;


    UnfollowPersonListener(PlayerApi manager, long userId)
    {
        this.manager = manager;
        this.userId = userId;
    }


    @Override
    public void onResponse(String response)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            // Success means status is exactly 1. optInt gives 0 for a missing or non-numeric
            // status, so a reply of {} posts (false, userId), and so does {"status":0}.
            int status = jsonObject.optInt("status");
            EventNotifyCenter.notifyEvent(PlayerEvents.class, 266, status == 1, userId);

            Logger.info(this, "unfollowPerson response = " + response);
        }
        catch (Exception e)
        {
            // A body that is not valid JSON makes the JSONObject constructor throw; it is then
            // reported as a failure for the same user.
            Logger.error(this, "unfollowPerson e = " + e + ", response = " + response);
            EventNotifyCenter.notifyEvent(PlayerEvents.class, 266, false, userId);
        }
    }
}
