/*
 * Decides on and starts paging for RecommendFragment. With no page loaded it ends the helper's
 * loading state and refuses. Otherwise it allows paging while more is positive, and requests 20
 * items from the current start offset.
 */
package com.welvavan.player.ui.home;

import com.welvavan.framework.base.utils.ScrollLoadCallback;
import com.welvavan.player.data.PlayerApi;

class RecommendLoadMoreListener implements ScrollLoadCallback
{
	final RecommendFragment fragment;
	
	RecommendLoadMoreListener(RecommendFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
    public void onLoadMore()
    {
        // Relies on canLoadMore having already confirmed that videoPage is not null.
        PlayerApi.getInstance().requestRecommendList(this.fragment.videoPage.start, 20);
    }

	@Override
	public boolean canLoadMore()
	{
		if (this.fragment.videoPage == null)
        {
            this.fragment.loadMoreHelper.onLoadFinished();
            return false;
        }
        return this.fragment.videoPage.more > 0;
	}
}
