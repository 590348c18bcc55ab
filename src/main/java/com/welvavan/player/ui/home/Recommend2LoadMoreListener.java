package com.welvavan.player.ui.home;

import com.welvavan.player.data.PlayerApi;

class Recommend2LoadMoreListener implements LoadMoreCallback
{
	final Recommend2Fragment fragment;
	
	Recommend2LoadMoreListener(Recommend2Fragment fragment)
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
