/*
 * Logs the raw update reply, parses it into UpdateInfo and posts event 261 with a success flag,
 * the result or null, and the caller's extra object.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.json.JsonUtil;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ResponseListener;

class UpdateAppResponseListener implements ResponseListener<String> {

	final PlayerApi api;
	final Object extra;

	UpdateAppResponseListener(PlayerApi api, Object extra) {
		this.api = api;
		this.extra = extra;
	}

	@Override
	public void onResponse(String content) {
		Logger.info(this, "updateApp response %s", content);
		// A parse exception becomes a failure event that still carries extra, so the caller can
		// match it to its request.
		try {
			UpdateInfo response = JsonUtil.fromJson(content, UpdateInfo.class);
			EventNotifyCenter.notifyEvent(PlayerEvents.class, 261, true, response,
					extra);
		} catch (Exception e) {
			Logger.error(this, "updateApp e = " + e + ", response = " + content);
			EventNotifyCenter.notifyEvent(PlayerEvents.class, 261, false, null, extra);
		}
	}
}
