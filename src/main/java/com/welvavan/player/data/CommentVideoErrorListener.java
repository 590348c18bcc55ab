/*
 * Handles a network failure of the comment request. It logs the error and posts event 262 with
 * success false and a null result, matching the failure shape CommentVideoListener sends when
 * parsing fails.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class CommentVideoErrorListener implements ErrorListener
{
    final PlayerApi manager;


    CommentVideoErrorListener(PlayerApi manager)
    {
        this.manager = manager;
    }


    @Override
    public void onErrorResponse(VolleyError e)
    {
        Logger.error(this, "commentVideo onErrorResponse e = " + e);

        EventNotifyCenter.notifyEvent(PlayerEvents.class, 262, false, null);
    }
}
