/*
 * Load-more callback for the recommended list. canLoadMore ends loading and returns false while no
 * page exists; otherwise it allows loading when more is positive. onLoadMore requests 20 more from
 * the saved start.
 */
package com.welvavan.player.ui.home;

import com.welvavan.player.data.PlayerApi;

class RecommendMultiColumnLoadMoreListener implements LoadMoreCallback
{
	final RecommendMultiColumnFragment fragment;
	
	RecommendMultiColumnLoadMoreListener(RecommendMultiColumnFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
    public void onLoadMore()
    {
        PlayerApi.getInstance().requestRecommendList(fragment.videoPage.start, 20);
    }

	@Override
	public boolean canLoadMore()
	{
		if (fragment.videoPage == null)
        {
            fragment.loadMoreListener.onLoadFinished();
            return false;
        }
        return fragment.videoPage.more > 0;
	}
}
