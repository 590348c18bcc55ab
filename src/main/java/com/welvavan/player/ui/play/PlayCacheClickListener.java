/*
 * Cache button handler: clears the cache icon, shows a confirmation toast, then queues the
 * activity's current video for download through VideoPlayManager.
 */
package com.welvavan.player.ui.play;

import android.view.View;

import com.welvavan.player.model.VideoPlayManager;

class PlayCacheClickListener implements View.OnClickListener {

    final PlayActivity activity;

    PlayCacheClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cacheIcon.setImageDrawable(null);
        activity.showToast("已成功加入缓存列表");
        VideoPlayManager.getInstance().addDownloadTask(activity.currentVideo);
    }
}
