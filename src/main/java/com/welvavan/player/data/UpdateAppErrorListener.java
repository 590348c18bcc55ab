/*
 * Handles a network failure of the app-update request. It logs the error and posts event 261 with
 * success false, a null result and the payload object given at construction, which is handed back
 * unchanged to subscribers of that event.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class UpdateAppErrorListener implements ErrorListener
{
    final PlayerApi manager;
    final Object payload;


    UpdateAppErrorListener(PlayerApi manager, Object payload)
    {
        this.manager = manager;
        this.payload = payload;
    }


    @Override
    public void onErrorResponse(VolleyError e)
    {
        Logger.error(this, "updateApp onErrorResponse e = " + e);

        EventNotifyCenter.notifyEvent(PlayerEvents.class, 261, false, null, payload);
    }
}
