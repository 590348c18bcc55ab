/*
 * Listens for event-center message 265, logs that it arrived and forwards it to the
 * DownloadManager given at construction by calling handleDbOpen.
 */
package com.welvavan.player.cache;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;

class DbOpenHandler extends CallbackHandler {
	
	final DownloadManager cache;

	DbOpenHandler(DownloadManager cache) {
		this.cache = cache;
	}

	@EventNotifyCenter.MessageHandler(message = 265)
	public void onDbOpen() {
		Logger.info("ResInfoMemCache", "db open recv");
		cache.handleDbOpen();
	}
}
