/*
 * Queues a video for download through one shared manager. It marks the video's type and logs the
 * download event, then hands the video to DownloadManager to be added and submitted.
 */
package com.welvavan.player.model;

import com.welvavan.player.cache.DownloadManager;
import com.welvavan.player.statis.StatisticsApp;

public class VideoPlayManager {
	public static VideoPlayManager getInstance() {
		return VideoPlayManagerHolder.instance;
	}

	public void addDownloadTask(VideoInfo info) {
		info.videoType = 2;
		StatisticsApp.logDownload(info.id);
		DownloadManager.getInstance().addTask(info);
		DownloadManager.getInstance().submitTask(info);
	}

}
