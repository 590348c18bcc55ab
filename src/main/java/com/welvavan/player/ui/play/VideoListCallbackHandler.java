/*
 * Applies video list replies (message 260) to VideoListFragment in the same way as comment pages.
 * The indicators are stopped, later pages are appended and the first page replaces the data.
 */
package com.welvavan.player.ui.play;

import android.widget.Toast;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.player.model.VideoListInfo;

class VideoListCallbackHandler extends CallbackHandler
{
    final VideoListFragment fragment;

    VideoListCallbackHandler(VideoListFragment fragment)
    {
        this.fragment = fragment;
    }

    @MessageHandler(message = 260)
    public void onRecvVideos(boolean succ, VideoListInfo info)
    {
        fragment.scrollListener.onLoadFinished();
        fragment.listView.onRefreshComplete();
        // A failure, a missing adapter or a null reply shows a toast and keeps the current list.
        if (!succ || fragment.videoAdapter == null || info == null || !info.isSucc())
        {
            Toast.makeText(fragment.getActivity(), "数据请求失败，请下拉刷新重试", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // A start above 20 appends, so a reply with start 40 adds its videos. A start of 20 or
            // less replaces videoListData, which must already be set before any append.
            if (info.start > 20)
            {
                fragment.videoListData.start = info.start;
                fragment.videoListData.more = info.more;
                fragment.videoListData.videoinfolist.addAll(info.videoinfolist);
            }
            else
            {
                fragment.videoListData = info;
            }

            fragment.videoAdapter.setVideos(fragment.videoListData.videoinfolist);
        }
    }
}
