/*
 * Opens playback of one video when its grid item is tapped, launched with the adapter's context.
 * Any exception thrown while launching is caught, and the tap then has no effect.
 */
package com.welvavan.player.ui.profile;

import android.view.View;

import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.ui.ActivityLauncher;

class VideoClickListener implements View.OnClickListener {

    final VideoListAdapter adapter;
    final VideoInfo video;

    VideoClickListener(VideoListAdapter adapter, VideoInfo video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        try {
            ActivityLauncher.startPlayNextActivity(adapter.context, video);
        } catch (Exception e) {

        }
    }
}
