/*
 * On pull-to-refresh, requests the first 20 random videos again; VideoListCallbackHandler replaces
 * the list with the reply and ends the refresh indicator.
 */
package com.welvavan.player.ui.play;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welvavan.player.data.PlayerApi;

class VideoListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
    final VideoListFragment fragment;

    VideoListRefreshListener(VideoListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
        PlayerApi.getInstance().requestRandomVideoList(0, 20);
    }
}
