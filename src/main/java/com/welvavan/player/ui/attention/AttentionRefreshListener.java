/*
 * On pull-to-refresh, resets the activity's offset to 0 and requests the first page, so
 * AttentionCallbackHandler replaces the list rather than appending to it.
 */
package com.welvavan.player.ui.attention;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welvavan.player.data.PlayerApi;

class AttentionRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final AttentionActivity activity;

	AttentionRefreshListener(AttentionActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.start = 0;
		PlayerApi.getInstance().requestFollowingList(activity.userId, activity.start, 20);
	}
}
