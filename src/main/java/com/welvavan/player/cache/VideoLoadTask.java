package com.welvavan.player.cache;

import com.welvavan.framework.AppConfig;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.player.cache.db.VideoInfoDao;
import com.welvavan.player.model.VideoInfo;

import java.util.List;

/**
 * Reads the stored videos on the background thread, then hands them to the cache on the main
 * thread (the same runnable, posted again).
 */
class VideoLoadTask implements Runnable {

	final DownloadManager cache;
	private List<VideoInfo> videos;

	VideoLoadTask(DownloadManager cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		if (videos != null) {
			cache.onVideosLoaded(videos);
			return;
		}
		try {
			videos = VideoInfoDao.getInstance().queryAllVideoInfos(null);
		} catch (Exception e) {
			Logger.exception("ResInfoMemCache", "load videos failed", e);
			return;
		}
		AppConfig.getInstance().getMainHandler().post(this);
	}
}
