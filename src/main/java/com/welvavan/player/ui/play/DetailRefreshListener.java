/*
 * On pull-to-refresh, asks again for the first 20 comments of the current video;
 * CommentCallbackHandler then replaces the list and ends the refresh indicator.
 */
package com.welvavan.player.ui.play;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welvavan.player.data.PlayerApi;

class DetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
    final DetailFragment fragment;

    DetailRefreshListener(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
        PlayerApi.getInstance().requestVideoComments(fragment.videoInfo.id, 0, 20);
    }
}
