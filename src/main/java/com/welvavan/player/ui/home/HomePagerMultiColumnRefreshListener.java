/*
 * Pull-to-refresh for the multi-column fragment reloads the first page by requesting 20 videos of
 * the fragment's category from offset 0.
 */
package com.welvavan.player.ui.home;

import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.widget.pinterest.PullRefreshListener;

class HomePagerMultiColumnRefreshListener implements PullRefreshListener {

	final HomePagerMultiColumnFragment fragment;

	HomePagerMultiColumnRefreshListener(HomePagerMultiColumnFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		PlayerApi.getInstance().requestVideoList(fragment.cateInfo.id, 0, 20);
	}
}
