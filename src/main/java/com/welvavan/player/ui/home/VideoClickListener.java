/*
 * Opens the play screen for the tapped video, then logs a home video click with -1 and its id. An
 * exception from either call is caught and ignored.
 */
package com.welvavan.player.ui.home;

import android.view.View;

import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.statis.StatisticsApp;
import com.welvavan.player.ui.ActivityLauncher;

class VideoClickListener implements View.OnClickListener {

	final VideoAdapter adapter;
	final VideoInfo video;

	VideoClickListener(VideoAdapter adapter, VideoInfo video) {
		this.adapter = adapter;
		this.video = video;
	}

	@Override
	public void onClick(View v) {
		try {
			ActivityLauncher.startPlayActivity(adapter.context, video);
			StatisticsApp.logHomeVideoClick(-1, video.id);
		} catch (Exception ex) {}
	}
}
