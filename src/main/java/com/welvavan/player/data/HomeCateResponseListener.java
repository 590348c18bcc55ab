/*
 * Parses a category reply into CatePackage and posts PlayerEvents message 258 with a success flag
 * and the parsed object.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.json.JsonUtil;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ResponseListener;
import com.welvavan.player.model.CatePackage;

class HomeCateResponseListener implements ResponseListener<String> {

	final PlayerApi api;

	HomeCateResponseListener(PlayerApi api) {
		this.api = api;
	}

	@Override
	public void onResponse(String content) {
		// A parse exception is logged with the raw content and becomes a 258 event with false and
		// null, so callers handle bad data the same way as a network error.
		try {
			CatePackage response = JsonUtil.fromJson(content, CatePackage.class);
			EventNotifyCenter.notifyEvent(PlayerEvents.class, 258, true, response);
		} catch (Exception e) {
			Logger.error(this, "requestHomeCate e = " + e + ", response = " + content);
			EventNotifyCenter.notifyEvent(PlayerEvents.class, 258, false, null);
		}

	}
}
