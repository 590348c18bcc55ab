/*
 * Applies each recommended-video reply to RecommendFragment. It first ends the load-more and
 * refresh indicators. It then merges or replaces videoPage and gives the adapter the full list, or
 * shows a failure toast.
 */
package com.welvavan.player.ui.home;

import android.widget.Toast;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.player.model.VideoPackage;

class RecommendVideosHandler extends CallbackHandler
{
	final RecommendFragment fragment;
	
	RecommendVideosHandler(RecommendFragment fragment)
	{
		this.fragment = fragment;
	}
	@EventNotifyCenter.MessageHandler(message = 256)
	public void onRecvVideos(boolean succ, VideoPackage videos)
	{
		// Done before the result is checked, so a failed request does not leave the footer or
		// spinner showing.
		this.fragment.loadMoreHelper.onLoadFinished();
		this.fragment.refreshView.onRefreshComplete();
		if (succ && this.fragment.adapter != null && videos != null && videos.isSucc())
		{
			// Example: a reply with start 40 updates start and more and appends its items, while
			// start 20 replaces videoPage with the new package.
			if (videos.start > 20)
			{
				this.fragment.videoPage.start = videos.start;
				this.fragment.videoPage.more = videos.more;
				this.fragment.videoPage.videoinfolist.addAll(videos.videoinfolist);
			}
			else
			{
				this.fragment.videoPage = videos;
			}
			this.fragment.adapter.setVideos(this.fragment.videoPage.videoinfolist);
		}
		else
		{
			Toast.makeText(this.fragment.getActivity(), "数据请求失败，请下拉刷新重试", Toast.LENGTH_SHORT).show();
		}
	}
}
