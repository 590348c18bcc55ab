/*
 * Turns a successful attention-list response into event 267. The body is parsed as
 * AttentionListInfo and posted with success true, while AttentionListErrorListener posts the same
 * event id when the request fails on the network.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.json.JsonUtil;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ResponseListener;
import com.welvavan.player.data.social.AttentionListInfo;

class AttentionListListener implements ResponseListener<String>
{
    final PlayerApi manager;


    AttentionListListener(PlayerApi manager)
    {
        this.manager = manager;
    }


    @Override
    public void onResponse(String response)
    {
        try
        {
            AttentionListInfo info = JsonUtil.fromJson(response, AttentionListInfo.class);
            EventNotifyCenter.notifyEvent(PlayerEvents.class, 267, true, info);
        }
        catch (Exception e)
        {
            // Any exception thrown while parsing, such as one from a malformed or unexpected body,
            // ends here. It is reported in the same false-and-null shape that the error listener
            // sends.
            Logger.error(this, "requestAttentionList e = " + e + ", response = " + response);
            EventNotifyCenter.notifyEvent(PlayerEvents.class, 267, false, null);
        }
    }
}
