/*
 * Handles a network failure of the video-detail request by logging the error only. Unlike the
 * other error listeners here, it posts no event, so no subscriber is told of the failure.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class DetailVideoErrorListener implements ErrorListener
{
    final PlayerApi manager;


    DetailVideoErrorListener(PlayerApi manager)
    {
        this.manager = manager;
    }


    @Override
    public void onErrorResponse(VolleyError e)
    {
        Logger.error(this, "requestDetailDetail onErrorResponse e = " + e);
    }
}
