/*
 * Listens for event-center message 266, logs that it arrived and forwards it to the
 * DownloadManager given at construction through handleServiceRestart, in the same way the
 * database-open handler does for 265.
 */
package com.welvavan.player.cache;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;

class ServiceRestartHandler extends CallbackHandler {

	final DownloadManager cache;

	ServiceRestartHandler(DownloadManager cache) {
		this.cache = cache;
	}

	@EventNotifyCenter.MessageHandler(message = 266)
	public void onServiceRestart() {
		Logger.info("ResInfoMemCache", "service restart recv..........");
		
		cache.handleServiceRestart();
	}
}
