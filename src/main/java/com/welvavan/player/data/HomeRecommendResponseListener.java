/*
 * Parses a recommendation reply into VideoPackage and posts PlayerEvents message 256 with a
 * success flag and the parsed object.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.json.JsonUtil;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ResponseListener;
import com.welvavan.player.model.VideoPackage;

class HomeRecommendResponseListener implements ResponseListener<String> {

	final PlayerApi api;

	HomeRecommendResponseListener(PlayerApi api) {
		this.api = api;
	}

	@Override
	public void onResponse(String content) {
		// A parse exception is logged together with the raw content and becomes a 256 event with
		// false and null, so callers see one failure shape for bad data and network errors.
		try {
			VideoPackage response = JsonUtil.fromJson(content, VideoPackage.class);
			EventNotifyCenter.notifyEvent(PlayerEvents.class, 256, true, response);
		} catch (Exception e) {
			Logger.error(this, "requestHomeRecommend e = " + e + ", response = " + content);
			EventNotifyCenter.notifyEvent(PlayerEvents.class, 256, false, null);
		}
	}
}
