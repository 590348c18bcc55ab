/*
 * When a category video-list request fails at the network level, logs the error and posts message
 * 259 with false, null and the category id, so the failure can be tied to its category.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class HomeVideoListErrorListener implements ErrorListener {

	final PlayerApi api;
	/**
	 * Category id of the request this listener belongs to; it is echoed as the last event value.
	 */
	final int catId;

	HomeVideoListErrorListener(PlayerApi api, int catId) {
		this.api = api;
		this.catId = catId;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.error(this, "requestHomeVideoList onErrorResponse e = " + error);
		EventNotifyCenter.notifyEvent(PlayerEvents.class, 259, false, null, catId);
	}
}
