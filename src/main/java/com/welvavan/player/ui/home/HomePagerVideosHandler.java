/*
 * Applies a page of videos from the event bus to a HomePagerFragment and ignores replies for other
 * categories. It first ends the load-more and pull-to-refresh states. It then either appends to or
 * replaces the fragment's data and pushes the list to the adapter, or shows a failure toast.
 */
package com.welvavan.player.ui.home;

import android.widget.Toast;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.player.model.VideoPackage;

class HomePagerVideosHandler extends CallbackHandler
{
	final HomePagerFragment pager;

	HomePagerVideosHandler(HomePagerFragment pager)
	{
		this.pager = pager;
	}

	@EventNotifyCenter.MessageHandler(message = 259)
	public void onRecvVideos(boolean succ, VideoPackage videos, int cateId)
	{
		// The cateId routes each reply to the pager that shows that category.
		if (pager.cateInfo == null || cateId != pager.cateInfo.id)
		{
			return;
		}
		pager.scrollListener.onLoadFinished();
		pager.listView.onRefreshComplete();
		if (succ && pager.adapter != null && videos != null && videos.isSucc())
		{
			// Example: a reply with start 40 updates start and more and appends its items, while
			// start 20 or less replaces pager.data with the new package.
			if (videos.start > 20)
			{
				pager.data.start = videos.start;
				pager.data.more = videos.more;
				pager.data.videoinfolist.addAll(videos.videoinfolist);
			}
			else
			{
				pager.data = videos;
			}
			pager.adapter.setVideos(pager.data.videoinfolist);
		}
		else
		{
			Toast.makeText(pager.getActivity(), "数据请求失败，请下拉刷新重试", Toast.LENGTH_SHORT).show();
		}
	}
}
