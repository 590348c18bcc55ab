/*
 * Requests the first 20 recommended items from offset 0 when the grid is pulled down.
 * RecommendVideosHandler handles the reply and replaces the page when the returned start is 20 or
 * less.
 */
package com.welvavan.player.ui.home;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.etsy.android.grid.StaggeredGridView;
import com.welvavan.player.data.PlayerApi;

class RecommendRefreshListener implements
		OnRefreshListener<StaggeredGridView>
{
	final RecommendFragment fragment;

	RecommendRefreshListener(RecommendFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<StaggeredGridView> refreshView)
	{
		PlayerApi.getInstance().requestRecommendList(0,
				20);
	}
}
