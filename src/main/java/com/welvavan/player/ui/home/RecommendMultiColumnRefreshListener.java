/*
 * Pull-to-refresh listener for the recommended list: each refresh asks PlayerApi for 20
 * recommendations from offset 0, whatever page is shown.
 */
package com.welvavan.player.ui.home;

import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.widget.pinterest.PullRefreshListener;

class RecommendMultiColumnRefreshListener implements PullRefreshListener
{
	final RecommendMultiColumnFragment fragment;
	
	RecommendMultiColumnRefreshListener(RecommendMultiColumnFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
    public void onRefresh()
    {
		PlayerApi.getInstance().requestRecommendList(0, 20);
    }
}
