/*
 * Parses a comment-list reply into CommentListResponse and posts PlayerEvents message 257 with a
 * success flag and the parsed object.
 */
package com.welvavan.player.data;

import com.welvavan.framework.base.json.JsonUtil;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ResponseListener;
import com.welvavan.player.model.CommentListResponse;

class DetailCommentResponseListener implements ResponseListener<String> {

	final PlayerApi api;

	DetailCommentResponseListener(PlayerApi api) {
		this.api = api;
	}

	@Override
	public void onResponse(String content) {
		// Any exception thrown while parsing becomes a 257 event with false and null, so each
		// reply given to this listener yields exactly one event.
		try {
			CommentListResponse response = JsonUtil.fromJson(content, CommentListResponse.class);
			EventNotifyCenter.notifyEvent(PlayerEvents.class, 257, true, response);
		} catch (Exception e) {
			Logger.error(this, "requestDetailComment e = " + e + ", response = " + content);
			EventNotifyCenter.notifyEvent(PlayerEvents.class, 257, false, null);
		}

	}
}
