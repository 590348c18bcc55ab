/*
 * Handles the pull-to-refresh gesture on the home pager's staggered grid by requesting the first
 * 20 videos of the fragment's category, from offset 0.
 */
package com.welvavan.player.ui.home;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.etsy.android.grid.StaggeredGridView;
import com.welvavan.player.data.PlayerApi;

class PagerRefreshListener implements OnRefreshListener<StaggeredGridView> {

	final HomePagerFragment fragment;

	PagerRefreshListener(HomePagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<StaggeredGridView> refreshView) {
		PlayerApi.getInstance().requestVideoList(fragment.cateInfo.id, 0, 20);
	}
}
