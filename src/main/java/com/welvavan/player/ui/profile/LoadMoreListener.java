/*
 * Drives paging of the user's videos for the scroll helper. It allows another load only once a
 * page exists whose more count is above zero. Each load asks for 20 videos starting at that page's
 * start offset.
 */
package com.welvavan.player.ui.profile;

import com.welvavan.framework.base.utils.ScrollLoadCallback;
import com.welvavan.player.data.PlayerApi;

class LoadMoreListener implements ScrollLoadCallback {

    final UserCenterActivity activity;

    LoadMoreListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        PlayerApi.getInstance().requestUserVideos(activity.userId, activity.videoData.start, 20);
    }

    @Override
    public boolean canLoadMore() {
        // With no page loaded yet, the helper's loading state is ended and further loading is
        // refused.
        if (activity.videoData == null) {
            activity.scrollHelper.onLoadFinished();
            return false;
        } else {
            return activity.videoData.more > 0;
        }
    }
}
