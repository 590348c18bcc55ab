/*
 * Scroll-triggered paging for the home pager grid: each load requests 20 more videos of the
 * current category from the saved start offset.
 */
package com.welvavan.player.ui.home;

import com.welvavan.framework.base.utils.ScrollLoadCallback;
import com.welvavan.player.data.PlayerApi;

class PagerLoadMoreListener implements ScrollLoadCallback {

	final HomePagerFragment fragment;

	PagerLoadMoreListener(HomePagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		PlayerApi.getInstance().requestVideoList(fragment.cateInfo.id, fragment.data.start, 20);
	}

	@Override
	public boolean canLoadMore() {
		boolean res = false;
		// With no data yet, the loading state ends and paging stops.
		if (fragment.data == null) {
			fragment.scrollListener.onLoadFinished();
		} else {
			res = fragment.data.more > 0;
		}
		return res;
	}
}
