/*
 * Paging for the multi-column fragment: each load asks for 20 more videos of the current category,
 * starting at the fragment's saved start offset.
 */
package com.welvavan.player.ui.home;

import com.welvavan.player.data.PlayerApi;

class HomePagerMultiColumnLoadMoreCallback implements LoadMoreCallback {

	final HomePagerMultiColumnFragment fragment;

	HomePagerMultiColumnLoadMoreCallback(HomePagerMultiColumnFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		PlayerApi.getInstance().requestVideoList(fragment.cateInfo.id, fragment.data.start, 20);
	}

	@Override
	public boolean canLoadMore() {
		boolean more = false;
		// With no data yet, the loading state ends and no more is reported.
		if (fragment.data == null) {
			fragment.scrollListener.onLoadFinished();
		} else {
			more = fragment.data.more > 0;
		}
		return more;
	}
}
