package com.welvavan.player.cache;

import com.welvavan.controller.DownloadEvents;
import com.welvavan.controller.resource.DownloadStateTracker;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.controller.resource.bean.ResTaskInfoFactory;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.task.TaskDispatcher;
import com.welvavan.player.cache.db.DbEvents;
import com.welvavan.player.cache.db.VideoInfoDao;
import com.welvavan.player.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached videos, kept in the table palyer_video_info. Their download tasks live in the
 * DownloadStateTracker, keyed by each video's defaulturl.
 */
public class DownloadManager {

	private final List<VideoInfo> videos = new ArrayList<VideoInfo>();

	private boolean loaded;

	DownloadManager() {
		EventNotifyCenter.add(DbEvents.class, new DbOpenHandler(this));
		EventNotifyCenter.add(DownloadEvents.class, new ServiceRestartHandler(this));
	}

	public static DownloadManager getInstance() {
		return DownloadManagerHolder.cache;
	}

	/**
	 * Adds the video once (videos are equal by id) and stores it.
	 */
	public void addTask(VideoInfo info) {
		synchronized (videos) {
			if (!videos.contains(info)) {
				videos.add(info);
			}
		}
		VideoInfoDao.getInstance().saveVideoInfo(info, null);
	}

	public void removeVideo(VideoInfo info) {
		synchronized (videos) {
			videos.remove(info);
		}
		VideoInfoDao.getInstance().deleteVideoInfo(info);
	}

	/**
	 * A copy, in the order the videos were added.
	 */
	public List<VideoInfo> getVideoList() {
		synchronized (videos) {
			return new ArrayList<VideoInfo>(videos);
		}
	}

	/**
	 * Looks a video up by its download url, the id that task events carry.
	 */
	public VideoInfo getVideoInfo(String downloadId) {
		synchronized (videos) {
			for (VideoInfo video : videos) {
				if (video.defaulturl != null && video.defaulturl.equals(downloadId)) {
					return video;
				}
			}
		}
		return null;
	}

	/**
	 * Loads the stored videos once, off the main thread.
	 */
	public void handleDbOpen() {
		if (loaded) {
			return;
		}
		loaded = true;
		TaskDispatcher.getInstance().execute(new VideoLoadTask(this));
	}

	/**
	 * Called on the main thread with the stored videos; their tasks are given to the tracker,
	 * which restores each one's state from its download record.
	 */
	void onVideosLoaded(List<VideoInfo> stored) {
		synchronized (videos) {
			for (VideoInfo video : stored) {
				if (!videos.contains(video)) {
					videos.add(video);
				}
			}
		}
		submitTasks();
	}

	/**
	 * The download service (re)started: every video without a task gets one again.
	 */
	public void handleServiceRestart() {
		submitTasks();
	}

	private void submitTasks() {
		for (VideoInfo video : getVideoList()) {
			submitTask(video);
		}
	}

	/**
	 * Gives the tracker a task with the video's title, url and type; the tracker adds it once.
	 */
	public void submitTask(VideoInfo video) {
		ResTaskInfo task = ResTaskInfoFactory.create();
		task.type = video.videoType;
		task.title = video.title;
		task.defaultUrl = video.defaulturl;
		task.taskName = video.title;
		DownloadStateTracker.getInstance().submitTask(task);
	}
}
