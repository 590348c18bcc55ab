/*
 * Parses the comment request's reply as a BasePackage and posts it with event 262 and success
 * true. If parsing throws, it logs the body and posts event 262 with false and null instead, the
 * same shape as CommentVideoErrorListener.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.json.JsonUtil;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ResponseListener;

class CommentVideoListener implements ResponseListener<String>
{
    final PlayerApi manager;


    CommentVideoListener(PlayerApi manager)
    {
        this.manager = manager;
    }


    @Override
    public void onResponse(String response)
    {
        try
        {
            BasePackage info = JsonUtil.fromJson(response, BasePackage.class);
            EventNotifyCenter.notifyEvent(PlayerEvents.class, 262, true, info);
        }
        catch (Exception e)
        {
            Logger.error(this, "commentVideo e = " + e + ", response = " + response);
            EventNotifyCenter.notifyEvent(PlayerEvents.class, 262, false, null);
        }
    }
}
