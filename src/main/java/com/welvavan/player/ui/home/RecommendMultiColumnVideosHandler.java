/*
 * Handles message-256 replies for the recommended list. It stops the load-more and refresh
 * indicators, then replaces or extends the fragment's page and resets the adapter; a failed reply
 * shows a toast.
 */
package com.welvavan.player.ui.home;

import android.widget.Toast;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.player.model.VideoPackage;

class RecommendMultiColumnVideosHandler extends CallbackHandler
{
	final RecommendMultiColumnFragment fragment;
	
	RecommendMultiColumnVideosHandler(RecommendMultiColumnFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@EventNotifyCenter.MessageHandler(message = 256)
	public void onRecvVideos(boolean succ, VideoPackage videos)
	{
		// Both indicators stop before any check, on success and on failure alike.
		fragment.loadMoreListener.onLoadFinished();
		fragment.listView.onRefreshComplete();
		if (succ && fragment.adapter != null && videos != null && videos.isSucc())
		{
			// A reply start above 20 counts as a later page and is appended: start 40 appends,
			// while start 20 replaces videoPage.
			if (videos.start > 20)
			{
				fragment.videoPage.start = videos.start;
				fragment.videoPage.more = videos.more;
				fragment.videoPage.videoinfolist.addAll(videos.videoinfolist);
			}
			else
			{
				fragment.videoPage = videos;
			}
			fragment.adapter.setVideos(fragment.videoPage.videoinfolist);
		}
		else
		{
			Toast.makeText(fragment.getActivity(), "adscasdc", Toast.LENGTH_SHORT).show();
		}
	}	
}
