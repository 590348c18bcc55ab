/*
 * Merges video pages arriving as message 259 into the multi-column fragment. It ends the loading
 * and refresh indicators, then replaces or extends the data and hands the list to the adapter; a
 * failure shows an error toast.
 */
package com.welvavan.player.ui.home;

import android.widget.Toast;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.player.model.VideoPackage;

class VideosRecvHandler extends CallbackHandler {

	final HomePagerMultiColumnFragment fragment;

	VideosRecvHandler(HomePagerMultiColumnFragment fragment) {
		this.fragment = fragment;
	}

	@MessageHandler(message = 259)
	public void onRecvVideos(boolean succ, VideoPackage videos, int cateId) {

		// Replies for another category, or arriving before cateInfo is set, return early and leave
		// the indicators untouched.
		if (fragment.cateInfo == null || cateId != fragment.cateInfo.id) {
			return;
		}

		fragment.scrollListener.onLoadFinished();
		fragment.listView.onRefreshComplete();

		if (succ && fragment.adapter != null && videos != null && videos.isSucc()) {
			// 获取第2页数据以及以上
			if (videos.start > 20) {
				fragment.data.start = videos.start;
				fragment.data.more = videos.more;
				fragment.data.videoinfolist.addAll(videos.videoinfolist);
			} else { // 获取第一页数据
				fragment.data = videos;
			}
			fragment.adapter.setVideos(fragment.data.videoinfolist);
		} else {
			Toast.makeText(fragment.getActivity(), "数据请求失败，请下拉刷新重试", Toast.LENGTH_SHORT).show();
		}
	}
}
