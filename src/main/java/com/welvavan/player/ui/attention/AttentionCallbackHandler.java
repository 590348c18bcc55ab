/*
 * Receives follow-list replies and one other message through EventNotifyCenter and updates the
 * AttentionActivity it was built with.
 */
package com.welvavan.player.ui.attention;

import android.widget.Toast;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.player.data.social.AttentionListInfo;
import com.welvavan.player.data.PlayerApi;

class AttentionCallbackHandler extends CallbackHandler {
	final AttentionActivity activity;

	AttentionCallbackHandler(AttentionActivity activity) {
		this.activity = activity;
	}

	@MessageHandler(message = 267)
	public void onRecvAttention(boolean succ, AttentionListInfo data) {
		// Both loading indicators are stopped first, so they end on failure as well as on success.
		activity.scrollListener.onLoadFinished();
		activity.listView.onRefreshComplete();
		
		if(succ && activity.adapter != null && data != null && data.isSucc()) {
			// An offset of 0 marks a fresh load, so the reply replaces data; otherwise its entries
			// are appended and its start and more values copied over.
			if(activity.start == 0) {
				activity.data = data;
				activity.start = data.start;
			}else {
				activity.start = data.start;
				activity.data.start = data.start;
				activity.data.more = data.more;
				activity.data.friendships.addAll(data.friendships);
			}
			activity.adapter.setItems(activity.data.friendships);
		}else {
			Toast.makeText(activity, "数据请求失败，请下拉刷新重试", Toast.LENGTH_SHORT).show();
		}
	}
	
	@MessageHandler(message = 266)
	public void onRecvUnFollow(boolean succ, long userId) {
		// Message 266 resets the offset and asks for the first page again, so the next reply
		// replaces the whole list.
		activity.start = 0;
		PlayerApi.getInstance().requestFollowingList(activity.userId, activity.start, 20);
	}
}
