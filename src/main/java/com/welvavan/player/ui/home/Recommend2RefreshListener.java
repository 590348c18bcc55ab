package com.welvavan.player.ui.home;

import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.widget.pinterest.PullRefreshListener;

class Recommend2RefreshListener implements PullRefreshListener
{
	final Recommend2Fragment fragment;
	
	Recommend2RefreshListener(Recommend2Fragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
    public void onRefresh()
    {
		PlayerApi.getInstance().requestRecommendList(0, 20);
    }
}
