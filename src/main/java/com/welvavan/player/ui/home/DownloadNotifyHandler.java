/*
 * Listens for download task events (messages 256 to 259 and 263) and calls updateRetDot on the
 * home fragment for each one. On completion it also looks up the task's video and shows a short
 * toast with its title.
 */
package com.welvavan.player.ui.home;

import android.widget.Toast;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.cache.DownloadManager;

class DownloadNotifyHandler extends CallbackHandler {

	final HomeFragment fragment;

	DownloadNotifyHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@MessageHandler(message = 256)
	public void onTaskPrepare(String downloadId) {
		fragment.updateRetDot();
	}

	@MessageHandler(message = 257)
	public void onTaskWaiting(String downloadId) {
		fragment.updateRetDot();
	}

	@MessageHandler(message = 258)
	public void onFinish(String downloadId) {
		fragment.updateRetDot();
	}

	@MessageHandler(message = 259)
	public void onDownloadErrorRetry(String downloadId, long curPos) {
		fragment.updateRetDot();
	}

	@MessageHandler(message = 263)
	public void onDownloadComplete(String downloadId) {
		fragment.updateRetDot();

		// No toast appears when the download manager returns no video for this id.
		VideoInfo info = DownloadManager.getInstance().getVideoInfo(downloadId);
		if (info != null) {
			Toast.makeText(fragment.getActivity(), String.format("%s已经下载完成", info.title), Toast.LENGTH_SHORT).show();
		}
	}
}
