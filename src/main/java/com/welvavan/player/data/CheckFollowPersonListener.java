/*
 * Reads the follow-check reply for the user given at construction. It posts event 265 with a
 * success flag, that user id and a friendship flag, and CheckFollowPersonErrorListener posts the
 * same event on network failure.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ResponseListener;

import org.json.JSONObject;

class CheckFollowPersonListener implements ResponseListener<String>
{
    final PlayerApi manager;
    final long userId;


    CheckFollowPersonListener(PlayerApi manager, long userId)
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
            // optInt yields 0 for a missing or non-numeric key, so a reply without status counts
            // as failure. For example, {"status":1,"friendship":0} posts (true, userId, false).
            int status = jsonObject.optInt("status");
            boolean friendship = (jsonObject.optInt("friendship") == 1);

            EventNotifyCenter.notifyEvent(PlayerEvents.class, 265, status == 1, userId, friendship);

            Logger.info(this, "checkFollowPerson response = " + response);
        }
        catch (Exception e)
        {
            Logger.error(this, "checkFollowPerson e = " + e + ", response = " + response);
            // A body that is not valid JSON makes the JSONObject constructor throw, so it lands
            // here with both flags false.
            EventNotifyCenter.notifyEvent(PlayerEvents.class, 265, false, userId, false);
        }
    }
}
