/*
 * Lets the scroll helper ask for the next page from the activity's current offset. Loading more is
 * allowed only when data exists and its more value is positive; with no data the helper's loading
 * state is ended and false is returned.
 */
package com.welvavan.player.ui.attention;

import com.welvavan.framework.base.utils.ScrollLoadCallback;
import com.welvavan.player.data.PlayerApi;

class AttentionLoadMoreCallback implements ScrollLoadCallback{
	final AttentionActivity activity;
	
	AttentionLoadMoreCallback(AttentionActivity aActivity){
		this.activity = aActivity;
	}

	@Override
	public void onLoadMore() {
		PlayerApi.getInstance().requestFollowingList(activity.userId, activity.start, 20);
	}

	@Override
	public boolean canLoadMore() {
		if(activity.data == null){
			activity.scrollListener.onLoadFinished();
			return false;
		}
		return activity.data.more > 0;
		
	}	
}
