/*
 * Reacts to the pull-to-refresh header. While the header scrolls, the background image's layout
 * height is kept equal to the header's height. A refresh shows the progress bar and asks again for
 * the first 20 videos.
 */
package com.welvavan.player.ui.profile;

import android.view.View;

import com.welvavan.framework.base.widget.stagger.PullListener;
import com.welvavan.player.data.PlayerApi;

class PullRefreshListener implements PullListener {

    final UserCenterActivity activity;

    PullRefreshListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeaderScroll(float percent) {
        activity.headBgView.getLayoutParams().height = activity.headerView.getLayoutParams().height;
    }

    @Override
    public void onRefresh() {
        activity.progressBar.setVisibility(View.VISIBLE);
        // Offset 0 makes the reply replace the list rather than extend it, by
        // VideosCallbackHandler's start check.
        PlayerApi.getInstance().requestUserVideos(activity.userId, 0, 20);
    }
}
