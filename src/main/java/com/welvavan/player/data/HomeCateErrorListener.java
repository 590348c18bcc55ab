/*
 * When the category request fails at the network level, logs the error and posts message 258 with
 * false and null, the same shape the response listener posts when parsing fails.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class HomeCateErrorListener implements ErrorListener {

	final PlayerApi api;

	HomeCateErrorListener(PlayerApi api) {
		this.api = api;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.error(this, "requestHomeCate onErrorResponse e = " + error);
		EventNotifyCenter.notifyEvent(PlayerEvents.class, 258, false, null);
	}
}
