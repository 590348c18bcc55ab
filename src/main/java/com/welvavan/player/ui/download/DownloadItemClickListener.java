/*
 * Handles a tap on a download row by reading its VideoInfo from the status icon's tag and acting
 * on the task state. Running tasks are paused, paused or failed ones started, finished ones played
 * from the local file, and deleted ones removed and started again. Afterwards the adapter redraws
 * so the rows show the new state.
 */
package com.welvavan.player.ui.download;

import android.net.Uri;
import android.view.View;

import com.welvavan.controller.resource.DownloadStateTracker;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.framework.DownloadManager;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.player.R;
import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.statis.StatisticsApp;
import com.welvavan.player.ui.ActivityLauncher;

import java.io.File;

class DownloadItemClickListener implements View.OnClickListener {
	final DownloadCenterAdapter adapter;
	
	DownloadItemClickListener(DownloadCenterAdapter aAdapter) {
		this.adapter = aAdapter;
	}

	@Override
	public void onClick(View v) {
		// v is the row container, so the status icon, tagged with the item in getView, is looked
		// up inside it.
		View imageView = v.findViewById(R.id.play_or_pause);
		VideoInfo item = (VideoInfo) imageView.getTag();

		ResTaskInfo info = DownloadStateTracker.getInstance().getTaskInfo(item.defaulturl, 2);
		if (info == null) {

			Logger.e("DownloadCenterAdapter", "click item task info is NULL");

		} else {

			// Uses the same ordinal thresholds as the adapter: each <= test covers the states
			// above the previous threshold up to its own.
			if (info.state <= ResTaskInfo.State.DOWNLOAD_PROGRESS.ordinal()) {

				DownloadStateTracker.getInstance().pauseTask(info);

			} else if (info.state <= ResTaskInfo.State.DOWNLOAD_PAUSE.ordinal()) {
				
				DownloadStateTracker.getInstance().startTask(info);

			} else if (info.state <= ResTaskInfo.State.DOWNLOAD_COMPLETE.ordinal()) {
				
				Logger.i("DownloadCenterAdapter", "task is completing");

			} else if (info.state <= ResTaskInfo.State.DOWNLOAD_ERROR.ordinal()) {
				
				// 重试
				DownloadStateTracker.getInstance().startTask(info);

			} else if (info.state == ResTaskInfo.State.SUCC.ordinal()) {
				
				Logger.i("DownloadCenterAdapter", "task is success");

				
				VideoInfo videoInfo = VideoInfo.getVideoInfo(item);
				// Playback uses a defaulturl set to a file URI built from dir and fileName.
				videoInfo.defaulturl = Uri.fromFile(new File(info.dir, info.fileName)).toString();

				StatisticsApp.logDownloadCenterPlay(videoInfo.id);
				
				//直接播放
				ActivityLauncher.startPlayActivity(adapter.context, videoInfo);
				
			} else if (info.state == ResTaskInfo.State.FILE_DELETE.ordinal()) {
				// The task is removed through the framework DownloadManager, a different class
				// from the one the fragment lists videos from, and is then started again.
				DownloadManager.getInstance().removeTask(info.taskKey);
				DownloadStateTracker.getInstance().startTask(info);
			}else {
				Logger.e("DownloadCenterAdapter", "res task not handle, task %s", info);
			}

			adapter.notifyDataSetChanged();
		}
	}
}
