/*
 * Parses a user's video-list reply as a VideoPackage and posts event 263 as (true, package,
 * userId), with the user id fixed at construction. UserVideoListErrorListener posts the same
 * event, with false and null, on network failure.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.json.JsonUtil;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ResponseListener;
import com.welvavan.player.model.VideoPackage;

class UserVideoListListener implements ResponseListener<String>
{
    final PlayerApi manager;
    final long userId;


    UserVideoListListener(PlayerApi manager, long userId)
    {
        this.manager = manager;
        this.userId = userId;
    }


    @Override
    public void onResponse(String response)
    {
        try
        {
            VideoPackage info = JsonUtil.fromJson(response, VideoPackage.class);
            EventNotifyCenter.notifyEvent(PlayerEvents.class, 263, true, info, userId);
        }
        catch (Exception e)
        {
            // A body that cannot be parsed into VideoPackage is reported as (false, null, userId),
            // the same as a network failure.
            Logger.error(this, "requestUserVideoList e = " + e + ", response = " + response);
            EventNotifyCenter.notifyEvent(PlayerEvents.class, 263, false, null, userId);
        }
    }
}
