/*
 * Parses a random video-list reply into VideoListInfo and posts PlayerEvents message 260 with a
 * success flag and the parsed object.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.json.JsonUtil;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ResponseListener;
import com.welvavan.player.model.VideoListInfo;

class PlayerVideoListResponseListener implements ResponseListener<String> {

	final PlayerApi api;

	PlayerVideoListResponseListener(PlayerApi api) {
		this.api = api;
	}

	@Override
	public void onResponse(String content) {
		// A parse exception is logged together with the raw content and becomes a 260 event with
		// false and null, so callers get one failure shape for bad data and network errors.
		try {
			VideoListInfo response = JsonUtil.fromJson(content, VideoListInfo.class);
			EventNotifyCenter.notifyEvent(PlayerEvents.class, 260, true, response);
		} catch (Exception e) {
			Logger.error(this, "requestPlayerVideoList e = " + e + ", response = " + content);
			EventNotifyCenter.notifyEvent(PlayerEvents.class, 260, false, null);
		}
	}
}
