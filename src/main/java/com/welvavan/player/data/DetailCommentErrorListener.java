/*
 * Handles a network failure of the detail-comment request. It logs the error and posts event 257
 * with success false and a null result, so subscribers to that event learn the request ended
 * without data.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class DetailCommentErrorListener implements ErrorListener
{
    final PlayerApi manager;


    DetailCommentErrorListener(PlayerApi manager)
    {
        this.manager = manager;
    }


    @Override
    public void onErrorResponse(VolleyError e)
    {
        Logger.error(this, "requestDetailComment onErrorResponse e = " + e);

        EventNotifyCenter.notifyEvent(PlayerEvents.class, 257, false, null);
    }
}
