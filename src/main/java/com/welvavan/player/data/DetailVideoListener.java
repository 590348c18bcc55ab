/*
 * Receives the video-detail reply for the video id given at construction and writes it, together
 * with that id, to the debug log. It parses nothing and posts no event.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.volley.ResponseListener;

class DetailVideoListener implements ResponseListener<String>
{
    final PlayerApi manager;
    final int videoId;


    DetailVideoListener(PlayerApi manager, int videoId)
    {
        this.manager = manager;
        this.videoId = videoId;
    }


    @Override
    public void onResponse(String response)
    {
        Logger.debug(this, "requestDetailDetail videoid %d, response %s", videoId, response);
    }
}
