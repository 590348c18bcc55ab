package com.welvavan.player.ui.play;

import com.welvavan.framework.base.utils.ScrollLoadCallback;
import com.welvavan.player.data.PlayerApi;

class VideoListLoadMoreCallback implements ScrollLoadCallback
{
    final VideoListFragment fragment;

    VideoListLoadMoreCallback(VideoListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean canLoadMore()
    {
        boolean enabled;
        // Before any page has arrived there is no offset to continue from. The scroll listener is
        // released and no load starts.
        if (fragment.videoListData == null)
        {
            fragment.scrollListener.onLoadFinished();
            enabled = false;
        }
        else if (fragment.videoListData.more > 0)
        {
            enabled = true;
        }
        else
        {
            enabled = false;
        }
        return enabled;
    }

    @Override
    public void onLoadMore()
    {
        // Continues from the start offset of the last stored reply, asking for 20 items. This
        // depends on videoListData being set, which canLoadMore checks first.
        PlayerApi.getInstance().requestRandomVideoList(fragment.videoListData.start, 20);
    }
}
