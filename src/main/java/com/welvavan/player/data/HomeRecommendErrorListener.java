/*
 * When the recommendation request fails at the network level, logs the error and posts message 256
 * with false and null, the same shape as a parse failure.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class HomeRecommendErrorListener implements ErrorListener {

	final PlayerApi api;

	HomeRecommendErrorListener(PlayerApi api) {
		this.api = api;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.error(this, "requestHomeRecommend onErrorResponse e = " + error);
		EventNotifyCenter.notifyEvent(PlayerEvents.class, 256, false, null);
	}
}
