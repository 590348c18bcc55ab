/*
 * Reports a failed attention-list request: when the network layer calls onErrorResponse, it logs
 * the error and posts event 267 with success false and a null result. AttentionListListener uses
 * the same event id on success, so subscribers tell the two cases apart by the boolean.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class AttentionListErrorListener implements ErrorListener
{
    final PlayerApi manager;


    AttentionListErrorListener(PlayerApi manager)
    {
        this.manager = manager;
    }


    @Override
    public void onErrorResponse(VolleyError e)
    {
        Logger.error(this, "requestAttentionList onErrorResponse e = " + e);

        EventNotifyCenter.notifyEvent(PlayerEvents.class, 267, false, null);
    }
}
