/*
 * Parses a category video-list reply into VideoPackage and posts PlayerEvents message 259 with a
 * success flag, the parsed object and the category id the request was made for.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.json.JsonUtil;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ResponseListener;
import com.welvavan.player.model.VideoPackage;

class HomeVideoListResponseListener implements ResponseListener<String> {

	final PlayerApi api;
	final int catId;

	HomeVideoListResponseListener(PlayerApi api, int catId) {
		this.api = api;
		this.catId = catId;
	}

	@Override
	public void onResponse(String content) {
		// Success and parse failure both end with catId, so a receiver can tell apart pages of
		// different categories loading at the same time.
		try {
			VideoPackage response = JsonUtil.fromJson(content, VideoPackage.class);
			EventNotifyCenter.notifyEvent(PlayerEvents.class, 259, true, response, catId);
		} catch (Exception e) {
			Logger.error(this, "requestHomeVideoList e = " + e + ", response = " + content);
			EventNotifyCenter.notifyEvent(PlayerEvents.class, 259, false, null, catId);
		}
	}
}
